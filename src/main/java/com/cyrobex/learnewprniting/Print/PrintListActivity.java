/*
 * Shows a printer spinner filled by a remote call. On Save, it hands the chosen name to
 * DataHandler under the key "Printer" and opens MenuActivity. onCreate binds views and fonts, then
 * calls GetPrinterList only when ConnectionDetector reports a connection. The success callback
 * installs a PrinterAdapter on Spn_Printer, and the failure callback toasts the server's message
 * and returns to LoginActivity on an invalid-session reply. The active selection listener records
 * the picked text in lStrSpinnerSlectreditem, which Save reads.
 */
package com.cyrobex.learnewprniting.Print;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrobex.learnewprniting.Activity.MenuActivity;
import com.cyrobex.learnewprniting.Adapter.PrinterAdapter;
import com.cyrobex.learnewprniting.ApiService.ApiService;
import com.cyrobex.learnewprniting.BaseActivity.BaseActivity;
import com.cyrobex.learnewprniting.ConnectionDetector.ConnectionDetector;
import com.cyrobex.learnewprniting.DataHolder.DataHandler;
import com.cyrobex.learnewprniting.LoginView.LoginActivity;
import com.cyrobex.learnewprniting.Model.MainModel.ErrorResponse;
import com.cyrobex.learnewprniting.Model.PrinterList;
import com.cyrobex.learnewprniting.R;
import com.cyrobex.learnewprniting.RestAdapter.RestAdapter;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PrintListActivity extends BaseActivity {
	private ViewStub vsHeader;
	private TextView txtHeader;
	private TextView  txtPrinter;
	private Button btnSave;


	private Spinner SpnCompany, Spn_Printer;

	PrinterAdapter mySpnAdpter;
	/**
	 * Keeps the list from the last successful load; the listeners read items through
	 * Spn_Printer.getItemAtPosition instead of this field.
	 */
	private List<PrinterList> pPrinterList;

	private ProgressDialog dialog;
	private DataHandler datHandler;
	private ConnectionDetector connectionDetector;
	Typeface FontMedium, FontSemiBold;// semi bold: DroidSerif-Bold.ttf, medium: DroidSerif-Regular.ttf

	/**
	 * Last error message taken from a failed printer-list call; it stays empty until the failure
	 * callback parses one.
	 */
	String  message = "";

	/**
	 * Binds the header and Save views, so it must run after setContentView; Spn_Printer is bound
	 * separately in onCreate.
	 */
	private void assignViews() {
		vsHeader = findViewById(R.id.vsHeader);
		txtHeader = findViewById(R.id.txt_Header);

		txtPrinter = findViewById(R.id.txt_Printer);
		btnSave = findViewById(R.id.btnSave);

	}

	/**
	 * Starts the request and returns at once, and the dialog from ShowProgress stays up until a
	 * callback dismisses it. Spn_Printer must already be bound, because the success callback sets
	 * its adapter.
	 */
	public  void  GetPrinterList(){


		dialog = ShowProgress("Loading...");


		final ApiService apiService = RestAdapter.getRestAdapter().create(ApiService.class);
		apiService.GetPrinterList(new Callback<List<PrinterList>>() {
			@Override
			public void success(List<PrinterList> printerLists, Response response) {
				pPrinterList = printerLists;
				mySpnAdpter = new PrinterAdapter(PrintListActivity.this, android.R.layout.simple_list_item_1, printerLists);
				Spn_Printer.setAdapter(mySpnAdpter);

				dialog.dismiss();

			}

			@Override
			public void failure(RetrofitError error) {
				// When getBodyAs gives null, the guard below is skipped and only the dismiss at
				// the end runs.
				ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
				if (errorResponse != null) {
					 dialog.dismiss();
					if (errorResponse.getMessage() != null) {
						message=errorResponse.getMessage();
						Toast.makeText(PrintListActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
						// Only this exact text, compared ignoring case, sends the user to
						// LoginActivity and closes this screen; any other message is only toasted.
						if (message.equalsIgnoreCase("Invalid Session. Please try to login again.")) {
							Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
							Intent intent = new Intent(PrintListActivity.this.getApplicationContext(), LoginActivity.class);
							PrintListActivity.this.startActivity(intent);
							PrintListActivity.this.finish();
						}
					}

				}
				dialog.dismiss();
			}
		});

	}

	/**
	 * Text of the most recently selected printer; it starts empty, and Save does nothing while it
	 * is empty.
	 */
	String lStrSpinnerSlectreditem = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FontMedium = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
		FontSemiBold = Typeface.createFromAsset(getAssets(), "DroidSerif-Bold.ttf");

		setContentView(R.layout.activity_print_list);

		assignViews();

		setHeader("Printer List", true, true);
		datHandler = new DataHandler(getApplicationContext());
		connectionDetector = new ConnectionDetector(getApplicationContext());

		Spn_Printer = findViewById(R.id.Spn_Printer);
		txtHeader.setTypeface(FontSemiBold);

		txtPrinter.setTypeface(FontMedium);
		btnSave.setTypeface(FontMedium);


		// Without a connection no request is made, so the spinner gets no adapter and this field
		// stays empty.
		if (connectionDetector.isConnectingToInternet()) {
			GetPrinterList();
		}else{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
		}


		Spn_Printer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
				Log.i("Test", "onItemSelected i : " + i);

				  String listItemName=((PrinterList)Spn_Printer.getItemAtPosition(i)).getText();

				if(! listItemName.equalsIgnoreCase("")) {
					datHandler.addData("Printer", listItemName);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.i("Test", "onItemSelected  : " + parent);
			}
		});

		Spn_Printer.setSelection(0,false);

		// Replaces the listener above: the selection is only saved when the save button is pressed
		Spn_Printer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
				Log.i("Test", "onItemSelected i : " + i);

				// Overwrites the previous choice on every selection, so Save uses whichever entry
				// was picked last.
				lStrSpinnerSlectreditem=((PrinterList)Spn_Printer.getItemAtPosition(i)).getText();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Log.i("Test", "onItemSelected  : " + parent);
			}
		});

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stores the text under the same "Printer" key the first listener used, then
				// starts MenuActivity; this activity is not finished, so it stays on the back
				// stack.
				if(!lStrSpinnerSlectreditem.equalsIgnoreCase("")) {
					datHandler.addData("Printer", lStrSpinnerSlectreditem);

					Intent intent = new Intent(PrintListActivity.this.getApplicationContext(), MenuActivity.class);

					PrintListActivity.this.startActivity(intent);
				}
			}
		});

	}
}
