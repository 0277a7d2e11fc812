/*
 * Collects a store, a part of that store and a date, then opens RePrintDetailsActivity with them.
 * onCreate wires the views and starts GetStoreFromConfig; choosing a store in the spinner calls
 * GetItemsFromConfig for that store, and choosing a part from the drop-down sets pIntItemId.
 * Submit passes the shown date, the item id and the store code on as extras. The three network
 * methods share the Ppdialog field: each replaces it with its own progress dialog, and each
 * returns to LoginActivity when the server reports an invalid session. ItemStickerPrint sends the
 * print fields and restarts this screen on HTTP 200.
 */
package com.cyrobex.learnewprniting.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.cyrobex.learnewprniting.Adapter.ConfigStore;
import com.cyrobex.learnewprniting.Adapter.GetPartNoItemAdapter;
import com.cyrobex.learnewprniting.Adapter.GetPartNoyAdapter;
import com.cyrobex.learnewprniting.Adapter.RejectionAdapter;
import com.cyrobex.learnewprniting.Adapter.ShiftAdapter;
import com.cyrobex.learnewprniting.ApiService.ApiService;
import com.cyrobex.learnewprniting.BaseActivity.BaseActivity;
import com.cyrobex.learnewprniting.ConnectionDetector.ConnectionDetector;
import com.cyrobex.learnewprniting.DataHolder.DataHandler;
import com.cyrobex.learnewprniting.LoginView.LoginActivity;
import com.cyrobex.learnewprniting.Model.BodyQualityStatusEntry;
import com.cyrobex.learnewprniting.Model.Lear_New.GetStoreFromConfig;
import com.cyrobex.learnewprniting.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.learnewprniting.Model.MainModel.ErrorResponse;
import com.cyrobex.learnewprniting.Model.RejectionReasons;
import com.cyrobex.learnewprniting.Model.Shift;
import com.cyrobex.learnewprniting.Model.ViewModel.GetPartDeatils;
import com.cyrobex.learnewprniting.R;
import com.cyrobex.learnewprniting.RestAdapter.RestAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RePrintDateActivity extends BaseActivity {
    /**
     * Today's date as "dd/MM/yyyy". It is set once in onCreate and shown in txtDisplayDate.
     */
    String CurrentDate = "";

    String currentTime = "";
    String DeviceID ="";
    BodyQualityStatusEntry bodyQualityStatusEntry;
    /**
     * Value of the store selected in the spinner. It is passed on unchanged as the "StoreCode"
     * extra and is also parsed into pIntStoreId.
     */
    String pStrStoreCode = "";
    String lStUserCode = "";
    String LstrPartNo = "";
    String LstrPartDesc = "";
    /**
     * Value of the picked part entry. It is cleared when the part field is emptied.
     */
    String LstrItemCode = "";
    String ReasonCode = "";


    private Spinner AutoStore;
    private AutoCompleteTextView AutoPartno;
    private TextView AutoPartDesc;
    private LinearLayout linearLayout;
    private TextView txtSelectDate, txtDisplayDate;
    private ImageView imgSelectDate,btnSelectTime;
    private TextView txtSelectTime, txtDisplayTime;
    private TextView txtLblCostCenter;
    private TextView txtLblPartNo;
    private TextView txtLblPartDesc;
    private EditText edtQty;
    private Button btnSubmit;
    ShiftAdapter shift_adapter = null;
    private DataHandler datHandler;

    Typeface Font, FontBold;
    ProgressDialog myProgressDialog;
    private RelativeLayout lytMahcineMain;
    /**
     * Shared by GetStoreFromConfig, GetItemsFromConfig and ItemStickerPrint. Each stores its new
     * progress dialog here, and its callback dismisses whatever this field holds at that time.
     */
    private ProgressDialog Ppdialog;
    /**
     * Rebuilt on each parts load. The part click reads the picked entry from whichever adapter was
     * set last.
     */
    GetPartNoItemAdapter getPartNo;


    GetPartNoyAdapter getPartNoyAdapter;

    private List<Shift> getShiftlist;

    /**
     * Store list from the last GetStoreFromConfig answer; it backs the spinner adapter.
     */
    private List<GetStoreFromConfig> getAssemblyLineslist;
    private ViewStub vsHeader;
    private List<GetPartDeatils> getPartDeatilslist;
    private List<RejectionReasons> RejectionReasonss;
    RejectionAdapter rejectionAdapter;


    private ConnectionDetector connectionDetector;
    public byte[] bitmapdata, Singbitmapdata;
    ConfigStore getAssemblyLineAdapter;
    String lStrSignSendImage = "";
    String lStrCaptureImageSend = "";
    File file;
    String image_str = "";
    String lStrSPechRec = "";
    Button btn_get_sign;
    String lStrtxt_acutal_weight = "";

    private int mYear, mMonth, mDay, mHour, mMinute, msec;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String ImagePath = "";
    public ByteArrayOutputStream bos;
    Button mCancel;

    String pDtToDate = "";
    String pDtFromDate = "";
    /**
     * Read from DataHandler under "Printer" in onCreate and sent with ItemStickerPrint.
     */
    String lStrPrinter = "";
    /**
     * The device's ANDROID_ID, sent with ItemStickerPrint.
     */
    String pstrDeviceId = "";
    String pstrSerialNos = "";
    private SignaturePad mSignaturePad;
    Button mGetSign,mClear;
    Dialog dialog;
    View view;

    LinearLayout mContent;

    /**
     * pIntStoreId is the parsed store value that GetItemsFromConfig sends. pIntItemId stays 0
     * until a part is picked from the list, and submit treats 0 as no part chosen.
     */
    int pIntStoreId = 0, pIntQty = 0,pIntItemId=0;
    /**
     * Part list from the last GetItemsFromConfig answer. It starts as an empty list, so it is not
     * null before the first load.
     */
    private List<GetStoreFromConfig> getPartnolist;
    /**
     * Set to "Start" by the date icon, which makes DatePicker write its result into
     * txtDisplayDate. When lStrVVEndDate reads "End" instead, the result goes to txtDisplayTime.
     */
    String lStrVValStartDate = "";
    String lStrVVEndDate = "";
    /**
     * The date read from txtDisplayDate at submit and sent as "pDtDate".
     */
    String lStrDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_print_date);
        setHeader("Lear Item Sticker Printing Entry", true, true);
        // Must come right after setContentView, because every listener set below uses the view
        // fields it fills.
        assignViews();
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        DeviceID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        bodyQualityStatusEntry = new BodyQualityStatusEntry();
        lStrPrinter = datHandler.getData("Printer");
        pstrDeviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        imgSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These flags must be set before DatePicker runs, since only the branch they
                // select writes the chosen date.
                lStrVValStartDate = "Start";
                lStrVVEndDate = "";
                DatePicker();
            }
        });

        getPartnolist = new ArrayList<GetStoreFromConfig>();
        Date todaysDate = new java.util.Date();
        // Pattern "HH" gives the hour as 0 to 23, so five minutes past midnight shows as 00:05:00.
        // This time is only displayed; it is never sent with the submit.
        @SuppressLint("SimpleDateFormat") Format formatter = new SimpleDateFormat("HH:mm:ss");
        currentTime = formatter.format(todaysDate);
        txtDisplayTime.setText(currentTime);
        lStUserCode = datHandler.getData("UserCode");

        @SuppressLint("SimpleDateFormat") Format Currentformat = new SimpleDateFormat("dd/MM/yyyy");
        CurrentDate = Currentformat.format(new Date());
        // Submit sends this text unless the picker replaces it, so a user who never opens the
        // picker submits today's date.
        txtDisplayDate.setText(CurrentDate);

        // Filtering of the drop-down starts after one typed character.
        AutoPartno.setThreshold(1);
        // Touching the field opens the full list at once. Returning false lets the touch go on to
        // place the cursor and take focus.
        AutoPartno.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AutoPartno.showDropDown();
                return false;
            }
        });
        AutoStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                Log.i("Test", "onItemSelected i : " + i);
                // The entry at position i of the ConfigStore adapter that GetStoreFromConfig set.
                GetStoreFromConfig selectedStore = (GetStoreFromConfig) AutoStore.getItemAtPosition(i);
                pStrStoreCode = selectedStore.getValue();
                // Clearing the part text first fires afterTextChanged, which also clears
                // LstrItemCode and pIntItemId. A part picked for the previous store does not carry
                // over.
                AutoPartno.setText("");
                AutoPartDesc.setText("");
                // The store value has to be an integer string here. The parsed id is what
                // GetItemsFromConfig sends.
                pIntStoreId = Integer.parseInt(pStrStoreCode);
                // Each store selection reloads the part list for that store.
                GetItemsFromConfig();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.i("Test", "onItemSelected  : " + parent);
            }
        });
        // A view keeps only one touch listener, so this one takes the place of the one set above;
        // both open the drop-down.
        AutoPartno.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AutoPartno.showDropDown();
                return false;
            }
        });

        AutoPartno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Clears the "Select Part No" error left by an earlier submit.
                AutoPartno.setError(null);
                try {
                    if (parent != null) {
                        // Hides the keyboard once a part is chosen.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(parent.getWindowToken(), 0);
                    }
                    GetStoreFromConfig GetPartNoItemModel = getPartNo.getItem(position);
                    // The part number and the description both take the entry's text, and the item
                    // code takes its value.
                    LstrPartNo = GetPartNoItemModel.getText();
                    LstrPartDesc = GetPartNoItemModel.getText();
                    LstrItemCode = GetPartNoItemModel.getValue();

                    if (!LstrPartNo.equalsIgnoreCase("")) {
                        AutoPartDesc.setText(LstrPartDesc);
                        // This parse sits inside the try. A non-numeric value is only logged, and
                        // pIntItemId stays 0.
                        pIntItemId = Integer.parseInt(LstrItemCode);
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }

            }
        });

        // Runs on every change to the part field, including changes made by code, such as the
        // reset when the store changes.
        AutoPartno.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String lStrPartNo = arg0.toString();
                // Any edit drops the item chosen last: picking from the list sets the text and
                // then, in the item click above, pIntItemId again.
                pIntItemId = 0;
                // This runs only once the field is fully empty.
                if (lStrPartNo.length() <= 0) {
                    if (AutoPartno.getText().toString()
                            .equalsIgnoreCase("")) {
                        AutoPartDesc.setText("");
                        LstrItemCode = "";

                    } else {
                        AutoPartDesc.setText("");
                        LstrItemCode = "";

                    }
                }
            }
        });
        // The store list is requested after every listener is in place, so the spinner selection
        // that follows the load reaches onItemSelected.
        GetStoreFromConfig();

        // Submit does not print. It only hands the selection to RePrintDetailsActivity.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lStrPartNo = AutoPartno.getText().toString();
                String lStrQty = edtQty.getText().toString();



                // Only the part is checked. The quantity field is read but not validated, and
                // typed text that matches no list item leaves pIntItemId at 0.
                if (lStrPartNo.equalsIgnoreCase("") || pIntItemId == 0) {
                    // The error shows on the part field and the screen stays as it is; nothing is
                    // sent.
                    AutoPartno.setError("Select Part No");
                }else {
                    AutoPartno.setError(null);
                    edtQty.setError(null);
                    // Read at submit time, so it holds either today's date from onCreate or the
                    // last picked date. Both are in "dd/MM/yyyy".
                    lStrDate =txtDisplayDate.getText().toString();
                    Intent pIntent = new Intent(getBaseContext(),RePrintDetailsActivity.class);
                    pIntent.putExtra("pDtDate",lStrDate);
                    // Sent as a String, not an int: an item id of 42 goes out as "42".
                    pIntent.putExtra("pIntItemId", "" + pIntItemId);
                    pIntent.putExtra("StoreCode", pStrStoreCode);
                    // This screen stays on the back stack under the details screen.
                    startActivity(pIntent);
                }
            }
        });


    }

    /**
     * Loads the store list into the AutoStore spinner. A non-empty list gets a new ConfigStore
     * adapter; the spinner then selects its first entry, which fires onItemSelected and so loads
     * that store's parts. An empty list shows "No Record Found", and a null list leaves the
     * spinner as it was.
     */
    public void GetStoreFromConfig() {
        Ppdialog = ShowProgress("Loading Assembly Lines.....");

        RestAdapter.getRestAdapter().
                create(ApiService.class).GetStoreFromConfig(new Callback<List<GetStoreFromConfig>>() {

            @Override
            public void success(List<GetStoreFromConfig> getAssemblyLinesModels, Response response) {
                getAssemblyLineslist = getAssemblyLinesModels;
                if (getAssemblyLineslist != null) {
                    if (getAssemblyLineslist.size() > 0) {
                        getAssemblyLineAdapter = new ConfigStore(RePrintDateActivity.this, android.R.layout.simple_spinner_item, getAssemblyLineslist);
                        AutoStore.setAdapter(getAssemblyLineAdapter);
                    } else {
                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }

                Ppdialog.dismiss();
                // Connectivity is checked only after the answer arrives. The no-internet toast
                // shows when the device reports no connection at that moment.
                if (connectionDetector.isConnectingToInternet() == true) {
                } else
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(RetrofitError error) {
                // getBodyAs returns null when there is no readable error body, for example on a
                // network failure. In that case the failure's own message is shown.
                ErrorResponse errorModel = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorModel != null) {
                    Ppdialog.dismiss();
                    if (connectionDetector.isConnectingToInternet() == true) {
                    } else
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    if (errorModel.getMessage() != null) {
                        String sModel = errorModel.getMessage();
                        Toast.makeText(getApplicationContext(), sModel, Toast.LENGTH_SHORT).show();
                        // Only this exact text, ignoring case, sends the user to LoginActivity and
                        // closes this screen. Any other message is only shown.
                        if (sModel.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), sModel, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }

                // Reached on every failure. When the error body was readable, the dialog was
                // already dismissed once in the branch above.
                Ppdialog.dismiss();
            }
        });
    }

    /**
     * Loads the parts of the store in pIntStoreId into the AutoPartno drop-down through a new
     * GetPartNoItemAdapter. The spinner's onItemSelected parses the store id before calling this,
     * so the id is set before the request goes out.
     */
    public void GetItemsFromConfig() {
        Ppdialog = ShowProgress("Loading Part No.....");

        RestAdapter.getRestAdapter().
                create(ApiService.class).GetItemsFromConfig(pIntStoreId,new Callback<List<GetStoreFromConfig>>() {

            @Override
            public void success(List<GetStoreFromConfig> list, Response response) {
                getPartnolist = list;
                if (getPartnolist != null) {
                    if (getPartnolist.size() > 0) {
                        // The cast requires the list the service returns to be an ArrayList at run
                        // time.
                        getPartNo = new GetPartNoItemAdapter(RePrintDateActivity.this, (ArrayList<GetStoreFromConfig>) getPartnolist);
                        AutoPartno.setAdapter(getPartNo);
                    } else {
                        // An empty list replaces the earlier store's parts, so none of them can be
                        // picked for this store.
                        getPartNo = new GetPartNoItemAdapter(RePrintDateActivity.this, new ArrayList<GetStoreFromConfig>());
                        AutoPartno.setAdapter(getPartNo);
                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }

                Ppdialog.dismiss();
                if (connectionDetector.isConnectingToInternet() == true) {
                } else
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure(RetrofitError error) {
                // When the error body cannot be read, this method shows no message and only
                // dismisses the dialog.
                ErrorResponse errorModel = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorModel != null) {
                    Ppdialog.dismiss();
                    if (connectionDetector.isConnectingToInternet() == true) {
                    } else
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    if (errorModel.getMessage() != null) {
                        String sModel = errorModel.getMessage();
                        Toast.makeText(getApplicationContext(), sModel, Toast.LENGTH_SHORT).show();
                        if (sModel.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), sModel, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }

                Ppdialog.dismiss();
            }
        });
    }

    /**
     * Binds the view fields to ids in activity_re_print_date. findViewById returns null for an id
     * the layout lacks, and the first call on that field in onCreate would then throw.
     */
    private void assignViews() {
        lytMahcineMain = findViewById(R.id.lyt_mahcine_main);
        vsHeader = findViewById(R.id.vsHeader);
        linearLayout = findViewById(R.id.linearLayout);
        txtSelectDate = findViewById(R.id.txt_SelectDate);
        txtDisplayDate = findViewById(R.id.txt_DisplayDate);
        imgSelectDate = findViewById(R.id.img_SelectDate);
        txtSelectTime = findViewById(R.id.txt_SelectTime);
        txtDisplayTime = findViewById(R.id.txt_DisplayTime);
        btnSelectTime = findViewById(R.id.btn_SelectTime);
        txtLblCostCenter = findViewById(R.id.txt_lbl_Cost_Center);
        AutoStore = findViewById(R.id.Auto_Store);
        txtLblPartNo = findViewById(R.id.txt_lbl_Part_No);
        AutoPartno = findViewById(R.id.Auto_partno);
        txtLblPartDesc = findViewById(R.id.txt_lbl_PartDesc);
        AutoPartDesc = findViewById(R.id.Auto_PartDesc);
        edtQty = findViewById(R.id.edt_qty);
        btnSubmit = findViewById(R.id.btn_Submit);
    }

    /**
     * Sends the store, item, quantity, serial numbers, device id and printer to the print service,
     * using the field values as they are at the time of the call.
     */
    public void ItemStickerPrint() {
        Ppdialog = ShowProgress("Sending Data.....");
        RestAdapter.getRestAdapter().
                create(ApiService.class).ItemStickerPrint(pIntStoreId,pIntItemId,pIntQty,pstrSerialNos,pstrDeviceId,lStrPrinter,new Callback<ConnectionStringResponse>() {

            @Override
            public void success(ConnectionStringResponse printResponse, Response response) {
                if (printResponse != null) {
                    // Retrofit calls success for any 2xx status, but only 200 restarts the screen.
                    // A 201, for example, only shows the message.
                    if (response.getStatus() == HttpURLConnection.HTTP_OK) {
                        if (printResponse.getMessage() != null) {
                            Toast.makeText(getApplicationContext(), printResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        // Starting a new RePrintDateActivity and finishing this one clears the
                        // form: every field starts again and the stores reload.
                        Intent intent = new Intent(getApplicationContext(), RePrintDateActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        if (printResponse.getMessage() != null) {
                            Toast.makeText(getApplicationContext(), printResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                // A null response body skips both branches, and the dialog is still dismissed.
                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorResponse errorModel = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorModel != null) {
                    // Handled as in the two load methods: the session message returns to login,
                    // and any other message is shown.
                    Ppdialog.dismiss();
                    if (connectionDetector.isConnectingToInternet() == true) {
                    } else
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    if (errorModel.getMessage() != null) {
                        String sModel = errorModel.getMessage();
                        Toast.makeText(getApplicationContext(), sModel, Toast.LENGTH_SHORT).show();
                        if (sModel.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), sModel, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);

                            finish();
                        }
                    }
                }

                Ppdialog.dismiss();
            }
        });
    }

    /**
     * Opens a date dialog set to today. Its callback writes the chosen date into the view that
     * lStrVValStartDate or lStrVVEndDate selects.
     */
    public void DatePicker() {
        // Filling mYear, mMonth and mDay from a fresh Calendar makes the dialog open on the
        // current date every time, not on the last pick.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        if (lStrVValStartDate.equalsIgnoreCase("Start")) {
                            // monthOfYear is zero-based, so it needs the +1. The parts are
                            // zero-padded, "dd/MM/yyyy" as onCreate fills the same view
                            // ("05/03/..."), and this form is passed on as "pDtDate".
                            txtDisplayDate.setText(String.format("%02d/%02d/%d", dayOfMonth,
                                    monthOfYear + 1, year));

                        } else if (lStrVVEndDate.equalsIgnoreCase("End")) {
                            {
                                // This branch writes into the time view without zero padding:
                                // dayOfMonth 5 and monthOfYear 2 give "5/3/" followed by the year.
                                txtDisplayTime.setText(dayOfMonth + "/" + (monthOfYear + 1)
                                        + "/" + year);

                            }

                        }


                    }
                }, mYear, mMonth, mDay);
        // show does not wait for a choice. The date is written only when the user confirms and
        // onDateSet runs.
        dpd.show();
    }
}
