/*
 * Collects a date, an assembly line and a shift, and opens RecordListActivity filtered by them.
 * onCreate shows today's date and, if a network is up, starts two requests whose answers become
 * the dropdown adapters. Picking a dropdown entry copies its store code, name or shift id into
 * fields. The Submit handler checks the two fields' text and passes the fields and the date as
 * extras. HeaderTitle is the one hook a subclass overrides to change the title.
 */
package com.cyrobex.learnewprniting.Activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrobex.learnewprniting.Adapter.NewAssemblyLineAdapter;
import com.cyrobex.learnewprniting.Adapter.ShiftAdapter;
import com.cyrobex.learnewprniting.ApiService.ApiService;
import com.cyrobex.learnewprniting.BaseActivity.BaseActivity;
import com.cyrobex.learnewprniting.ConnectionDetector.ConnectionDetector;
import com.cyrobex.learnewprniting.Model.Lear_New.GetStoreFromConfig;
import com.cyrobex.learnewprniting.Model.Shift;
import com.cyrobex.learnewprniting.R;
import com.cyrobex.learnewprniting.RestAdapter.RestAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Filter in front of RecordListActivity: a date, an assembly line and a shift.
 */
public class ViewDailyReportActivity extends BaseActivity {
    private TextView txtDisplayDate;
    private ImageView imgSelectDate;
    private AutoCompleteTextView AutoAssyLine, AutoShift;
    private Button btnSubmit;
    private ConnectionDetector connectionDetector;
    /**
     * Assigned when the assembly lines arrive; the line's click listener reads from it.
     */
    NewAssemblyLineAdapter assemblyLineAdapter;
    ShiftAdapter shift_adapter;
    /**
     * Set only by picking from the dropdown. Submit checks just the field's text, so an entry that
     * was typed but never picked is sent as "".
     */
    String lstrAssyLine = "";
    String lstrStoreCode = "";
    /**
     * Stays 0 until a shift is picked from its dropdown.
     */
    int IntShiftId = 0;

    private void assignViews() {
        txtDisplayDate = findViewById(R.id.txt_DisplayDate);
        imgSelectDate = findViewById(R.id.img_SelectDate);
        AutoAssyLine = findViewById(R.id.Auto_AssyLine);
        AutoShift = findViewById(R.id.Auto_Shift);
        btnSubmit = findViewById(R.id.btn_Submit);
    }

    /**
     * Called from onCreate, so an override changes the header of the same screen.
     */
    protected String HeaderTitle() {
        return "View Daily Report";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_daily_report);
        // Must follow setContentView, because the vsHeader stub that setHeader inflates is part of
        // that layout.
        setHeader(HeaderTitle(), true, true);
        assignViews();
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // Uses the same dd/MM/yyyy format that DatePicker writes, so both paths pass the date the
        // same way.
        txtDisplayDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        imgSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker();
            }
        });
        // Opens the full list on touch even while the field is empty. Returning false lets the
        // field still handle the touch, for focus and the cursor.
        View.OnTouchListener showDropDown = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((AutoCompleteTextView) v).showDropDown();
                return false;
            }
        };
        AutoAssyLine.setOnTouchListener(showDropDown);
        AutoShift.setOnTouchListener(showDropDown);
        AutoAssyLine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AutoAssyLine.setError(null);
                GetStoreFromConfig assemblyLine = assemblyLineAdapter.getItem(position);
                lstrAssyLine = assemblyLine.getText();
                // The entry's value is its store code, and its text is the line's name.
                lstrStoreCode = assemblyLine.getValue();
            }
        });
        AutoShift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AutoShift.setError(null);
                // getShiftId returns an Integer, so a shift whose id is null would throw
                // NullPointerException when unboxed here.
                IntShiftId = shift_adapter.getItem(position).getShiftId();
            }
        });

        // The two loads run side by side, each with its own progress dialog.
        if (connectionDetector.isConnectingToInternet()) {
            GetStoreFromConfig();
            GetShift();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AutoAssyLine.getText().toString().equalsIgnoreCase("")) {
                    AutoAssyLine.setError("Select Assembly Line");
                } else if (AutoShift.getText().toString().equalsIgnoreCase("")) {
                    // Clears any error left from an earlier tap before flagging the shift.
                    AutoAssyLine.setError(null);
                    AutoShift.setError("Select Shift");
                } else {
                    AutoAssyLine.setError(null);
                    AutoShift.setError(null);
                    String lStrDate = txtDisplayDate.getText().toString();
                    Intent intent = new Intent(getBaseContext(), RecordListActivity.class);
                    // The same date is both bounds, so the report covers that one day.
                    intent.putExtra("FromDateTime", lStrDate);
                    intent.putExtra("ToDateTime", lStrDate);
                    intent.putExtra("LstrItemCode", "");
                    intent.putExtra("AssyLine", lstrAssyLine);
                    intent.putExtra("StoreCode", lstrStoreCode);
                    // Sent as an int extra, while the others are strings.
                    intent.putExtra("ShiftId", IntShiftId);
                    startActivity(intent);
                }
            }
        });
    }

    public void GetStoreFromConfig() {
        // A local dialog, so the two parallel loads each close their own.
        final ProgressDialog Ppdialog = ShowProgress("Loading Assembly Lines.....");
        RestAdapter.getRestAdapter().create(ApiService.class).GetStoreFromConfig(new Callback<List<GetStoreFromConfig>>() {
            @Override
            public void success(List<GetStoreFromConfig> list, Response response) {
                // A null list leaves the field without an adapter, so touching it shows no list.
                if (list != null) {
                    assemblyLineAdapter = new NewAssemblyLineAdapter(ViewDailyReportActivity.this, list);
                    AutoAssyLine.setAdapter(assemblyLineAdapter);
                }
                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                ShowFailure(error, Ppdialog);
            }
        });
    }

    public void GetShift() {
        final ProgressDialog Ppdialog = ShowProgress("Loading Shifts.....");
        RestAdapter.getRestAdapter().create(ApiService.class).GetShift(new Callback<List<Shift>>() {
            @Override
            public void success(List<Shift> list, Response response) {
                if (list != null) {
                    shift_adapter = new ShiftAdapter(ViewDailyReportActivity.this, list);
                    AutoShift.setAdapter(shift_adapter);
                }
                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                ShowFailure(error, Ppdialog);
            }
        });
    }


    /**
     * Opens on today's date and shows the picked one as dd/MM/yyyy.
     */
    public void DatePicker() {
        // The dialog opens on today's date, not on the date currently shown.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based: day 5 with monthOfYear 2 becomes "05/03/" followed by
                // the four-digit year.
                txtDisplayDate.setText(String.format("%02d/%02d/%d", dayOfMonth, monthOfYear + 1, year));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dpd.show();
    }
}
