/*
 * Acts as the launch screen, which either goes straight to the main screen or links the device to
 * a mobile number. onCreate requests phone and SMS permissions, picks a device id and reads the
 * user preference; if that value is not the literal "UserIDForTra", it opens Main2ActivityNew at
 * once. Otherwise, when a network is present, a dialog asks for a mobile number, and its button
 * sends the number and device id to the server through checkMobile. handleMobileCheck uses the
 * first item of the reply to choose what comes next: "Match" saves the profile and moves on, "NEW"
 * opens JsonCityResponse, and "Yes" shows an OTP dialog that saves the profile once the typed code
 * equals the one in the reply.
 */
package com.norravo.krushik.home;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.api.KrushikApi;
import com.norravo.krushik.api.RetrofitClient;
import com.norravo.krushik.entity.checkMobile.CheckMobileItem;
import com.norravo.krushik.entity.checkMobile.ResponseCheckMobile;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.menu.MyPorfileActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OnStart extends Activity {
    Sharedpreferances prefs;
    Intent nextIntent;
    KrushikApi api;
    ProgressDialog progressDialog;
    /**
     * Points at the mobile-number box of the first dialog; after a "Yes" reply it is pointed at
     * the box of the OTP dialog.
     */
    EditText mobileField;

    DBHelper dbHelper;
    /**
     * Set once in onCreate and sent with every mobile check.
     */
    String deviceId;
    String savedUserId;
    /**
     * Holds the running mobile-check request so that a new check or onDestroy can cancel it.
     */
    Disposable checkDisposable;

    private static String[] requiredPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
            Manifest.permission.SEND_SMS
    };

    /**
     * Asks for all four permissions together when any one of them is missing, using request code
     * 1; the call returns before the user answers.
     */
    public static void checkAndRequestPermissions(Activity context) {
        int phonePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        int readSMSPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_SMS);
        int receiveSMSPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS);
        int sendSMSPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS);
        if (phonePermission != PackageManager.PERMISSION_GRANTED ||
                readSMSPermission != PackageManager.PERMISSION_GRANTED ||
                receiveSMSPermission != PackageManager.PERMISSION_GRANTED ||
                sendSMSPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, requiredPermissions, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_start);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        checkAndRequestPermissions(this);
        api = RetrofitClient.getInstance(this).create(KrushikApi.class);
        prefs = new Sharedpreferances(OnStart.this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("लोडिंग होत आहे...");

        // API levels above 28 are Android 10 and later, where ordinary apps cannot read the IMEI,
        // so ANDROID_ID is used there.
        if (Build.VERSION.SDK_INT > 28) {
            deviceId = Settings.Secure.getString(OnStart.this.getContentResolver(), Settings.Secure.ANDROID_ID);
            Log.d("deviceid", deviceId);

        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();

        } else {
            deviceId = Settings.Secure.getString(OnStart.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        dbHelper = DBHelper.getInstance(getApplicationContext());
        savedUserId = dbHelper.getProfileDeviceId();

        // Any stored value other than this literal counts as a signed-in user; finish removes this
        // screen from the back stack.
        if (!prefs.getUserForTra().toString().equals("UserIDForTra"))

        {
            startActivity(new Intent(OnStart.this, Main2ActivityNew.class));
            finish();
        } else {
            if (isNetworkAvailable()) {

                final NiftyDialogBuilder dialogBuilder = new CommanDialog(this).createLayoutDialogAltColor(R.layout.dialog_layout_mobile);
                mobileField = (EditText) dialogBuilder.findViewById(R.id.mobile);
                Button otpButton = (Button) dialogBuilder.findViewById(R.id.otpButton);


                otpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only emptiness is checked; the number's length and digits go to the
                        // server unchanged.
                        if (mobileField.getText().toString().isEmpty()) {
                            mobileField.setError("Please Enter Mobile Number");
                        } else {
                            checkMobile(mobileField.getText().toString(), deviceId);
                        }
                    }
                });
            } else {
                // Without a network no dialog is built, so the user stays on this screen until it
                // is opened again.
                Toast.makeText(getApplicationContext(), "NO NETWORK FOUND", Toast.LENGTH_SHORT).show();
            }
        }


    }

    public void checkMobile(String mobileNumber, String deviceId) {
        progressDialog.show();

        // Disposing the earlier subscription means repeated taps leave only the latest request
        // running, so only its reply reaches handleMobileCheck.
        if (checkDisposable != null) {
            checkDisposable.dispose();
        }
        // The request runs on an io thread, and results come back on the main thread, where the
        // dialogs and preferences are used.
        checkDisposable = api.checkMobile(mobileNumber, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleMobileCheck(response), error -> onCheckError(error));
    }

    @Override
    protected void onDestroy() {
        // Cancels a request still in flight so its callback does not run against this finished
        // activity, and dismisses the progress dialog so its window is not left attached.
        if (checkDisposable != null) {
            checkDisposable.dispose();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void onCheckError(Throwable th) {
        // The mobile dialog stays open, so the user can tap the button again.
        progressDialog.dismiss();
        Toast.makeText(OnStart.this, "Unable to check mobile number, please try again", Toast.LENGTH_SHORT).show();


    }

    private void handleMobileCheck(ResponseCheckMobile response) {
        progressDialog.dismiss();
        // Only the first item of the reply is read, and the list must hold at least one. A msg
        // other than "Match", "NEW" or "Yes" only closes the progress dialog.
        if (response.getCheckMobile().get(0).getMsg().equals("Match")) {
            CheckMobileItem item = response.getCheckMobile().get(0);
            // mobileField still points at the first dialog here, so the typed number is saved as
            // the user.
            prefs.setUser(mobileField.getText().toString());
            // Storing the item id here makes the check in onCreate skip the login dialog on later
            // launches.
            prefs.setUserForTra(String.valueOf(item.getItemId()));
            prefs.setFlag("1");
            prefs.setFName(item.getFirstName());
            prefs.setLName(item.getLastName());
            prefs.setCityName(item.getTaluka());
            prefs.setCity(item.getCityId());

            YojanaData data = new YojanaData();
            data.deviceId = item.getDeviceId();
            data.mobileNo = item.getMobNo();
            data.firstName = item.getFirstName();
            data.lastName = item.getLastName();
            data.cityName = item.getTaluka();
            data.profileCityCode = item.getCityId();

            dbHelper.insertProfile(data);

            System.out.println("COLUNM DATA i***********************" +data);
            startActivity(new Intent(OnStart.this, Main2ActivityNew.class));
            finish();
        } else if (response.getCheckMobile().get(0).getMsg().equals("NEW")) {
            // No profile is stored for "NEW"; only the typed number and the "New" marker are kept
            // before JsonCityResponse opens.
            prefs.setAppVersion("New");
            prefs.setUser(mobileField.getText().toString());
            nextIntent = new Intent(OnStart.this, JsonCityResponse.class);
            startActivity(nextIntent);
            finish();

        } else if (response.getCheckMobile().get(0).getMsg().equals("Yes")) {


            // The listener below captures response, so the code it compares against is the OTP
            // from this reply.
            final NiftyDialogBuilder dialogBuilder = new CommanDialog(this).createLayoutDialogAltColor(R.layout.otp);
            mobileField = (EditText) dialogBuilder.findViewById(R.id.mobile);
            Button otpButton = (Button) dialogBuilder.findViewById(R.id.otpButton);


            otpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mobileField.getText().toString().isEmpty()) {
                        mobileField.setError("Please Enter 4 digit Number");
                    } else {
                        // The typed text is trimmed before the comparison, e.g. "1234 " matches a
                        // reply OTP of "1234"; a wrong code only shows a toast and leaves the
                        // dialog open.
                        if (response.getCheckMobile().get(0).getOtp().equals(mobileField.getText().toString().trim())) {

                            CheckMobileItem item = response.getCheckMobile().get(0);
                            // mobileField now holds the OTP box, so the mobile comes from the reply
                            prefs.setUser(item.getMobNo());
                            prefs.setUserForTra(String.valueOf(item.getItemId()));
                            prefs.setFlag("1");

                            prefs.setFName(item.getFirstName());
                            prefs.setLName(item.getLastName());
                            prefs.setCityName(item.getTaluka());
                            prefs.setCity(item.getCityId());

                            YojanaData data = new YojanaData();
                            data.deviceId = item.getDeviceId();
                            data.mobileNo = item.getMobNo();
                            data.firstName = item.getFirstName();
                            data.lastName = item.getLastName();
                            data.cityName = item.getTaluka();
                            data.profileCityCode = item.getCityId();

                            dbHelper.insertProfile(data);

                            System.out.println("COLUNM DATA i***********************" +data);
                            Intent nextIntent = new Intent(OnStart.this, Main2ActivityNew.class);
                            startActivity(nextIntent);
                            finish();
                        } else {
                            Toast.makeText(OnStart.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        }
    }

    //to check whether internet is available or not
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only checks that an active network is reported; it does not test whether the server can
        // be reached.
        return (cm.getActiveNetworkInfo() != null);
    }
}
