/*
 * Shows the quality status entries for one store, shift and date as a stack of inflated rows, one
 * per entry. onCreate takes the filter values from the launching intent, converts the dates from
 * day-first to month-first form and calls QualityStatus_Select once. That method sends the request
 * and, on success, inflates a row_infilate view per entry, fills its text fields and appends it to
 * lyt_frst. On failure it shows the server's message and, for an invalid session, moves to
 * LoginActivity. The row TextView fields are shared references rewritten for each row.
 */
package com.cyrobex.learnewprniting.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrobex.learnewprniting.ApiService.ApiService;
import com.cyrobex.learnewprniting.BaseActivity.BaseActivity;
import com.cyrobex.learnewprniting.ConnectionDetector.ConnectionDetector;
import com.cyrobex.learnewprniting.DataHolder.DataHandler;
import com.cyrobex.learnewprniting.LoginView.LoginActivity;
import com.cyrobex.learnewprniting.Model.BodyQualityStatusEntry;
import com.cyrobex.learnewprniting.Model.MainModel.ErrorResponse;
import com.cyrobex.learnewprniting.R;
import com.cyrobex.learnewprniting.RestAdapter.RestAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecordListActivity extends BaseActivity {
    /**
     * These fields point at the views of the most recently inflated row; each iteration of the
     * success loop reassigns all of them before setting text.
     */
    private TextView ShiftNo;
    private LinearLayout relativeLayout1;
    private TextView ItemCode;
    private TextView OfferNoteNo;
    private TextView InspReportNo;
    private TextView Qty;
    private TextView AccQty;
    private TextView RejQty;
    private TextView QtyReworked;
    private TextView AccQtyReworked;
    private TextView RejQtyReworked;
    private TextView RejectionReason;
    private TextView Remark;
    private TextView EntryBy;

    RecyclerView recyclerView;
    private ConnectionDetector connectionDetector;
    private DataHandler datHandler;
    private ProgressDialog dialog;
    /**
     * Replaced by the server's list in the success callback, and becomes null if the body is null.
     */
    List<BodyQualityStatusEntry> bodyQualityStatusEntries;
    /**
     * Filter values read from the launching intent in onCreate; the two date strings are rewritten
     * there to MM/dd/yyyy.
     */
    String lStrFromDate = "";
    String lStrToDate = "";
    String LstrItemCode = "";
    String pDtToDate = "";
    String lstrAssyLine = "";
    String lstrStoreCode = "";
    int IntShiftId = 0;

    /**
     * Taken from the activity once and reused to inflate every row.
     */
    private  LayoutInflater layoutInflater;
    /**
     * Container that receives one inflated row per entry.
     */
    private LinearLayout lyt_frst;
    TextView txt_header;

    private ProgressDialog Ppdialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        lyt_frst=findViewById(R.id.lyt_frst);
        layoutInflater =getLayoutInflater();
        txt_header =findViewById( R.id.txt_header);
        recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(
                getApplicationContext());
        bodyQualityStatusEntries = new ArrayList<>();

        // Absent extras leave these strings null, and ShiftId falls back to 0.
        lStrFromDate = getIntent().getStringExtra("FromDateTime");
        lStrToDate = getIntent().getStringExtra("ToDateTime");
        LstrItemCode = getIntent().getStringExtra("LstrItemCode");
        lstrAssyLine = getIntent().getStringExtra("AssyLine");
        lstrStoreCode = getIntent().getStringExtra("StoreCode");
        IntShiftId =getIntent().getIntExtra("ShiftId",0);
        txt_header.setText(lstrAssyLine);
        // Runs before the date conversion below, so the header shows the from date in the
        // dd/MM/yyyy form it arrived in.
        setHeader("View Records For "+lstrAssyLine+ " Date "+lStrFromDate,true,true);

        // Parsing with the day-first pattern and formatting with the month-first one swaps day and
        // month and keeps the year. Parsing is lenient by default, so out-of-range parts roll over
        // instead of failing. A ParseException is caught and printed; if the to date fails after
        // the from date succeeded, the from date stays converted and the to date stays as
        // received.
        SimpleDateFormat formate = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        try {
            lStrFromDate =sdf.format(formate.parse(lStrFromDate));
            lStrToDate =sdf.format(formate.parse(lStrToDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Called after the conversion because the request sends the converted from date.
        QualityStatus_Select();

    }

    /**
     * Rows are appended without clearing lyt_frst, so each call adds a full set of rows.
     */
    public void QualityStatus_Select() {
        Ppdialog = ShowProgress("Loading ...");
        ApiService apiService = RestAdapter.getRestAdapter()
                .create(ApiService.class);
        // Sends the converted from date, the store code, the shift id and an empty string.
        apiService.QualityStatusSelect(lStrFromDate, lstrStoreCode,IntShiftId,"",new Callback<List<BodyQualityStatusEntry>>() {
            @Override
            public void success(List<BodyQualityStatusEntry> bodyQualityStatusEntry, Response response) {
                bodyQualityStatusEntries = bodyQualityStatusEntry;
                Ppdialog.dismiss();
                // A null body shows nothing at all, while an empty list shows the No Record Found
                // toast.
                if (bodyQualityStatusEntries != null) {
                    if (bodyQualityStatusEntries.size() > 0) {
                        for(int i=0;i<bodyQualityStatusEntries.size();i++)
                        {
                            // With no parent passed, the row root's own layout_ attributes are not
                            // applied, and addView gives it the container's default layout params.
                            View addView =layoutInflater.inflate(R.layout.row_infilate, null);
                            relativeLayout1 = addView.findViewById( R.id.relativeLayout1);
                            ShiftNo = addView.findViewById( R.id.Shift_No );
                            ItemCode = addView.findViewById(R.id.Item_Code );
                            OfferNoteNo = addView.findViewById( R.id.Offer_Note_No);
                            InspReportNo = addView.findViewById( R.id.Insp_Report_No);
                            Qty = addView.findViewById( R.id.Qty);
                            AccQty = addView.findViewById( R.id.Acc_Qty );
                            RejQty = addView.findViewById( R.id.Rej_Qty );
                            QtyReworked = addView.findViewById( R.id.Qty_Reworked);
                            AccQtyReworked = addView.findViewById( R.id.Acc_Qty_Reworked);
                            RejQtyReworked = addView.findViewById(R.id.Rej_Qty_Reworked );
                            RejectionReason = addView.findViewById( R.id.Rejection_Reason);
                            Remark = addView.findViewById( R.id.Remark);
                            EntryBy = addView.findViewById( R.id.EntryBy);

                            // Concatenating with an empty string turns each value into text, so a
                            // null field shows as "null".
                            ShiftNo.setText(""+bodyQualityStatusEntries.get(i).getShiftNo());
                            ItemCode.setText(""+bodyQualityStatusEntries.get(i).getItemCode());
                            OfferNoteNo.setText(""+bodyQualityStatusEntries.get(i).getOfferNoteNo());
                            InspReportNo.setText(""+bodyQualityStatusEntries.get(i).getInspReportNo());
                            Qty.setText(""+bodyQualityStatusEntries.get(i).getQty());
                            AccQty.setText(""+bodyQualityStatusEntries.get(i).getAccQty());
                            RejQty.setText(""+bodyQualityStatusEntries.get(i).getRejQty());
                            QtyReworked.setText(""+bodyQualityStatusEntries.get(i).getQtyReworked());
                            AccQtyReworked.setText(""+bodyQualityStatusEntries.get(i).getAccQtyReworked());
                            RejQtyReworked .setText(""+bodyQualityStatusEntries.get(i).getRejQtyReworked());
                            RejectionReason.setText(""+bodyQualityStatusEntries.get(i).getRejectionReason());
                            Remark.setText(""+bodyQualityStatusEntries.get(i).getRemark());
                            EntryBy.setText(""+bodyQualityStatusEntries.get(i).getEntryBy());
                           // Rows are added in list order, so the first entry appears at the top
                           // of the container.
                           lyt_frst.addView(addView);


                        }
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }


                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Null when the body cannot be read as an ErrorResponse, for example on a timeout;
                // then the dialog is only dismissed and no message is shown.
                ErrorResponse errorResponse = (ErrorResponse) retrofitError.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    Ppdialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String msg = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), msg,
                                Toast.LENGTH_SHORT).show();

                        // Case-insensitive match on the session message: it is shown a second
                        // time, LoginActivity opens and this screen finishes.
                        if (msg.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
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
     * Looks up the same row views as the success loop, but in the activity's own content view
     * rather than in an inflated row.
     */
    private void assignViews() {
        relativeLayout1 = findViewById(R.id.relativeLayout1);
        ShiftNo = findViewById(R.id.Shift_No );
        ItemCode = findViewById(R.id.Item_Code );
        OfferNoteNo = findViewById(R.id.Offer_Note_No);
        InspReportNo = findViewById(R.id.Insp_Report_No);
        Qty = findViewById(R.id.Qty);
        AccQty = findViewById(R.id.Acc_Qty );
        RejQty = findViewById(R.id.Rej_Qty);
        QtyReworked = findViewById(R.id.Qty_Reworked);
        AccQtyReworked = findViewById(R.id.Acc_Qty_Reworked);
        RejQtyReworked = findViewById(R.id.Rej_Qty_Reworked);
        RejectionReason = findViewById(R.id.Rejection_Reason);
        Remark = findViewById(R.id.Remark);
        EntryBy = findViewById(R.id.EntryBy);

    }
}
