package com.cyrobex.learnewprniting.BaseActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrobex.learnewprniting.LoginView.LoginActivity;
import com.cyrobex.learnewprniting.Model.MainModel.ErrorResponse;
import com.cyrobex.learnewprniting.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Base of every screen: fills the layout's vsHeader stub with the header bar.
 */
public class BaseActivity extends AppCompatActivity {
    /** The dialogs that ShowProgress showed; those still up are closed with the screen. */
    private final List<ProgressDialog> progressDialogs = new ArrayList<ProgressDialog>();

    /**
     * Inflates the vsHeader stub into a bar with the title and a back arrow that acts as Back; the
     * two flags show or hide those two.
     */
    public void setHeader(String title, boolean showTitle, boolean showBack) {
        // A ViewStub inflates only once, so each screen calls this once, after setContentView.
        View header = ((ViewStub) findViewById(R.id.vsHeader)).inflate();
        TextView txtTitle = header.findViewById(R.id.txt_header_title);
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

    /**
     * Shows a progress dialog the user cannot cancel; the request's callbacks dismiss it.
     */
    protected ProgressDialog ShowProgress(String message) {
        ProgressDialog dialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        dialog.setIndeterminate(true);
        // The user cannot close it; only the request's callbacks or onDestroy do.
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.show();
        // Dialogs stay in the list for the screen's whole life.
        progressDialogs.add(dialog);
        return dialog;
    }

    /**
     * Closes the progress dialogs still showing when the screen goes, so that their windows are
     * not leaked; a later dismiss from a callback then does nothing.
     */
    @Override
    protected void onDestroy() {
        // Dismissing a dialog already dismissed does nothing.
        for (ProgressDialog dialog : progressDialogs) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The failure branch of a request: shows the server's message, opens the login screen when the
     * session is invalid, and closes the request's progress dialog.
     */
    protected void ShowFailure(RetrofitError error, ProgressDialog dialog) {
        // Null when the failure has no response, as with no connection; then only the dialog is
        // closed.
        ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
        if (errorResponse != null && errorResponse.getMessage() != null) {
            String message = errorResponse.getMessage();
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            // The text must match exactly, apart from case.
            if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                // Finished so that Back from the login screen does not return here.
                finish();
            }
        }
        dialog.dismiss();
    }
}
