/*
 * Shows the serial numbers of stickers printed earlier and sends the ticked ones to be printed
 * again. onCreate reads the extras, and whether "ProdInvNo" is present chooses the mode. It also
 * reads the stored printer and the device id, then calls GetSerialNos to fill the list through
 * SerialNoAdapter. The Print button joins the ticked serials into one comma-separated string and
 * passes it, with their count, to StickerPrint. GetSerialNos and StickerPrint branch on
 * lStrProdInvNo being null in the same way, so both requests follow the mode chosen in onCreate.
 */
package com.cyrobex.learnewprniting.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.cyrobex.learnewprniting.Adapter.SerialNoAdapter;
import com.cyrobex.learnewprniting.ApiService.ApiService;
import com.cyrobex.learnewprniting.BaseActivity.BaseActivity;
import com.cyrobex.learnewprniting.ConnectionDetector.ConnectionDetector;
import com.cyrobex.learnewprniting.DataHolder.DataHandler;
import com.cyrobex.learnewprniting.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.learnewprniting.Model.ResponseMessage;
import com.cyrobex.learnewprniting.Model.SerialNoResponse;
import com.cyrobex.learnewprniting.R;
import com.cyrobex.learnewprniting.RestAdapter.RestAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the stickers printed before for an item on a date (extras "pDtDate", "pIntItemId",
 * "StoreCode") or for a production entry (extras "ProdInvNo", "ItemId", ...) and re-prints the
 * ticked serial numbers on the stored printer.
 */
public class RePrintDetailsActivity extends BaseActivity implements SerialNoAdapter.OnItemClickedListner {
    private RecyclerView mRecyclerView;
    private Button btnPrint;
    private SerialNoAdapter mAdapter;
    private DataHandler datHandler;
    private ConnectionDetector connectionDetector;
    /**
     * Shared by both requests. Each ShowProgress call replaces it, and every callback dismisses
     * whichever dialog it holds at that moment.
     */
    private ProgressDialog Ppdialog;
    String pDtDate = "";
    String pStrStoreCode = "";
    /**
     * Set only in production-entry mode. A null value means date mode, both for loading and for
     * printing.
     */
    String lStrProdInvNo = "";
    /**
     * The printer stored under "Printer" in DataHandler, or null if none was stored. It is sent
     * unchanged with each print request.
     */
    String lStrPrinter = "";
    String pstrDeviceId = "";
    int pIntItemId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_print_details);
        // A production entry comes with "ProdInvNo" and "ItemId"; a date with "pDtDate" and
        // "pIntItemId".
        lStrProdInvNo = getIntent().getStringExtra("ProdInvNo");
        pDtDate = getIntent().getStringExtra("pDtDate");
        pStrStoreCode = getIntent().getStringExtra("StoreCode");
        // The key is chosen by mode: "ItemId" for a production entry, "pIntItemId" for a date.
        // Integer.parseInt throws NumberFormatException if that extra is missing or not a decimal
        // integer; "42" gives 42.
        pIntItemId = Integer.parseInt(getIntent().getStringExtra(lStrProdInvNo != null ? "ItemId" : "pIntItemId"));
        if (lStrProdInvNo != null) {
            setHeader("Re-Print Doc No. " + lStrProdInvNo + " " + getIntent().getStringExtra("ItemCode"), true, true);
        } else {
            setHeader("Re-Print Stickers Of " + pDtDate, true, true);
        }
        mRecyclerView = findViewById(R.id.my_recycler_view);
        btnPrint = findViewById(R.id.btn_Print);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(RePrintDetailsActivity.this));
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        lStrPrinter = datHandler.getData("Printer");
        // The device's ANDROID_ID, sent with each print request.
        pstrDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Without a network the list is never loaded, so mAdapter stays null and Print can only
        // show "Select Serial No".
        if (connectionDetector.isConnectingToInternet()) {
            GetSerialNos();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pstrSerialNos = "";
                int pIntQty = 0;
                // mAdapter stays null until a non-empty list has arrived.
                if (mAdapter != null) {
                    for (SerialNoResponse serialNoResponse : mAdapter.getSerialNoResponseList()) {
                        if (serialNoResponse.isSelected()) {
                            // For ticked rows "A1" and "B2", the first row sets the string to "A1"
                            // because the count is still 0. The second appends to give "A1,B2"
                            // with a count of 2. Order follows the list order.
                            pstrSerialNos = pIntQty == 0 ? serialNoResponse.getSerialNo() : pstrSerialNos + "," + serialNoResponse.getSerialNo();
                            pIntQty++;
                        }
                    }
                }
                // With nothing ticked, no request is sent.
                if (pIntQty == 0) {
                    Toast.makeText(getApplicationContext(), "Select Serial No", Toast.LENGTH_SHORT).show();
                } else {
                    StickerPrint(pIntQty, pstrSerialNos);
                }
            }
        });
    }

    /**
     * Loads the serial numbers printed before, for the production entry or else for the date.
     */
    public void GetSerialNos() {
        Ppdialog = ShowProgress("Loading Serial No.....");
        Callback<List<SerialNoResponse>> callback = new Callback<List<SerialNoResponse>>() {
            @Override
            public void success(List<SerialNoResponse> list, Response response) {
                // A null list only closes the dialog. An empty list shows a toast and leaves any
                // earlier adapter in place.
                if (list != null) {
                    if (list.size() > 0) {
                        // The cast needs the converter to have returned an ArrayList; any other
                        // List type would throw ClassCastException here.
                        mAdapter = new SerialNoAdapter((ArrayList<SerialNoResponse>) list, RePrintDetailsActivity.this);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                }
                Ppdialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // Shows the server's message, opens the login screen on an invalid session, and
                // closes the dialog.
                ShowFailure(error, Ppdialog);
            }
        };
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        // A production entry is loaded by its document number, and a date by the date string; both
        // send the item id.
        if (lStrProdInvNo != null) {
            apiService.GetInvStickerForReprint(lStrProdInvNo, pIntItemId, callback);
        } else {
            apiService.GetItemtickerForReprint(pDtDate, pIntItemId, callback);
        }
    }

    /**
     * Re-prints the given serial numbers, through the production entry or else through the store.
     */
    public void StickerPrint(int pIntQty, String pstrSerialNos) {
        // Overwrites the dialog field that the loading request also uses.
        Ppdialog = ShowProgress("Printing Stickers...");
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        if (lStrProdInvNo != null) {
            apiService.InvStickerPrint(lStrProdInvNo, pIntItemId, pIntQty, pstrSerialNos, pstrDeviceId, lStrPrinter, new Callback<ResponseMessage>() {
                @Override
                public void success(ResponseMessage responseMessage, Response response) {
                    // A null body or message only closes the dialog.
                    ShowPrinted(responseMessage == null ? null : responseMessage.getMessage());
                }

                @Override
                public void failure(RetrofitError error) {
                    ShowFailure(error, Ppdialog);
                }
            });
        } else {
            // Reached only in date mode, so only that mode needs "StoreCode". Integer.parseInt
            // throws if that extra is absent or not numeric.
            apiService.ItemStickerPrint(Integer.parseInt(pStrStoreCode), pIntItemId, pIntQty, pstrSerialNos, pstrDeviceId, lStrPrinter, new Callback<ConnectionStringResponse>() {
                @Override
                public void success(ConnectionStringResponse response, Response response2) {
                    ShowPrinted(response == null ? null : response.getMessage());
                }

                @Override
                public void failure(RetrofitError error) {
                    ShowFailure(error, Ppdialog);
                }
            });
        }
    }

    /**
     * Closes the dialog held in Ppdialog and then shows the server's text, if any. Both print
     * branches end here on success.
     */
    private void ShowPrinted(String message) {
        Ppdialog.dismiss();
        if (message != null) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Left empty; the Print handler reads each row's selected flag instead.
     */
    @Override
    public void DetailedViewClicked(SerialNoResponse singleCh) {

    }
}
