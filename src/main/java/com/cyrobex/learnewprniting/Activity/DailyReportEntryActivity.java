/*
 * An Android screen that prints item stickers. It loads stores from the server into a spinner, and
 * the store chosen there drives a second load that fills the part-number auto-complete field with
 * that store's parts. Picking a part sets pIntItemId. Submit checks the part and quantity, then
 * sends the store id, item id, quantity, device id and saved printer name in one print request.
 * Every server call runs through a Retrofit callback that shows a progress dialog in the shared
 * Ppdialog field and dismisses it when the call ends. A successful print reopens the screen so the
 * form starts empty.
 */
package com.cyrobex.learnewprniting.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Holds the form state in fields that the listeners set and the network callbacks read, so the
 * order of user steps (store, then part, then quantity) decides what is sent.
 */
public class DailyReportEntryActivity extends BaseActivity {
    public ByteArrayOutputStream bos;
    public byte[] bitmapdata;
    public byte[] Singbitmapdata;
    Dialog dialog;
    View view;

    ProgressDialog myProgressDialog;
    Button mCancel, mClear, mGetSign;
    LinearLayout mContent;
    /**
     * Key-value lookup for values saved earlier; onCreate reads "Printer" and "UserCode" from it.
     */
    private DataHandler datHandler;
    private LinearLayout linearLayout;
    private ConnectionDetector connectionDetector;
    private EditText edtQty;
    private RelativeLayout lytMahcineMain;
    private ViewStub vsHeader;
    private Button btnSubmit;
    private TextView txtDisplayDate, txtDisplayTime,txtLblPartDesc, AutoPartDesc;
    private ImageView imgSelectDate, btnSelectTime;
    /**
     * Part list for the selected store, replaced by each successful GetItemsFromConfig call.
     */
    private List<GetStoreFromConfig> getPartnolist;
    /**
     * Store list from GetStoreFromConfig; these are the spinner's entries.
     */
    private List<GetStoreFromConfig> getAssemblyLineslist;
    private List<RejectionReasons> RejectionReasonss;

    private TextView txtSelectDate, txtSelectTime, txtLblCostCenter, txtLblPartNo;

    private AutoCompleteTextView AutoPartno;
    private Spinner AutoStore;
    String CurrentDate = "";
    String currentTime = "";
    String DeviceID = "";
    /**
     * One progress dialog field shared by all three server calls; each call overwrites it with its
     * own dialog.
     */
    private ProgressDialog Ppdialog;
    /**
     * Value of the selected store as text; it must be a decimal integer, e.g. "12", because it is
     * parsed into pIntStoreId.
     */
    String pStrStoreCode = "";
    String lStUserCode = "";
    /**
     * Both LstrPartNo and LstrPartDesc are filled from the same getText() of the picked item, so
     * they hold equal strings.
     */
    String LstrPartNo = "";
    String LstrPartDesc = "";
    String LstrItemCode = "";
    String ReasonCode = "";
    private List<Shift> getShiftlist;
    ShiftAdapter shift_adapter = null;
    String lStrShiftName = "";
    int IntShiftId = 0;
    Button btn_get_sign;
    File file;
    String lStrSignSendImage = "";
    String lStrCaptureImageSend = "";
    String image_str = "";
    String lStrSPechRec = "";
    String lStrtxt_acutal_weight = "";
    String ImagePath="";
    /**
     * Printer name read from DataHandler under "Printer" in onCreate and passed unchanged to the
     * print call.
     */
    String lStrPrinter="";
    /**
     * The device's ANDROID_ID, sent with each print request.
     */
    String pstrDeviceId="";
    String pstrSerialNos="";
    /**
     * Store id used both to load parts and to print; it stays 0 until the spinner reports a
     * selection.
     */
    int pIntStoreId = 0;
    /**
     * Quantity parsed from the text field on submit, e.g. text "25" gives 25.
     */
    int pIntQty=0;
    /**
     * Id of the picked part; 0 means no part is picked, and submit refuses to print while it is 0.
     */
    int pIntItemId=0;

    private SignaturePad mSignaturePad;
    Typeface Font, FontBold;

    BodyQualityStatusEntry bodyQualityStatusEntry;
    private List<GetPartDeatils> getPartDeatilslist;
    GetPartNoyAdapter getPartNoyAdapter;
    /**
     * Adapter behind the part field, rebuilt on every part load; the item click reads the picked
     * item from it.
     */
    GetPartNoItemAdapter getPartNo;
    RejectionAdapter rejectionAdapter;
    /**
     * Adapter behind the store spinner, set once the store list arrives.
     */
    ConfigStore getAssemblyLineAdapter;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    String pDtToDate  = "";
    String pDtFromDate  = "";

    /**
     * Sets up the screen in a fixed order: views first, then the settings reader, saved values,
     * the date and time, the listeners, and last the store load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_report_entry);
        setHeader("Contoso Item Sticker Printing Entry", true, true);
        // Must run after setContentView and before any field below touches a view, or those fields
        // are still null.
        assignViews();
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        DeviceID = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        bodyQualityStatusEntry=new BodyQualityStatusEntry();
        // Read once here, so a printer changed elsewhere is only picked up when this screen is
        // opened again.
        lStrPrinter=datHandler.getData("Printer");

        pstrDeviceId= Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        getPartnolist = new ArrayList<GetStoreFromConfig>();


        // One Date is formatted twice, so the time and date shown come from the same moment;
        // neither updates while the screen stays open.
        Date date = new Date();
        // In the pattern "HH", hours run 0–23, so midnight shows as 00:00:00.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        currentTime = df.format(date);
        txtDisplayTime.setText(currentTime);
        lStUserCode=datHandler.getData("UserCode");
        // Day and month are always two digits and the year four, separated by slashes.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        CurrentDate = dateFormat.format(date);
        txtDisplayDate.setText(CurrentDate);
        // Suggestions appear as soon as one character is typed.
        AutoPartno.setThreshold(1);

        // Touching the field opens the full suggestion list even before typing. Returning false
        // lets the field still handle the touch for focus and cursor.
        AutoPartno.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AutoPartno.showDropDown();
                return false;
            }
        });


        // A spinner reports its first item as selected once an adapter is set, so loading stores
        // also loads the parts of the first store without a user tap.
        AutoStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, android.view.View v, int i, long lng) {
                Log.i("Test", "onItemSelected i : " + i);

                // The cast needs every spinner entry to be a GetStoreFromConfig, which holds
                // because only getAssemblyLineslist feeds the spinner adapter.
                GetStoreFromConfig selectedStore = (GetStoreFromConfig) AutoStore.getItemAtPosition(i);
                pStrStoreCode = selectedStore.getValue();
                AutoPartno.setText("");
                AutoPartDesc.setText("");
                // Nothing here catches a parse failure, so a store value that is not a whole
                // number would throw on selection.
                pIntStoreId = Integer.parseInt(pStrStoreCode);
                // Choosing a store clears the part fields above, which also clears pIntItemId, and
                // reloads the part list for the new store id.
                GetItemsFromConfig();
            }

            @Override
            public void onNothingSelected(AdapterView<?> paramAnonymousAdapterView) {
                Log.i("Test", "onItemSelected  : " + paramAnonymousAdapterView);
            }

        });



        // A view keeps only one touch listener, so this registration is the one in effect; it
        // behaves the same as the first.
        AutoPartno.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AutoPartno.showDropDown();
                return false;
            }
        });

        // The auto-complete field writes the picked text before it calls this listener. The text
        // watcher below therefore resets the ids first, and this method then sets them again.
        AutoPartno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                AutoPartno.setError(null);

                try {
                    if (adapterView != null) {

                        // Hides the keyboard once a part is picked, so the quantity field and
                        // submit button are not covered.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(adapterView.getWindowToken(), 0);
                    }
                    // The position counts rows in the shown suggestion list, and the adapter's
                    // getItem turns it into the picked entry.
                    GetStoreFromConfig selectedItem = getPartNo.getItem(pos);
                    LstrPartNo = selectedItem.getText();
                    LstrPartDesc = selectedItem.getText();
                    LstrItemCode=selectedItem.getValue();

                    // An empty picked text leaves the description blank and pIntItemId at 0, which
                    // submit then rejects.
                    if(!LstrPartNo.equalsIgnoreCase("")){
                        AutoPartDesc.setText(LstrPartDesc);
                        // If the item value is not numeric, the exception is caught below and
                        // pIntItemId stays 0.
                        pIntItemId = Integer.parseInt(LstrItemCode);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only afterTextChanged acts; the other two callbacks are required by the interface and do
        // nothing.
        AutoPartno.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str=s.toString();

                // Any edit drops the part picked before: picking from the list sets the text and
                // then, in the item click above, pIntItemId again.
                pIntItemId=0;
                // This only runs once the text is fully cleared; partial edits leave LstrItemCode
                // unchanged. Both branches do the same thing.
                if(str.length()<=0){
                    if(AutoPartno.getText().toString().equalsIgnoreCase("")){
                        AutoPartDesc.setText("");
                        LstrItemCode="";
                    }else{
                        AutoPartDesc.setText("");
                        LstrItemCode="";
                    }
                }
            }
        });
        // Runs after all listeners are registered, so the spinner's first selection reaches its
        // listener and starts the part load.
        GetStoreFromConfig();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The part must be picked from the list: typed text that matches no picked part
                // leaves pIntItemId at 0.
                String pstrItemCode= AutoPartno.getText().toString();
                String pstrQty=edtQty.getText().toString();
                // Checks run in order and stop at the first error, so a missing part is reported
                // before a missing quantity.
                if(pstrItemCode.equalsIgnoreCase("") || pIntItemId==0){
                    AutoPartno.setError("Select Part No");
                }else if(pstrQty.equalsIgnoreCase("")){
                    AutoPartno.setError(null);
                    edtQty.setError("Enter Quantity");
                }
                else{
                    AutoPartno.setError(null);
                    edtQty.setError(null);
                    // The quantity must parse as an int; only an empty field is checked above.
                    pIntQty=Integer.parseInt(pstrQty);
                    ItemStickerPrint();
                }
            }
        });
    }

    /**
     * Asks the server for the store list and puts it into the spinner. A null list leaves the
     * spinner as it was, and an empty list only shows a toast. The Retrofit callbacks run on the
     * main thread, so they may touch views directly.
     */
    public void GetStoreFromConfig(){


            Ppdialog = ShowProgress("Loading Assembly Lines.....");
            ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
            apiService.GetStoreFromConfig(new Callback<List<GetStoreFromConfig>>() {
                @Override
                public void success(List<GetStoreFromConfig> datalist, Response response) {
                    // Kept in a field so the spinner's entries and the list stay the same objects.
                    getAssemblyLineslist = datalist;
                    if (getAssemblyLineslist != null) {
                        if (getAssemblyLineslist.size() > 0) {
                            getAssemblyLineAdapter = new ConfigStore(DailyReportEntryActivity.this, android.R.layout.simple_spinner_item,getAssemblyLineslist);
                            AutoStore.setAdapter(getAssemblyLineAdapter);
                        } else {
                            Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Dismissed on every successful response, including a null or empty list.
                    Ppdialog.dismiss();

                    if (!connectionDetector.isConnectingToInternet()) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Tries to read the error body as an ErrorResponse; with no readable body this
                    // is null and only the dismiss at the end runs.
                    ErrorResponse failureResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                    if (failureResponse != null) {
                        Ppdialog.dismiss();

                        if (!connectionDetector.isConnectingToInternet()) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }

                        if (failureResponse.getMessage() != null) {
                            String message = failureResponse.getMessage();
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            // The session message is compared ignoring case; a match opens the
                            // login screen and closes this one so it cannot go back here.
                            if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(i);
                                finish();
                            }

                        }

                    }
                    // Runs even when the dialog was already dismissed above; dismissing a dialog
                    // that is no longer shown does nothing.
                    Ppdialog.dismiss();
                }

            });

    }
    /**
     * Loads the parts of the store in pIntStoreId at the time of the call, so pIntStoreId must be
     * set before this runs, as the spinner listener does.
     */
    public void GetItemsFromConfig(){


            // Each call makes a new dialog in Ppdialog. If a load overlaps another, the earlier
            // dialog reference is lost and that dialog stays up until the screen goes.
            Ppdialog = ShowProgress("Loading Part No.....");
            ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
            apiService.GetItemsFromConfig(pIntStoreId,new Callback<List<GetStoreFromConfig>>() {
                @Override
                public void success(List<GetStoreFromConfig> datalist, Response response) {
                    // A null list keeps the earlier adapter and its parts in the field.
                    getPartnolist=datalist;
                    if (getPartnolist != null) {
                        if (getPartnolist.size() > 0) {
                            // The cast needs the service to return an ArrayList, which the
                            // Retrofit converter normally does.
                            getPartNo = new GetPartNoItemAdapter(DailyReportEntryActivity.this, (ArrayList<GetStoreFromConfig>) getPartnolist);
                            AutoPartno.setAdapter(getPartNo);
                        } else {
                            // An empty list replaces the earlier store's parts, so none of them
                            // can be picked for this store.
                            getPartNo = new GetPartNoItemAdapter(DailyReportEntryActivity.this, new ArrayList<GetStoreFromConfig>());
                            AutoPartno.setAdapter(getPartNo);
                            Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The dialog closes after the adapter is swapped, so the new list is in place
                    // when the user can type again.
                    Ppdialog.dismiss();

                    if (!connectionDetector.isConnectingToInternet()) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Same error handling as the store load: an invalid session returns to login,
                    // and any other message is only shown.
                    ErrorResponse failureResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                    if (failureResponse != null) {
                        Ppdialog.dismiss();

                        if (!connectionDetector.isConnectingToInternet()) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }

                        if (failureResponse.getMessage() != null) {
                            String message = failureResponse.getMessage();
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(i);
                                finish();
                            }

                        }

                    }
                    Ppdialog.dismiss();
                }

            });

    }


    /**
     * Binds each field to its view by id; any field whose id is missing from the layout stays null
     * and fails on first use.
     */
    private void assignViews() {
        lytMahcineMain = findViewById(R.id.lyt_mahcine_main);
        vsHeader = findViewById(R.id.vsHeader);
        linearLayout=findViewById(R.id.linearLayout);

        txtSelectDate=findViewById(R.id.txt_SelectDate);
        txtDisplayDate=findViewById(R.id.txt_DisplayDate);
        imgSelectDate=findViewById(R.id.img_SelectDate);
        txtSelectTime=findViewById(R.id.txt_SelectTime);
        txtDisplayTime=findViewById(R.id.txt_DisplayTime);
        btnSelectTime=findViewById(R.id.btn_SelectTime);
        txtLblCostCenter=findViewById(R.id.txt_lbl_Cost_Center);
        AutoStore=findViewById(R.id.Auto_Store);
        txtLblPartNo=findViewById(R.id.txt_lbl_Part_No);
        AutoPartno=findViewById(R.id.Auto_partno);
        txtLblPartDesc=findViewById(R.id.txt_lbl_PartDesc);
        AutoPartDesc=findViewById(R.id.Auto_PartDesc);
        edtQty=findViewById(R.id.edt_qty);
        btnSubmit=findViewById(R.id.btn_Submit);
    }


    /**
     * Sends one print request built from the current form state. Only an HTTP 200 answer counts as
     * printed: it shows the server message, then opens a new copy of this screen and finishes this
     * one, so the form, date, time and store list all start fresh. Any other successful status
     * only shows the message and keeps the form, so the user can retry.
     */
    public void ItemStickerPrint(){

            Ppdialog = ShowProgress("Printing Stickers...");
            ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
            apiService.ItemStickerPrint(pIntStoreId,pIntItemId,pIntQty,pstrSerialNos,pstrDeviceId,lStrPrinter,new Callback<ConnectionStringResponse>() {
                @Override
                public void success(ConnectionStringResponse response, Response response2) {
                    // A null body skips both branches; only the dialog is dismissed and the form
                    // stays filled.
                    if (response != null) {
                        if (response2.getStatus()==HttpURLConnection.HTTP_OK) {
                            if (response.getMessage() != null) {
                                Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            // Starting this same screen again and finishing the current one is
                            // what resets every field after a print.
                            Intent in = new Intent(getApplicationContext(), DailyReportEntryActivity.class);
                            startActivity(in);
                            finish();
                        } else {
                            if (response.getMessage() != null) {
                                Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                    Ppdialog.dismiss();

                }

                @Override
                public void failure(RetrofitError error) {
                    // Error bodies follow the same ErrorResponse rules as the two load calls.
                    ErrorResponse failureResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                    if (failureResponse != null) {
                        Ppdialog.dismiss();

                        if (!connectionDetector.isConnectingToInternet()) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }

                        if (failureResponse.getMessage() != null) {
                            String message = failureResponse.getMessage();
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                                startActivity(i);
                                finish();
                            }
                        }
                    } else {
                        // No body, as on a network error or a timeout: the print failed all the same.
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Closes the dialog on every failure path, whether or not an error body was
                    // read.
                    Ppdialog.dismiss();
                }

            });

    }
}
