/*
 * Lists stickers that have already been printed and opens a detail screen for the tapped entry.
 * The entries are fetched from the server once when the screen opens, and only if a connection is
 * present. GetProdEntries requests entries with the code "R". On success the result replaces
 * responseList, the count label is updated and a new RePrintHeaderAdapter is attached to the
 * recycler view. On failure the server's message decides between a no-records dialog, a return to
 * login or a toast. The search view narrows the list through the adapter's filter, and row taps
 * read from the adapter's list to build the detail intent.
 */
package com.cyrobex.learnewprniting.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrobex.learnewprniting.Adapter.RePrintHeaderAdapter;
import com.cyrobex.learnewprniting.ApiService.ApiService;
import com.cyrobex.learnewprniting.BaseActivity.BaseActivity;
import com.cyrobex.learnewprniting.ConnectionDetector.ConnectionDetector;
import com.cyrobex.learnewprniting.DataHolder.DataHandler;
import com.cyrobex.learnewprniting.LoginView.LoginActivity;
import com.cyrobex.learnewprniting.Model.GetProdEntries;
import com.cyrobex.learnewprniting.Model.MainModel.ErrorResponse;
import com.cyrobex.learnewprniting.R;
import com.cyrobex.learnewprniting.RestAdapter.RestAdapter;
import com.cyrobex.learnewprniting.Util.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RePrintStickersActivity extends BaseActivity implements RePrintHeaderAdapter.OnItemClickedListner{
    @BindView(R.id.vsHeader)
    ViewStub vsHeader;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.btnShow)
    Button btnShow;
    @BindView(R.id.inputSearch)
    EditText inputSearch;
    /**
     * Loaded from the app's assets in onCreate; the bold face styles the Next button and the count
     * label.
     */
    Typeface FontBold, Font;
    @BindView(R.id.textviewocunt)
    TextView textviewocunt;
    private DataHandler datHandler;
    SearchView searchView;
    private ConnectionDetector connectionDetector;
    ProgressDialog myProgressDialog;
    int IntTransportId = 0;
    String lStrSlecDate = "";
    String lStrVechinalNo = "";
    ArrayList<HashMap<String, String>> contactList;


    /**
     * Same view as myRecyclerView, since both come from my_recycler_view; the loading and click
     * code use this reference.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created anew on each successful load and null until then, which is why the search listener
     * checks it before filtering.
     */
    private RePrintHeaderAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Replaced by the server's list on success, and the adapter is handed that same list
     * reference.
     */
    private List<GetProdEntries> responseList;

    private List<GetProdEntries> studentList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Font = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        setContentView(R.layout.activity_re_print_stickers);
        ButterKnife.bind(this);
        setHeader("List Of Printed Items Stickers Entry",true,true);
        searchView = findViewById(R.id.seachview);
        contactList = new ArrayList<>();
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        btnShow.setText("Next");
        btnShow.setTypeface(FontBold);
        textviewocunt.setTypeface(FontBold);
        studentList = new ArrayList<>();
        responseList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.my_recycler_view);
        // Taps are caught by a touch listener on the recycler view rather than by the adapter, and
        // position indexes the adapter's own list, not responseList.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                GetProdEntries dto =mAdapter.getGetProdEntriesList().get(position);
                Intent objDetIntent = new Intent(getBaseContext(), RePrintDetailsActivity.class);

                // Every value except ProdInvDate is turned into a String by concatenation, so the
                // detail screen reads strings and a null field arrives as the text "null".
                objDetIntent. putExtra("BalanceQty", ""+dto.getBalanceQty());
                objDetIntent.putExtra("ItemCode",""+dto.getItemCode());
                objDetIntent.putExtra("ItemDesc",""+dto.getItemDesc());
                objDetIntent.putExtra("ItemId",""+dto.getItemId());
                objDetIntent.putExtra("OldItemCode",""+dto.getOldItemCode());
                objDetIntent.putExtra("PrintedQty",""+dto.getPrintedQty());
                objDetIntent.putExtra("ProdInvDate",dto.getProdInvDate());
                objDetIntent.putExtra("ProdInvNo",""+dto.getProdInvNo());
                objDetIntent.putExtra("ProdQty",""+dto.getProdQty());
                startActivity(objDetIntent);
            }

            @Override
            public void onLongClick(View view, final int position) {

            }
        }));


        // The list is loaded only here, once per creation; with no connection just a toast
        // appears, mAdapter stays null and the screen stays empty.
        if (connectionDetector.isConnectingToInternet()) {
            GetProdEntries();
        } else {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT)
                    .show();
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mAdapter != null) {
                    // Filters on every keystroke; before the first successful load there is no
                    // adapter, so the typed text is ignored.
                    mAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });


    }

    public void GetProdEntries() {
        // The dialog is dismissed in both callbacks, including when the response body is null.
        myProgressDialog = ShowProgress("Loading...");
        ApiService apiService = RestAdapter.getRestAdapter()
                .create(ApiService.class);
        // Retrofit returns at once and delivers success or failure through this callback, which on
        // Android runs on the main thread, so views are updated directly.
        apiService.GetProdEntries("R",new Callback<List<GetProdEntries>>() {
            @Override
            public void success(List<GetProdEntries> returnResponce, Response response) {

                responseList = returnResponce;
                // A null body leaves the previous count label and adapter in place; only the
                // dialog is dismissed.
                if (responseList != null) {
                    // For example a list of 12 entries sets the label to "12  Prinited Stickers"
                    // and toasts "12  Printed Stickers Found".
                    int IntCount = responseList.size();
                    textviewocunt.setText(IntCount + "  Prinited Stickers");
                    Toast.makeText(getApplicationContext(), IntCount + "  Printed Stickers Found", Toast.LENGTH_SHORT).show();
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(RePrintStickersActivity.this));
                    // The constructor takes an ArrayList, so this cast only succeeds when the
                    // deserialized list's runtime type is ArrayList.
                    mAdapter = new RePrintHeaderAdapter((ArrayList<GetProdEntries>) responseList, RePrintStickersActivity.this);
                    mRecyclerView.setAdapter(mAdapter);
                }
                myProgressDialog.dismiss();
            }

            @Override
            public void failure(RetrofitError retrofitError) {

                // Any failure without a decodable error body, such as a timeout, gives null here;
                // the failure's own message is shown then.
                ErrorResponse errorResponse = (ErrorResponse) retrofitError.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    myProgressDialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        String msg = errorResponse.getMessage();
                        // Compared ignoring case; this reply hides the Next button and the list
                        // before showing the dialog, and the toast below still appears.
                        if (msg.equalsIgnoreCase("No Records Found!")) {
                            btnShow.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                            EmptyRecords();
                        }
                        Toast.makeText(getApplicationContext(), msg,
                                Toast.LENGTH_SHORT).show();

                        // An expired session shows the message a second time, opens LoginActivity
                        // and finishes this screen so that back does not return to it.
                        if (msg.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), retrofitError.getMessage(), Toast.LENGTH_SHORT).show();
                }
                myProgressDialog.dismiss();
            }
        });

    }

    /**
     * Shown only for the no-records reply, with a two-line title split by a newline. Because
     * setCancelable(false) stops back and outside taps from closing it, the negative button is the
     * only way out. That button just cancels the dialog, and nothing is reloaded.
     */
    public void EmptyRecords() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Oops No Records Found !\n" + "\u0913\u0939 \u0930\u093F\u0915\u0949\u0930\u094D\u0921\u094D\u0938 \u0928\u0939\u0940\u0902 \u092E\u093F\u0932\u0947 !");
        builder.setIcon(R.drawable.smile);
        builder.setCancelable(false)
                .setNegativeButton("Try again/" + "\u092A\u0941\u0928\u0903 \u092A\u094D\u0930\u092F\u093E\u0938 \u0915\u0930\u0947\u0902",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });


        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void DetailedViewClicked(GetProdEntries dto) {

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Starts MenuActivity explicitly after the default back handling, then finishes this
        // screen.
        Intent obj = new Intent(getApplicationContext(), MenuActivity.class);
        startActivity(obj);
        finish();
    }
}
