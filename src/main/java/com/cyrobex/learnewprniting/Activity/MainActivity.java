/*
 * Builds the menu screen. It loads the two DroidSerif typefaces from assets, inflates
 * activity_main, finds the tile views and gives their labels the bold face, then reads the stored
 * "regId" and "SiteCode" values through DataHandler and shows the site code in header_main. The
 * first three tiles open the daily report entry, view and verify screens, each tap starting the
 * target activity from the application context. The setup must run in the order shown: the view
 * lookups need the inflated layout, and the font step needs both the loaded faces and the found
 * views.
 */
package com.cyrobex.learnewprniting.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrobex.learnewprniting.BaseActivity.BaseActivity;
import com.cyrobex.learnewprniting.ConnectionDetector.ConnectionDetector;
import com.cyrobex.learnewprniting.DataHolder.DataHandler;
import com.cyrobex.learnewprniting.R;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MenuActivity";
    private LinearLayout lytComponent;
    CardView crd_machine_report;
    CardView crd_line_report;
    CardView crd_assignmanpower;
    private TextToSpeech mTts;
    ImageView imageView;
    /**
     * Both faces are created once in onCreate, before the layout is inflated, so FontBold is ready
     * when assignFonts runs a few steps later.
     */
    Typeface Font, FontBold;
    ImageView floating_action_button;
    String lStrEmployeeName = "";
    TextView Txt_WelocmeInFo;
    TextView txt_hdr_info, txt_hdr_desc, txt_header_mid1, txt_header_mid2, txt_desc_mid1, txt_desc_mid2;


    private ConnectionDetector connectionDetector;

    /**
     * Gives access to values saved earlier in the app's stored data; created in onCreate from the
     * application context and read once there for regId and SiteCode.
     */
    private DataHandler datHandler;
    String lStrCCCompany = "";
    String message = "";
    String lStrRegistration_Id = "";
    String lStrregId = "";
    String lStrAuthA12 = "", lStrAuthA15 = "";
    String lStrRegIdDB = "";
    private LinearLayout lytCapitla;
    private LinearLayout lytReworking;
    private LinearLayout lyt_Returnable;
    private LinearLayout lytNonReturnable;
    private LinearLayout lytMahcineMain;

    private ImageView imageViewComponent;
    private TextView textViewComponent;
    private ImageView imageViewReworking;
    private TextView textViewReworking;
    private ImageView imageViewCapitla;
    private TextView textViewCapitla;
    private ImageView imageViewReturnable;
    private TextView textViewReturnable;
    private ImageView imageViewNonReturnable;
    private TextView textViewNonReturnable;

    private ProgressDialog dialog;
    private ProgressDialog pdialog;
    private TextToSpeech tts;
    private ViewStub vsHeader;


    /**
     * Looks up the header stub and the five tile layouts with their icons and labels. It must run
     * after setContentView, because before that findViewById finds nothing and every field here
     * would stay null.
     */
    private void assignViews() {

        vsHeader = findViewById(R.id.vsHeader);

        // The ids pair up per tile: lyt_Component goes with imageView_Component and
        // textView_Component, and the same pattern holds for Reworking, Capitla, Returnable and
        // nonReturnable.
        lytComponent = findViewById(R.id.lyt_Component);
        imageViewComponent = findViewById(R.id.imageView_Component);
        textViewComponent = findViewById(R.id.textView_Component);

        lytReworking = findViewById(R.id.lyt_Reworking);
        imageViewReworking = findViewById(R.id.imageView_Reworking);
        textViewReworking = findViewById(R.id.textView_Reworking);

        lytCapitla = findViewById(R.id.lyt_Capitla);
        lyt_Returnable = findViewById(R.id.lyt_Returnable);

        imageViewCapitla = findViewById(R.id.imageView_Capitla);
        textViewCapitla = findViewById(R.id.textView_Capitla);
        imageViewReturnable = findViewById(R.id.imageView_Returnable);
        textViewReturnable = findViewById(R.id.textView_Returnable);

        lytNonReturnable = findViewById(R.id.lyt_nonReturnable);
        imageViewNonReturnable = findViewById(R.id.imageView_Non_Returnable);
        textViewNonReturnable = findViewById(R.id.textView_Non_Returnable);

    }

    /**
     * Applies FontBold to the five tile labels. It depends on assignViews having filled the text
     * view fields, otherwise the first call throws a NullPointerException.
     */
    private void assignFonts() {
        textViewComponent.setTypeface(FontBold);
        textViewReworking.setTypeface(FontBold);
        textViewCapitla.setTypeface(FontBold);
        textViewReturnable.setTypeface(FontBold);
        textViewNonReturnable.setTypeface(FontBold);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Font = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");
        // The layout has to be set before assignViews and the header lookup below, since both
        // search the inflated view tree.
        setContentView(R.layout.activity_main);

        setHeader("Menu Screen ", true, true);
        assignViews();
        assignFonts();
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        // SiteCode becomes the header text a few lines below. regId is kept in a field, and what
        // comes back for a key that was never stored depends on DataHandler.
        lStrregId = datHandler.getData("regId");
        lStrCCCompany = datHandler.getData("SiteCode");
        TextView header = findViewById(R.id.header_main);
        header.setText(lStrCCCompany);
        // Tile to screen mapping: Component opens DailyReportEntryActivity, Reworking opens
        // ViewDailyReportActivity and Capitla opens VerifyDailyReportActivity.
        lytComponent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DailyReportEntryActivity.class);
                startActivity(i);
            }
        });
        lytReworking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ViewDailyReportActivity.class);
                startActivity(i);
            }
        });
        lytCapitla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), VerifyDailyReportActivity.class);
                startActivity(i);
            }
        });
        lyt_Returnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        lytNonReturnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }





}
