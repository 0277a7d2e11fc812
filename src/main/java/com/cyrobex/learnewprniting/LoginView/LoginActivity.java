/*
 * Checks that both fields are filled and that a network is up, then posts user code, password and
 * device id. On success it shows the server's message, stores the user code, opens
 * PrintListActivity and finishes itself. On failure it hands over to ShowFailure.
 */
package com.cyrobex.learnewprniting.LoginView;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrobex.learnewprniting.ApiService.ApiService;
import com.cyrobex.learnewprniting.BaseActivity.BaseActivity;
import com.cyrobex.learnewprniting.ConnectionDetector.ConnectionDetector;
import com.cyrobex.learnewprniting.DataHolder.DataHandler;
import com.cyrobex.learnewprniting.Model.MainModel.LoginResponse;
import com.cyrobex.learnewprniting.Print.PrintListActivity;
import com.cyrobex.learnewprniting.R;
import com.cyrobex.learnewprniting.RestAdapter.RestAdapter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The launcher: logs the user in with user code, password and device id, stores the user code
 * under "UserCode" and opens the printer list. Every screen returns here when the server answers
 * that the session is invalid.
 */
public class LoginActivity extends BaseActivity {
    private EditText edtUserCode, edtPassword;
    private Button btnLogin;
    private DataHandler datHandler;
    private ConnectionDetector connectionDetector;
    private ProgressDialog dialog;
    /**
     * The device's ANDROID_ID, sent with every login.
     */
    String DeviceID = "";

    private void assignViews() {
        edtUserCode = findViewById(R.id.edt_UserCode);
        edtPassword = findViewById(R.id.edt_Password);
        btnLogin = findViewById(R.id.btn_Login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // No back arrow, because this is the first screen.
        setHeader("Login", true, false);
        assignViews();
        datHandler = new DataHandler(getApplicationContext());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        DeviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lStrUserCode = edtUserCode.getText().toString();
                String lStrPassword = edtPassword.getText().toString();
                // Checks only for an empty string, so whitespace-only input is accepted.
                if (lStrUserCode.equalsIgnoreCase("")) {
                    edtUserCode.setError("Enter User Code");
                } else if (lStrPassword.equalsIgnoreCase("")) {
                    // Clears the earlier user-code error before flagging the password.
                    edtUserCode.setError(null);
                    edtPassword.setError("Enter Password");
                } else if (connectionDetector.isConnectingToInternet()) {
                    edtUserCode.setError(null);
                    edtPassword.setError(null);
                    Login(lStrUserCode, lStrPassword);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The user code is final because the success callback stores it.
     */
    public void Login(final String lStrUserCode, String lStrPassword) {
        dialog = ShowProgress("Logging In...");
        ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
        apiService.postUserDetail(lStrUserCode, lStrPassword, DeviceID, new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {
                // Closed before anything else, whether or not a message came back.
                dialog.dismiss();
                if (loginResponse != null && loginResponse.getMessage() != null) {
                    Toast.makeText(getApplicationContext(), loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Stored on every success call, which Retrofit makes for any 2xx answer, whatever
                // the message says.
                datHandler.addData("UserCode", lStrUserCode);
                Intent intent = new Intent(getApplicationContext(), PrintListActivity.class);
                startActivity(intent);
                // Finishing removes the login screen from the back stack, so Back from the printer
                // list does not return here.
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                // ShowFailure closes the dialog; an invalid-session message reopens this same
                // screen.
                ShowFailure(error, dialog);
            }
        });
    }
}
