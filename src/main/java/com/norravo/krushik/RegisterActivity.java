/*
 * Registers a user from a username and a password typed twice. The click handler checks that both
 * password fields match and sends "username,password" through DataHandler.fetchStock against the
 * url_myrhm resource. It then reads a numeric id from the reply up to its first "@". A positive id
 * shows a success toast; anything else, including any exception, shows a retry toast.
 */
package com.norravo.krushik;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class RegisterActivity extends Activity {
	String password = null;
	String payload;
	String trimmedPayload;
	  @Override
	  protected void onStart() {
	        super.onStart();

	        // permitAll turns off every StrictMode check on the main thread, where the click
	        // handler's synchronous fetchStock call runs.
	        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
	                .permitAll().build();
	        StrictMode.setThreadPolicy(policy);

	        Boolean isInternetPresent = false;
	        isInternetPresent = new ConnectionDetector(getApplicationContext())
	                .isInternetAvailable();
	    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		Button button1 = (Button) findViewById(R.id.btn_insert);
		button1.setOnClickListener(new View.OnClickListener() {
			// These lookups run once, when the listener object is built in onCreate, so the layout
			// must already be set.
			EditText ed_interest = (EditText) findViewById(R.id.ed_userName);
			EditText ed_king_size = (EditText) findViewById(R.id.ed_password);
			EditText ed_quen_size = (EditText) findViewById(R.id.ed_confirmpassword);
			final String pass = ed_king_size.getText().toString();
			final String cpass = ed_quen_size.getText().toString();

			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) {
				try {
				password = ed_king_size.getText().toString();
				if (!password.equals(ed_quen_size.getText().toString())) {
					Toast.makeText(getApplicationContext(), "Password and confirm password do not match", Toast.LENGTH_LONG).show();
					return;
				}
				// Example: user "ravi" and password "abc" give "ravi,abc@"; the next line drops
				// that last character, sending "ravi,abc".
				payload = 
						 
								ed_interest.getText().toString() + "," + password.toString() + "@";
				trimmedPayload = payload.substring(0, payload.length() - 1);
				 DataHandler d = new DataHandler();
				 d.baseUrl = getString(R.string.url_myrhm);
				 String reply = d.fetchStock(trimmedPayload.toString());				
				int registrationId = 0;
				// Takes the text before the first "@": a reply of "42@ok" gives 42. A reply
				// without "@" makes substring throw and non-numeric text makes parseInt throw;
				// both are caught below and show the retry toast.
				registrationId=Integer.parseInt(reply.substring(0, reply.indexOf("@")).toString());
				// Zero or a negative id counts as failure.
				if(registrationId>0)
					
				{Toast.makeText(getApplicationContext(), registrationId+"-Register Successfully", Toast.LENGTH_LONG).show();					
					
				}
				else
				{

					Toast.makeText(getApplicationContext(),"Please Try Again....",Toast.LENGTH_LONG).show();
				}
				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(),"Please Try Again....", Toast.LENGTH_LONG).show();
				}
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.register, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
