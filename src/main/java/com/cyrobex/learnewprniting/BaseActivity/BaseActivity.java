package com.cyrobex.learnewprniting.BaseActivity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.cyrobex.learnewprniting.R;

/**
 * Base of every screen: fills the layout's vsHeader stub with the header bar.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Inflates the vsHeader stub into a bar with the title and a back arrow that acts as Back; the
     * two flags show or hide those two.
     */
    public void setHeader(String title, boolean showTitle, boolean showBack) {
        View header = ((ViewStub) findViewById(R.id.vsHeader)).inflate();
        TextView txtTitle = (TextView) header.findViewById(R.id.txt_header_title);
        txtTitle.setText(title);
        txtTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        View back = header.findViewById(R.id.txt_header_back);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
