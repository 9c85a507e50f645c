/*
 * Registration form that posts name, mobile, address, a device id and a stored amount to a server
 * endpoint. onCreate wires a button to a list screen, and then wires save only when
 * READ_PHONE_STATE is already granted. Save checks a preferences flag, validates the fields in
 * order and calls submitEntry, which reports the Ion result through ResponseCallback. submitCount
 * is shared between the save handler and the reply dialogs and blocks repeat requests while one is
 * pending or its dialog is open. A successful reply clears the form, and its dialog leads to the
 * list screen.
 */
package com.norravo.krushik.PassEntry;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;

public class PassEntryActivityNondani extends AppCompatActivity {
    EditText nameInput,mobileInput,addressInput,personCount;
    Sharedpreferances preferences;
    TelephonyManager telephonyManager;
    /**
     * 0 means a new request may be sent. The save handler raises it on every valid tap, and the
     * reply dialogs or onFailure set it back to 0.
     */
    int submitCount=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_entry_home_nondani);

        preferences = new Sharedpreferances(PassEntryActivityNondani.this);

        personCount=findViewById(R.id.vyaktinchi_sankhya);
        mobileInput=findViewById(R.id.mobile);
        addressInput=findViewById(R.id.add);
        nameInput=findViewById(R.id.name);

        Button save=findViewById(R.id.save);

        // Kept in a field for submitEntry, which reads the device id from it.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        Button englishshow=findViewById(R.id.bt_show);

        englishshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PassEntryActivityNondani.this,PassEntryActivityNondani_English_New_List_Show_Single.class));
            }
        });

        // Without this permission, onCreate returns here and save gets no click listener. The
        // list-screen button wired above still works.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED)
        {
            return;
        }
        
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // When getIsPassEntry is false, the handler shows the closed-entry dialog instead
                // of validating.
                if(preferences.getIsPassEntry()) {

                    // Checks stop at the first failing field, so each tap shows at most one error.
                    // For example, a 9-character mobile fails the length check and the address is
                    // never examined.
                    if (nameInput.getText().toString().isEmpty()) {
                        nameInput.setError("Can't empty");
                    } else if (mobileInput.getText().toString().isEmpty()) {
                        mobileInput.setError("Can't empty");
                    } else if (mobileInput.getText().toString().length() < 10) {
                        mobileInput.setError("Mobile number can't less than 10 digit!");
                    }
                    else if (addressInput.getText().toString().isEmpty()) {
                        addressInput.setError("Can't empty");
                    } else {
                        // Only the first tap sends a request until a dialog resets the counter.
                        if (submitCount == 0) {
                            // Arguments are passed in mobile, address, name order to match
                            // submitEntry's parameters.
                            submitEntry(PassEntryActivityNondani.this, mobileInput.getText().toString(), addressInput.getText().toString(), nameInput.getText().toString(), new ResponseCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    // A body of exactly "0" is treated as a rejected entry. Any
                                    // other string, including an empty one, is treated as success.
                                    if (result.equals("0")) {
                                        final NiftyDialogBuilder dialog = new CommanDialog(PassEntryActivityNondani.this).createTextDialog("Try again ");
                                        dialog.setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                // The counter resets only when the user closes the
                                                // dialog, so taps made while it is open send
                                                // nothing.
                                                submitCount = 0;

                                            }
                                        });

                                    } else {
                                        final NiftyDialogBuilder dialog = new CommanDialog(PassEntryActivityNondani.this).createPaymentDialog("नोंदणी केल्याबद्दल धन्यवाद.");
                                        dialog.setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                submitCount = 0;
                                                startActivity(new Intent(PassEntryActivityNondani.this,PassEntryActivityNondani_English_New_List_Show_Single.class));

                                            }
                                        });
                                        // Fields are cleared at once, before the thank-you dialog
                                        // is closed.
                                        nameInput.setText("");
                                        mobileInput.setText("");
                                        addressInput.setText("");

                                    }

                                }

                                @Override
                                public void onFailure(String result) {
                                    // The counter resets before the dialog shows, so, unlike the
                                    // "0" reply, a new tap can resend even while this dialog is
                                    // open.
                                    submitCount = 0;
                                    final NiftyDialogBuilder dialog = new CommanDialog(PassEntryActivityNondani.this).createTextDialog("Try again ");
                                    dialog.setButton1Click(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            });
                        }
                        // This runs on every valid tap, including taps that sent no request, so
                        // the counter can pass 1 until it is reset.
                        submitCount++;
                    }
                }else{
                    new AlertDialog.Builder(PassEntryActivityNondani.this)
                            .setMessage("Pass entry closed.")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                }
            }
        });
    }

    public void submitEntry(Context context, String mobile, String add, String name, final ResponseCallback responseCallback)
    {
        // Checked again because the permission can change after onCreate. If it is missing here,
        // no request is sent and neither callback method runs.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED)
        {
            return;
        }
        String imei;
        try {
            // getDeviceId may throw SecurityException, and the catch falls back to the ANDROID_ID
            // secure setting so imei still gets a value.
            imei = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Target is the url1 string resource plus the endpoint path. Amount is the stored
        // pass-entry amount turned into a string.
        Ion.with(context)
                .load(getString(R.string.url1)+"/InsertPassentry_Marathi")
                .setBodyParameter("mobile",mobile.toString())
                .setBodyParameter("add",add.toString())
                .setBodyParameter("name",name.toString())
                .setBodyParameter("imei",imei)
                .setBodyParameter("Amount",String.valueOf(preferences.getAmountPassEntry()))
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String s) {
                        // An exception becomes onFailure with its text; otherwise the raw response
                        // string goes to onSuccess. A null callback is skipped in both cases.
                        if(e!=null){
                            if (responseCallback != null) {
                                responseCallback.onFailure(e.toString());
                            }
                        }else {
                            if (responseCallback != null) {
                                responseCallback.onSuccess(s);
                            }
                        }
                    }
                });
    }
}
