/*
 * Drives phone-number sign-in. On start it asks for the phone and SMS permissions. When the button
 * is tapped with at least ten characters entered, it subscribes to an FCM topic and sends the
 * number, device ID and FCM token to the server's insertprofile endpoint. A status of 1 opens the
 * OTP dialog, whose button sends the typed code to checkOtp. A successful check sends a new user
 * (null CityId) to the profile screen; otherwise it saves the returned profile to preferences and
 * the local database and opens the home screen.
 */
package com.norravo.krushik.fcm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.home.Main2Activity;
import com.norravo.krushik.menu.MyPorfileActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Main-screen number field; it is read again when the OTP is verified and when the user is
     * saved, so its text at that moment is what gets stored.
     */
    EditText mobileField;

    ProgressDialog progressDialog;
    Sharedpreferances sharedPrefs;
    /**
     * Built once in onCreate; its button listener is reassigned after every registration reply, so
     * the latest reply decides whether the button verifies or only closes.
     */
    Dialog otpDialog;
    DBHelper dbHelper;
    /**
     * Requested as one group: requestPermissions passes all four even when only one is missing.
     */
    private static String[] PERMISSIONS = {
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.RECEIVE_SMS,
            android.Manifest.permission.READ_SMS,
            android.Manifest.permission.SEND_SMS
    };

    /**
     * Checks each permission separately and, if any is not granted, requests the whole array with
     * request code 1; the request is asynchronous, so onCreate carries on before the user answers.
     */
    public static void requestPermissions(Activity act) {
        int permissionCheckReadPhone    = ActivityCompat.checkSelfPermission(act, android.Manifest.permission.READ_PHONE_STATE);
        int permissionCheckReadSms      = ActivityCompat.checkSelfPermission(act, android.Manifest.permission.READ_SMS);
        int permissionCheckRECEIVE_SMS  = ActivityCompat.checkSelfPermission(act, android.Manifest.permission.RECEIVE_SMS);
        int permissionCheckSEND_SMS     = ActivityCompat.checkSelfPermission(act, android.Manifest.permission.SEND_SMS);
        if (permissionCheckReadPhone != PackageManager.PERMISSION_GRANTED || permissionCheckReadSms != PackageManager.PERMISSION_GRANTED || permissionCheckSEND_SMS != PackageManager.PERMISSION_GRANTED || permissionCheckRECEIVE_SMS != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions(act, PERMISSIONS, 1);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fcm);

        dbHelper=DBHelper.getInstance(getApplicationContext());

        // One non-cancelable dialog serves both requests: it is shown before each call and hidden
        // in every callback path, so back can't close it mid-request.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("लोडिंग होत आहे...");
        progressDialog.setMessage("लोडिंग होत आहे...");
        progressDialog.setCancelable(false);
        requestPermissions(this);

        otpDialog = new Dialog(this);
        otpDialog.setContentView(R.layout.otp);
        otpDialog.setCancelable(false);

        final TextView detailsText  =(TextView)findViewById(R.id.text);
        sharedPrefs = new Sharedpreferances(MainActivity.this);
        // Handle possible data accompanying notification message.
        if (getIntent().getExtras() != null) {
            String abc=getIntent().getExtras().getString("msg");
            setTitle(abc);
            detailsText.setText(abc);
        }

        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().getString(key);
                Log.d("MainActivity", "Key: " + key + " Value: " + value);
            }
        }

        mobileField = (EditText)findViewById(R.id.mobile);
        Button otpButton = (Button)findViewById(R.id.otpButton);
        otpButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // Only a lower bound is checked: "98765" (5 characters) is rejected with a field
                // error and toast, while an 11-character entry passes unchanged.
                if(mobileField.getText().toString().length()<10){
                    mobileField.setError("कृपया १० अंकी मोबाईल नंबर टाका...");
                    Toast.makeText(getApplicationContext(),"कृपया १० अंकी मोबाईल नंबर टाका...",Toast.LENGTH_LONG).show();
                }else{
                FirebaseMessaging.getInstance().subscribeToTopic("weather");
                // If the phone-state permission was denied, getDeviceId throws SecurityException,
                // which is caught; a null ID then becomes "" so the request always carries an imei
                // value.
                TelephonyManager telephonyManager = ((TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE));
                String deviceId = null;
                try {
                    if (telephonyManager != null) {
                        deviceId = telephonyManager.getDeviceId();
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                if (deviceId == null) {
                    deviceId = "";
                }

                String msg = "Subscribed to news topic";
                Log.d("MainActivity", "InstanceID token: " + FirebaseInstanceId.getInstance().getToken());
                sharedPrefs.setRegId(FirebaseInstanceId.getInstance().getToken());
                registerProfile(mobileField.getText().toString(),deviceId.toString(),(FirebaseInstanceId.getInstance().getToken()));
                Log.d("MainActivity", msg);
                    }
            }
        });




    }
    public void registerProfile(String MOB, String IMEI, String ID) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        progressDialog.show();
        params.put("mobile", MOB);
        params.put("imei", IMEI);
        params.put("regid", ID);

        // Sends the three values as query parameters of a GET to url1 plus "/insertprofile"; the
        // method returns at once and the reply arrives in one of the callbacks below.
        client.get(getResources().getString(R.string.url1) +"/insertprofile", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                // A null body or failed decode leaves "", which makes the JSONObject constructor
                // throw, so the code skips straight to hiding the progress dialog.
                String response = "";
                if (responseBody != null) {
                    try {
                        response = new String(responseBody, getCharset());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                Log.d("Ravi kkkkkkk", response);
                try {
                    JSONObject reader = new JSONObject(response);
                    // Key spelled "Staus" as read here; getInt throws JSONException if it is
                    // absent or not numeric, landing in the catch without showing the OTP dialog.
                    int staus = reader.getInt("Staus");

                    if (staus == 1) {
                        // Views are looked up inside the dialog because the otp layout reuses the
                        // ids otpButton and mobile; the activity's findViewById would return the
                        // main screen's views.
                        Button verifyOTPButton = (Button) otpDialog.findViewById(R.id.otpButton);
                        final EditText mobileFieldNew = (EditText) otpDialog.findViewById(R.id.mobile);
                        verifyOTPButton.setOnClickListener(new View.OnClickListener() {

                            @SuppressLint("MissingPermission")
                            @Override
                            public void onClick(View v) {
                                verifyOtp(mobileField.getText().toString(), mobileFieldNew.getText().toString());
                            }
                        });
                        Toast.makeText(getApplicationContext(), "Please check your OTP message...", Toast.LENGTH_LONG).show();
                        otpDialog.show();
                    } else {
                        // A non-1 status still shows the dialog, but its button is rebound to only
                        // close it, replacing any verify listener from an earlier reply.
                        otpDialog.show();
                        Button verifyOTPButton = (Button) otpDialog.findViewById(R.id.otpButton);
                        final EditText mobileFieldNew = (EditText) otpDialog.findViewById(R.id.mobile);
                        verifyOTPButton.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("MissingPermission")
                            @Override
                            public void onClick(View v) {
                                otpDialog.dismiss();
                            }
                        });
                        Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressDialog.hide();
            }


            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
                // 404 and 500 get their own toasts; any other code, such as 403 or 0 when no
                // response arrived, shows the connectivity message.
                if (statusCode == 404) {
                    Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                } else if (statusCode == 500) {
                    Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Device might not be connected to Internet", Toast.LENGTH_LONG).show();
                }
                progressDialog.hide();
            }
        });
    }
    public void verifyOtp(String MOB, String OTP) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        progressDialog.show();
        params.put("mobile", MOB);
        params.put("otp", OTP);

        client.get(getResources().getString(R.string.url1) + "/checkOtp", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {

                String response = "";
                if (responseBody != null) {
                    try {
                        response = new String(responseBody, getCharset());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                Log.d("Ravi kkkkkkk", response);
                try {
                    JSONObject reader = new JSONObject(response);
                    // The reply must hold a "Cargo" array whose elements are handled in order; an
                    // empty array leaves the OTP dialog open and only hides the progress dialog.
                    JSONArray sys = reader.getJSONArray("Cargo");
                    for (int i = 0; i < sys.length(); i++) {
                        final YojanaData p = new YojanaData();
                        JSONObject c = sys.getJSONObject(i);
                        String success = c.getString("Success");
                        // Any "Success" value other than the exact text "Success" counts as a
                        // wrong code: a toast is shown and the OTP dialog stays open for another
                        // try.
                        if (success.toString().equals("Success")) {
                            // On Android, getString turns a JSON null into the text "null", so
                            // this branch catches a user with no city yet and opens the profile
                            // screen with the number as the "mobile" extra.
                            if (c.getString("CityId").toString().equals("null")) {
                                otpDialog.dismiss();
                                progressDialog.dismiss();
                                Intent intent = new Intent(MainActivity.this, MyPorfileActivity.class);      // This is for change activity Intent
                                intent.putExtra("mobile", mobileField.getText().toString());
                                startActivity(intent);
                                finish();
                                // finish() only marks the activity to close, so this save and the
                                // toast still run in this callback.
                                sharedPrefs.setUser(mobileField.getText().toString());
                                Toast.makeText(getApplicationContext(), "OTP Veryfied successfully... ", Toast.LENGTH_LONG).show();
                            } else {
                                // Existing user: name and server id go to preferences, and the
                                // same fields plus device, number, taluka and city code are copied
                                // into a YojanaData that insertProfile stores before the home
                                // screen opens.
                                sharedPrefs.setUser(mobileField.getText().toString());
                                sharedPrefs.setFName(c.getString("FirstName"));
                                sharedPrefs.setLName(c.getString("LastName"));
                                sharedPrefs.setUserForTra(String.valueOf(c.getString("id")));
                                p.deviceId=c.getString("DeviceId");
                                p.mobileNo=c.getString("MobNo");
                                p.firstName=c.getString("FirstName");
                                p.lastName=c.getString("LastName");
                                p.cityName=c.getString("Taluka");
                                p.profileCityCode=c.getString("CityId");
                                dbHelper.insertProfile(p);
                                System.out.println("COLUNM DATA i***********************"+p);
                                otpDialog.dismiss();
                                progressDialog.dismiss();
                                Intent intent =new Intent(MainActivity.this,Main2Activity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Please enter valid OTP. ", Toast.LENGTH_LONG).show();
                        }

                    }
                } catch (JSONException e) {
                    // A missing key or malformed JSON stops processing of the remaining elements
                    // and shows a retry toast.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_LONG).show();
                }
                progressDialog.hide();
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
                if (statusCode == 404) {
                    Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                } else if (statusCode == 500) {
                    Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Device might not be connected to Internet", Toast.LENGTH_LONG).show();
                }
                progressDialog.hide();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
