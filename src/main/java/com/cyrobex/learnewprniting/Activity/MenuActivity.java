/*
 * Shows the sticker printing menu inside a collapsing toolbar with a backdrop image, then asks the
 * server for the user's rights and applies them. onCreate styles the toolbar and texts, wires the
 * refresh button and the three cards, loads the backdrop through Glide and calls GetUserRights
 * only when ConnectionDetector reports a connection. GetUserRights shows a progress dialog, sends
 * the "STICKERPRINT" request through the Retrofit ApiService and handles the reply in a callback.
 * On success the callback resets the stored VIEW, ADD and NORIGHTS values and then enables cards
 * and sets texts for each known auth code. On failure it shows the server's error message and
 * sends the user to login when the session is reported invalid.
 */
package com.cyrobex.learnewprniting.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cyrobex.learnewprniting.ApiService.ApiService;
import com.cyrobex.learnewprniting.BaseActivity.BaseActivity;
import com.cyrobex.learnewprniting.ConnectionDetector.ConnectionDetector;
import com.cyrobex.learnewprniting.DataHolder.DataHandler;
import com.cyrobex.learnewprniting.DataHolder.DataHolder;
import com.cyrobex.learnewprniting.LoginView.LoginActivity;
import com.cyrobex.learnewprniting.Model.MainModel.ConnectionStringResponse;
import com.cyrobex.learnewprniting.Model.MainModel.ErrorResponse;
import com.cyrobex.learnewprniting.R;
import com.cyrobex.learnewprniting.RestAdapter.RestAdapter;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MenuActivity extends BaseActivity {
    CardView crd_machine_report;
    CardView crd_line_report;
    CardView crd_assignmanpower;
    private TextToSpeech mTts;
    ImageView imageView;
    Typeface Font, FontBold;
    ImageView floating_action_button;
    String lStrEmployeeName = "";
    TextView txt_hdr_info, txt_hdr_desc, txt_header_mid1, txt_header_mid2, txt_desc_mid1, txt_desc_mid2;

    private ConnectionDetector connectionDetector;
    private DataHolder session;
    private DataHandler datHandler;
    String message = "";
    String lStrregId = "";
    String lStrAuthA12 = "", lStrAuthA15 = "";
    private ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Font = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        setContentView(R.layout.activity_menu);
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // The DataHolder is built from the activity itself, while DataHandler and
        // ConnectionDetector use the application context.
        session = new DataHolder(MenuActivity.this);
        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        // Each text appearance call replaces the previous one, so the styles in effect are the
        // ones set again after the title, ExpandedAppBar and CollapsedAppBar.
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBarPlus1);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBarPlus1);
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        collapsingToolbar.setExpandedTitleTypeface(Font);
        collapsingToolbar.setCollapsedTitleTypeface(Font);
        crd_assignmanpower = findViewById(R.id.crd_assignmanpower);
        crd_line_report = findViewById(R.id.crd_line_report);
        crd_machine_report = findViewById(R.id.crd_machine_report);
        imageView = findViewById(R.id.backdrop);
        floating_action_button = findViewById(R.id.floating_action_button);
        txt_hdr_info = findViewById(R.id.txt_hdr_info);
        txt_hdr_desc = findViewById(R.id.txt_hdr_desc);
        txt_header_mid1 = findViewById(R.id.txt_header_mid1);
        txt_header_mid2 = findViewById(R.id.txt_header_mid2);
        txt_desc_mid1 = findViewById(R.id.txt_desc_mid1);
        txt_desc_mid2 = findViewById(R.id.txt_desc_mid2);
        txt_hdr_info.setTypeface(FontBold);
        txt_hdr_desc.setTypeface(FontBold);
        txt_desc_mid1.setTypeface(Font);
        txt_header_mid1.setTypeface(FontBold);
        txt_header_mid2.setTypeface(FontBold);
        txt_desc_mid2.setTypeface(Font);
        collapsingToolbar.setTitle("Lear Item Sticker Printing");
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        // These texts are replaced a few lines below before onCreate returns, so the user sees the
        // later values. The rights callback may set the same values again.
        txt_hdr_info.setText("You Are Not Authorized User");
        txt_header_mid1.setText("You Are Not Authorized User");
        // Reloads this screen when online
        floating_action_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectionDetector.isConnectingToInternet()) {

                    Intent lObjintent = getIntent();
                    finish();
                    // finish is called before startActivity, so the old instance closes and the
                    // relaunched one, built from the same Intent and extras, takes its place on
                    // the back stack.
                    startActivity(lObjintent);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The backdrop is loaded on every onCreate, including each relaunch from the refresh
        // button.
        loadBackdrop();
        txt_hdr_info.setText("Lear Sticker Printing");
        txt_header_mid1.setText("Re-Print Sticker ");
        // The connection state is read twice. When offline, only the toast appears and no rights
        // request is sent; the refresh button is the only way shown to try again.
        if (!connectionDetector.isConnectingToInternet()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        if (connectionDetector.isConnectingToInternet()) GetUserRights();
        crd_assignmanpower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DailyReportEntryActivity.class);
                startActivity(i);
            }
        });
        // The machine report and line report cards both open RePrintDateActivity; only the assign
        // manpower card leads to DailyReportEntryActivity.
        crd_machine_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), RePrintDateActivity.class);
                startActivity(i);
            }
        });
        crd_line_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), RePrintDateActivity.class);
                startActivity(i);
            }
        });
    }

    private void loadBackdrop() {
        final String imgUrl = "https://images-na.ssl-images-amazon.com/images/I/21QrJCXR2WL.jpg";
        // Glide loads the image asynchronously and binds the request to this activity, so onCreate
        // does not wait for the download.
        Glide.with(MenuActivity.this).load(imgUrl).
                into(imageView);
    }
    /**
     * Sends the rights request for "STICKERPRINT" and applies the returned auth codes to the cards
     * and header texts. The progress dialog is created first so both callbacks can dismiss it, and
     * each callback ends with a dismiss whatever branch it took.
     */
    public void GetUserRights() {

        dialog = ShowProgress("Get Sites...");
        ApiService service = RestAdapter.getRestAdapter().create(ApiService.class);
        service.GetUserRights("STICKERPRINT", new Callback<List<ConnectionStringResponse>>() {
            @Override
            public void success(List<ConnectionStringResponse> connectionStringResponse, Response response) {
                // A null list skips the rights; the dialog is dismissed after this branch either
                // way.
                if (connectionStringResponse != null) {
                    dialog.dismiss();
                    // The three stored flags are cleared before the loop so values from an earlier
                    // reply do not carry over, and NORIGHTS stays empty unless this reply contains
                    // that code. For example, a reply of A12 and a15 enables crd_assignmanpower
                    // and stores "A12" in lStrAuthA12. The lowercase code also matches because of
                    // equalsIgnoreCase, so lStrAuthA15 holds "a15" exactly as received and
                    // NORIGHTS stays empty.
                    datHandler.addData("VIEW", "");
                    datHandler.addData("ADD", "");
                    datHandler.addData("NORIGHTS", "");
                    for (int i = 0; i < connectionStringResponse.size(); i++) {
                        // Each entry must have a non-null auth code, otherwise the first check throws.
                        // Matching ignores case, unknown codes are skipped, and a repeated code
                        // just reapplies the same settings.
                        String authCode = connectionStringResponse.get(i).getAuthCode();
                        if (authCode.equalsIgnoreCase("A12")) {
                            crd_assignmanpower.setEnabled(true);
                            txt_hdr_info.setText("Lear Sticker Printing");
                            lStrAuthA12 = authCode;
                        }else if (authCode.equalsIgnoreCase("A15")) {
                            crd_line_report.setEnabled(true);
                            txt_header_mid1.setText("Re-Print Sticker ");
                            lStrAuthA15 = authCode;
                        }else if (authCode.equalsIgnoreCase("NORIGHTS")) {
                            datHandler.addData("NORIGHTS", "NORIGHTS");
                        }
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // getBodyAs parses the error body into ErrorResponse. When there is no response
                // body, as with a network failure, the result is null and the callback only
                // dismisses the dialog.
                ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                if (errorResponse != null) {
                    dialog.dismiss();
                    if (errorResponse.getMessage() != null) {
                        message = errorResponse.getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        // Only this message, compared ignoring case, ends the screen. It is
                        // toasted a second time, the login screen is started and this activity
                        // finishes, so back does not return to this menu.
                        if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(i);
                            MenuActivity.this.finish();
                        }
                    }
                }
                dialog.dismiss();
            }
        });
    }
}
