/*
 * Collects a name, mobile number and address, checks them, and posts them with a device identifier
 * and a stored amount to a remote endpoint. onCreate wires the views. The submit listener checks
 * the fields, checks a preferences flag that opens or closes entry, then calls registerPassEntry,
 * which reports back through a ResponseCallback. The submitCount field is shared by the listener
 * and the dialog handlers, and it holds back a repeat request. READ_PHONE_STATE must already be
 * granted, since nothing here asks for it.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;

public class PassEntryActivityNondani_English extends AppCompatActivity {
    EditText nameInput;
    EditText mobileInput;
    EditText addressInput;
    EditText personCountInput;
    Sharedpreferances prefs;
    /**
     * Zero means a new request may be sent. Any other value means one is pending or its result
     * dialog is still open.
     */
    int submitCount = 0;
    /**
     * Read by registerPassEntry to get the device identifier sent with each entry.
     */
    TelephonyManager telephonyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_entry_home_nondani_english);
        prefs = new Sharedpreferances(this);
        personCountInput = findViewById(R.id.vyaktinchi_sankhya);
        mobileInput = findViewById(R.id.mobile);
        addressInput = findViewById(R.id.add);
        nameInput = findViewById(R.id.name);
        TextView submitButton = findViewById(R.id.save);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        Button bt_show = findViewById(R.id.bt_show);
        bt_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PassEntryActivityNondani_English.this, PassEntryActivityNondani_English_New_List_Show_Single.class));

            }
        });
        // Without READ_PHONE_STATE, onCreate returns before the submit listener is attached, so
        // the save view does nothing. The list button still works because it is wired above this
        // check.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Log.d("Ravi", String.valueOf(prefs.getIsPassEntry()));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry flag is read from preferences on every tap, so a change to it takes
                // effect without recreating the activity.
                if (prefs.getIsPassEntry()) {
                    Log.d("Ravi", String.valueOf(prefs.getIsPassEntry()));
                    // Checks run in order and stop at the first failure, so only one field shows
                    // an error at a time. For example, an empty name with a 9-character mobile
                    // marks only the name field.
                    if (nameInput.getText().toString().isEmpty()) {
                        nameInput.setError("Can't empty");
                    } else if (mobileInput.getText().toString().isEmpty()) {
                        mobileInput.setError("Can't empty");
                    } else if (mobileInput.getText().toString().length() < 10) {
                        mobileInput.setError("Mobile number can't less than 10 digit!");
                    } else if (addressInput.getText().toString().isEmpty()) {
                        addressInput.setError("Can't empty");
                    } else {
                        // Only the first tap sends a request; the counter is reset when the result dialog is dismissed or the request fails
                        if (submitCount == 0) {
                            registerPassEntry(PassEntryActivityNondani_English.this, mobileInput.getText().toString(), addressInput.getText().toString(), nameInput.getText().toString(), new ResponseCallback() {
                                @Override
                                public void onSuccess(String data) {
                                    // A reply body of exactly "0" is treated as a refusal. Any
                                    // other string, including an empty one, takes the success
                                    // path.
                                    if (data.equals("0")) {
                                        final NiftyDialogBuilder dialog = new CommanDialog(PassEntryActivityNondani_English.this).createTextDialog("Try again ");
                                        dialog.setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                submitCount = 0;
                                            }
                                        });
                                    } else {
                                        final NiftyDialogBuilder dialog = new CommanDialog(PassEntryActivityNondani_English.this).createPaymentDialog("Thanks for Registration...");
                                        dialog.setButton1Click(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                submitCount = 0;
                                                startActivity(new Intent(PassEntryActivityNondani_English.this, PassEntryActivityNondani_English_New_List_Show_Single.class));
                                            }
                                        });


                                        // Fields are cleared only on success, while the thanks
                                        // dialog is still showing. On the "0" and failure paths
                                        // the typed values stay, so the user can resubmit them.
                                        nameInput.setText("");
                                        mobileInput.setText("");
                                        addressInput.setText("");
                                    }
                                }

                                @Override
                                public void onFailure(String error) {
                                    submitCount = 0;
                                    Log.d("Ravi", error);
                                    final NiftyDialogBuilder dialog = new CommanDialog(PassEntryActivityNondani_English.this).createTextDialog("Try again ");
                                    dialog.setButton1Click(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            });
                        }
                        // This counts every tap that passes validation. Dismissing a result dialog
                        // or a failed request resets it to zero, so taps in between send no second request.
                        submitCount++;
                    }
                } else {
                    // The button handler is empty because AlertDialog closes itself when a button
                    // is pressed. No request is made and submitCount is not touched.
                    new AlertDialog.Builder(PassEntryActivityNondani_English.this)
                            .setMessage("Pass entry closed.")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            })
                            .show();

                }
            }
        });
    }

    /**
     * Sends one entry and calls the callback exactly once, with either the response body or the
     * exception text. The context is used only for the Ion request, while permissions and
     * resources come from this activity.
     */
    public void registerPassEntry(Context context, String mobile, String add, String name, final ResponseCallback callback) {
        // If the permission is missing, the method returns without calling the callback.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String imei;
        try {
            // If the platform refuses device-id access with a SecurityException, the per-device
            // ANDROID_ID from secure settings is sent in the "imei" field instead.
            imei = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // The endpoint is the base URL string resource plus a fixed path. The fields go as form
        // body parameters, and Amount is the stored value turned into text.
        Ion.with(context)
                .load(getString(R.string.url1) + "/InsertPassentry_English")
                .setBodyParameter("mobile", mobile.toString())
                .setBodyParameter("add", add.toString())
                .setBodyParameter("name", name.toString())
                .setBodyParameter("imei", imei)
                .setBodyParameter("Amount", String.valueOf(prefs.getAmountPassEntry()))
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // Ion delivers the callback on the main thread by default, which is why
                        // the handlers can build dialogs and edit views directly. A null callback
                        // means the result is dropped.
                        if (e != null) {
                            if (callback != null)
                                callback.onFailure(e.toString());
                        } else {
                            if (callback != null)
                                callback.onSuccess(result);
                        }
                    }
                });

    }
}
