/*
 * Lists the registrations tied to this device, lets the user view or save each one's QR code, and
 * takes a UPI payment for a row. Registration JSON is fetched from the server by device id, or
 * read from the copy cached in preferences when offline, and then mapped into Data rows for the
 * RecyclerView adapter. Before the UPI app opens, the pay action saves the group id, amount and
 * member count to preferences. onActivityResult reads them back and posts them with the UPI
 * response to the server. When the server replies "1", those preference keys are reset to
 * placeholder names and the activity restarts to reload the list.
 */
package com.norravo.krushik.PassEntry;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.PassEntry.adapter.RecyclerViewMasterSingleAdapter;
import com.norravo.krushik.PassEntry.module.RegistrationData;
import com.norravo.krushik.PassEntry.module.RegistrationDataItem;
import com.norravo.krushik.PassEntry.module.RegistrationMasterItem;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.database.Data;
import com.norravo.krushik.database.MyDatabase;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PassEntryActivityNondani_English_New_List_Show_Single extends AppCompatActivity {
    MyDatabase myDatabase;
    TelephonyManager telephonyManager;
    AlertDialog progressDialog;
    String defaultName = "Amit Deshmukh";
    Sharedpreferances preferences;
    /**
     * Set in onCreate from the stored UPI number; it becomes the pa (payee) parameter of the
     * payment URI built in setupPaymentClick.
     */
    String merchantId = "";
    String appNote = "Krushik Expo app.";
    String defaultCount = "1";
    /**
     * Sent as the cu parameter of the payment URI.
     */
    String currency = "INR";
    int paymentAmount = 0;
    RecyclerView recyclerView;
    EditText memberCountInput;

    String logTag = "PassEntryActivity";

    /**
     * The dialog is built once in onCreate and shared by both network calls, which show it before
     * a request and dismiss it in their callbacks. The bar spins without a known total. It gets
     * top padding only when there is no message, because the message text already leaves room
     * above the bar.
     */
    private AlertDialog createProgressDialog(Context context, String title, String message) {
        final ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        bar.setIndeterminate(true);
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.addView(bar);
        final int padding = getDialogPadding(context);
        linearLayout.setPadding(padding, message == null ? padding : 0, padding, 0);

        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(linearLayout)
                .create();
    }

    /**
     * Resolves dialogPreferredPadding against the context's theme and returns -1 when the
     * attribute is not set. The TypedArray is recycled before returning because it is a pooled
     * resource.
     */
    private int getDialogPadding(Context context) {
        final int[] attrs = new int[] {R.attr.dialogPreferredPadding};
        final TypedArray ta = context.obtainStyledAttributes(new TypedValue().data, attrs);
        final int padding = ta.getDimensionPixelSize(0, -1);
        ta.recycle();
        return padding;
    }

    /**
     * Shows the list only after the layout, database, shared dialog, preferences and row views are
     * ready, since the callbacks below use all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nondani_list);
        myDatabase = new MyDatabase(this);
        progressDialog = createProgressDialog(this, "Please wait...", "Please wait...");

        preferences = new Sharedpreferances(PassEntryActivityNondani_English_New_List_Show_Single.this);
        merchantId = preferences.getUpiNo().toString();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        memberCountInput = (EditText) findViewById(R.id.vyaktinchi_sankhya);

        // Without the phone-state permission, onCreate returns here and the list stays empty. Both
        // network methods repeat this check because deviceId reads the telephony id.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

//Check Network Connectivity
        if (isNetworkAvailable()) {
            fetchRegistrationData(PassEntryActivityNondani_English_New_List_Show_Single.this, new ResponseCallback() {
                @Override
                public void onSuccess(String response) {

                    if (response == null) {
                        Log.d("Amit", "null response");
                    } else {

                        // Every "null" substring in the body is replaced with "NA" before parsing.
                        // JSON nulls then become the string "NA", so the toString calls below get
                        // a value. Any text that merely contains "null" is changed too.
                        response = response.replace("null", "NA");
                        Log.d("Amit", response);
                        // The raw body is cached first and then parsed back out of preferences.
                        // The offline branch reads this same key later.
                        preferences.setRegistrationData(response);
                        ArrayList<Data> objs = new ArrayList<>();
                        RegistrationDataItem rdi;
                        Gson gson = new Gson();

                        // Only the first element of the registration-data array is used, and its
                        // registrationMaster entries become the rows.
                        rdi = gson.fromJson(preferences.getRegistrationData(), RegistrationData.class).getRegistrationData().get(0);

                        for (RegistrationMasterItem menuItem : rdi.getRegistrationMaster())
                        {
                            Data data = new Data();
                            data.id = String.valueOf(menuItem.getId());
                            // Labels are baked into the row text here. The online path writes
                            // "Payment Status : " while the offline path writes "Payment : ", so
                            // the two sources produce slightly different row text.
                            data.name = "Name : " + menuItem.getName().toString();
                            data.mobile = "Mobile : " + menuItem.getMobileNo().toString();
                            data.paymentStatus = "Payment Status : " + menuItem.getPaymentStatus().toString();
                            data.qrImageName = menuItem.getQrImageName().toString();
                            data.amount = menuItem.getAmount().toString();
                            objs.add(data);
                        }

                        // The adapter is set only when at least one row exists, so an empty result
                        // leaves the RecyclerView with no adapter.
                        if (objs.size() > 0) {
                            showRegistrationList(PassEntryActivityNondani_English_New_List_Show_Single.this, preferences, objs);
                        }

                    }
                }

                @Override
                public void onFailure(String error) {
                    // A network error only shows a toast. Nothing falls back to the cached data in
                    // this case.
                    Toast.makeText(PassEntryActivityNondani_English_New_List_Show_Single.this, "Unable to load data: " + error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            ArrayList<Data> objs = new ArrayList<>();
            RegistrationDataItem rdi;
            Gson gson = new Gson();

            // Malformed cached JSON is caught and treated as no data. This also covers a missing
            // cache, or one with an empty registration list, and in each case the list stays
            // empty.
            RegistrationData registrationData;
            try {
                registrationData = gson.fromJson(preferences.getRegistrationData(), RegistrationData.class);
            } catch (com.google.gson.JsonSyntaxException e) {
                registrationData = null;
            }
            if (registrationData == null || registrationData.getRegistrationData() == null || registrationData.getRegistrationData().isEmpty()) {
                return;
            }
            rdi = registrationData.getRegistrationData().get(0);

            // Same mapping as the online branch, applied to the cached copy.
            for (RegistrationMasterItem menuItem : rdi.getRegistrationMaster())
            {
                Data data = new Data();
                data.id = String.valueOf(menuItem.getId());
                data.name = "Name : " + menuItem.getName().toString();
                data.mobile = "Mobile : " + menuItem.getMobileNo().toString();
                data.paymentStatus = "Payment : " + menuItem.getPaymentStatus().toString();
                data.qrImageName = menuItem.getQrImageName().toString();
                data.amount = menuItem.getAmount().toString();
                objs.add(data);
            }

            if (objs.size() > 0) {
                showRegistrationList(PassEntryActivityNondani_English_New_List_Show_Single.this, preferences, objs);
            }

        }

    }

    /**
     * A network that is still connecting counts as available. A request started then can fail and
     * go to onFailure, which shows a toast.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Uses a vertical LinearLayoutManager despite the variable name. The adapter hands back a row
     * view through ItemClick. Only then are the QR and payment listeners attached to that row's
     * views, so those actions work once the adapter has reported a click on the row.
     */
    public void showRegistrationList(Context context, final Sharedpreferances preferences, ArrayList<Data> objs) {

        if (objs.size() > 0) {
            LinearLayoutManager horizontalLayoutManagaer
                    = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

            recyclerView.setLayoutManager(horizontalLayoutManagaer);
            RecyclerViewMasterSingleAdapter live = new RecyclerViewMasterSingleAdapter(objs, context, preferences, new RecyclerViewMasterSingleAdapter.ItemClick() {
                @Override
                public void onItemClick(View v) {
                    final TextView PaymentStatus = (TextView) v.findViewById(R.id.PaymentStatus);
                    final TextView clickToPay = (TextView) v.findViewById(R.id.clicktopay);
                    final TextView showQR = (TextView) v.findViewById(R.id.showQR);
                    // The temp_url view holds the QR image file name. It is appended to the
                    // urlimage string resource both to display the image and to download it.
                    final TextView downloadQR = (TextView) v.findViewById(R.id.temp_url);
                    final TextView itemIDtemp = (TextView) v.findViewById(R.id.itemIDtemp);
                    final TextView amount = (TextView) v.findViewById(R.id.amount);
                    showQR.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap on Show QR builds a new dialog. Picasso loads the image
                            // into its ImageView, and the dialog is shown right away while the
                            // image may still be loading.
                            final Dialog dialog = new Dialog(PassEntryActivityNondani_English_New_List_Show_Single.this);
                            dialog.setContentView(R.layout.qr_show);
                            ImageView imageView = (ImageView) dialog.findViewById(R.id.iv);
                            Button close = (Button) dialog.findViewById(R.id.close);
                            Button down = (Button) dialog.findViewById(R.id.download);
                            close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            down.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Ion drives this ProgressDialog during the download and
                                    // prints byte progress to standard output. The file is written
                                    // under /sdcard/krushik with the same name as on the server.
                                    final ProgressDialog progress;
                                    progress = new ProgressDialog(PassEntryActivityNondani_English_New_List_Show_Single.this);
                                    Ion.with(context)
                                            .load(getResources().getString(R.string.urlimage) + downloadQR.getText().toString())
                                            .progressDialog(progress)
                                            .progress(new ProgressCallback() {
                                                @Override
                                                public void onProgress(long downloaded, long total) {
                                                    System.out.println("" + downloaded + " / " + total);
                                                }
                                            })
                                            .write(new File("/sdcard/krushik/" + downloadQR.getText().toString()))
                                            .setCallback(new FutureCallback<File>() {
                                                @Override
                                                public void onCompleted(Exception e, File file) {
                                                    // The result is reported in a toast, and the QR
                                                    // dialog is dismissed after both success and error.
                                                    if (e != null) {
                                                        Toast.makeText(PassEntryActivityNondani_English_New_List_Show_Single.this, "Unable to save QR-Code: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        Toast.makeText(PassEntryActivityNondani_English_New_List_Show_Single.this, "Your QR-Code Saved Successfully.../sdcard/krushik/" + downloadQR.getText().toString(), Toast.LENGTH_SHORT).show();
                                                    }
                                                    dialog.dismiss();
                                                }
                                            });
                                }
                            });
                            Picasso.with(PassEntryActivityNondani_English_New_List_Show_Single.this).load(getResources().getString(R.string.urlimage) + downloadQR.getText().toString()).into(imageView);
                            dialog.show();
                        }
                    });
                    // Wires the payment action for the same row view that was just given its QR
                    // listener.
                    setupPaymentClick(v);
                }
            });
            recyclerView.setAdapter(live);
        }
    }

    /**
     * Reads the row's payment status, id and amount straight from its TextViews. The Data objects
     * are not consulted, so whatever the adapter put on screen drives the payment.
     */
    void setupPaymentClick(View view) {

        final TextView PaymentStatus = (TextView) view.findViewById(R.id.PaymentStatus);
        final TextView clickToPay = (TextView) view.findViewById(R.id.clicktopay);
        final TextView itemIDtemp = (TextView) view.findViewById(R.id.itemIDtemp);
        final TextView amount = (TextView) view.findViewById(R.id.amount);

        // A status text of exactly "NA" shows a notice and attaches no pay listener. Any other
        // text, including the labelled statuses built in onCreate, enables the pay action.
        if (PaymentStatus.getText().equals("NA")) {
            new AlertDialog.Builder(PassEntryActivityNondani_English_New_List_Show_Single.this)

                    .setMessage("NA Ok")
                    .show();

        } else {


            clickToPay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // If the UPI app package checked here is missing, the user is sent to its
                        // store listing through a market: URI. No payment dialog is built in that
                        // case.
                        boolean isAppInstalled = isPackageInstalled("com.google.android.apps.nbu.paisa.user");
                        if (!isAppInstalled) {

                            Log.d("Amit", "Not Installed");
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.nbu.paisa.user")));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.nbu.paisa.user")));
                                new AlertDialog.Builder(PassEntryActivityNondani_English_New_List_Show_Single.this)
                                        .setMessage("" + anfe.toString())
                                        .show();
                            }

                        }
                        if (isAppInstalled) {
                            // The payment dialog cannot be cancelled by tapping outside it, so
                            // only the cancel button or the payment flow closes it.
                            final NiftyDialogBuilder dialogBuilder = new CommanDialog(PassEntryActivityNondani_English_New_List_Show_Single.this).createLayoutDialogNoCancel(R.layout.payment_dailog);

                            // The row's amount text must parse as an int. Text such as "NA" throws
                            // NumberFormatException, which the outer catch turns into an error
                            // dialog. Multiplying by 1 leaves the value unchanged, so an amount of
                            // 250 gives quantity 250.
                            final int quantity = Integer.parseInt(amount.getText().toString()) * 1;

                            TextView paymentDetail = (TextView) dialogBuilder.findViewById(R.id.paymentDetails);
                            Button payment = (Button) dialogBuilder.findViewById(R.id.payment);
                            Button cancle = (Button) dialogBuilder.findViewById(R.id.btn_cancle);
                            cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogBuilder.dismiss();
                                }
                            });

                            paymentDetail.setText("Your total amount is : " + quantity);

                            payment.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // These values must be saved before the UPI app opens, because
                                    // onActivityResult has no other way to know which row was
                                    // paid. The member count is always "1" here.
                                    preferences.setGroupId(itemIDtemp.getText().toString());
                                    preferences.setAmount("" + quantity);
                                    preferences.setTotalMembers("1");
                                    // The reference is the current time in whole seconds followed
                                    // by "UPI". For example, 1000 seconds gives "1000UPI". The
                                    // same value is used for both tid and tr.
                                    Long timesLong = System.currentTimeMillis() / 1000;
                                    String refURL = timesLong.toString() + "UPI";
                                    String x = timesLong + "UPI";

                                    Log.e("TR Reference ID==>", "" + refURL);
                                    // Create URI
                                    Uri uri = Uri.parse("upi://pay?pa=" + merchantId + "&pn=Krushik_Expo&mc=&tid=" + refURL + "&tr=" + refURL + "&tn=Krushik_Expo&am=" + quantity + "&mam=" + null + "&cu=" + currency + "&url=" + null);
                                    PackageManager manager = getPackageManager();
                                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                                    // The activity starts only if some installed app can handle
                                    // the upi: URI. Otherwise a toast is shown instead of throwing
                                    // ActivityNotFoundException. Request code 1 is logged in
                                    // onActivityResult but not checked.
                                    if (i.resolveActivity(getPackageManager()) != null) {
                                        startActivityForResult(i, 1, null);

                                    } else {
                                        Toast.makeText(PassEntryActivityNondani_English_New_List_Show_Single.this, "No application available to handle this request!", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        }


                    } catch (Exception e) {
                        // Any exception in the pay flow, such as the amount parse above, is shown
                        // as a dialog. Its Ok button does nothing beyond closing it.
                        new AlertDialog.Builder(PassEntryActivityNondani_English_New_List_Show_Single.this)
                                .setMessage("Error" + e)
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

    }

    /**
     * Whether getPackageInfo throws NameNotFoundException is all that decides the result. The
     * returned info is ignored.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Posts the device id as the imei form field to the url1 endpoint and passes the body string
     * to the callback. When permission is missing it returns without calling the callback, so the
     * caller sees neither success nor failure.
     */
    public void fetchRegistrationData(Context context, final ResponseCallback responseCallback) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Shown before the request and dismissed in both outcomes. On success the callback runs
        // before dismissal, so it sees the dialog still up.
        progressDialog.show();

        String url = getString(R.string.url1) + "/getRegistrationDataSingle";

        Ion.with(context)
                .load(url)
                .setBodyParameter("imei", deviceId())
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // Ion delivers either an exception or a result. The exception is flattened
                        // to its toString for onFailure.
                        if (e != null) {
                            progressDialog.dismiss();
                            if (responseCallback != null) {
                                responseCallback.onFailure(e.toString());
                            }
                        } else {
                            if (responseCallback != null) {
                                responseCallback.onSuccess(result);
                            }
                            progressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Posts the device id and the five payment fields as form parameters, and is handled like
     * fetchRegistrationData. Each argument has toString called on it, so every argument must be
     * non-null.
     */
    public void updatePaymentStatus(Context context, String GroupID, String Amount, String TotalMembers, String Remark, String TansactionString, final ResponseCallback responseCallback) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        progressDialog.show();
        String url = getString(R.string.url1) + "/updatePaymentStatusSingle";

        Ion.with(context)
                .load(url)
                .setBodyParameter("imei", deviceId())
                .setBodyParameter("GroupID", GroupID.toString())
                .setBodyParameter("Amount", Amount.toString())
                .setBodyParameter("TotalMembers", TotalMembers.toString())
                .setBodyParameter("Remark", Remark.toString())
                .setBodyParameter("TansactionString", TansactionString.toString())
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e != null) {
                            progressDialog.dismiss();
                            if (responseCallback != null) {
                                responseCallback.onFailure(e.toString());
                            }
                        } else {
                            if (responseCallback != null) {
                                responseCallback.onSuccess(result);
                            }
                            progressDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * The UPI app returns its outcome as a text extra named "response". With no data or no extra,
     * nothing happens and the saved payment values stay in preferences.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(logTag, "onActivityResult: requestCode: " + requestCode);
        Log.d(logTag, "onActivityResult: resultCode: " + resultCode);

        Log.e("UPI RESULT REQUEST CODE", "" + requestCode);
        Log.e("UPI RESULT CODE", "" + resultCode);
        Log.e("UPI RESULT DATA-->", "" + data);

        if (data != null) {
            // Get response
            String response = data.getStringExtra("response");
            Log.d(logTag, "onActivityResult: data: " + data.getStringExtra("response"));

            if (response == null) {
                return;

            } else if (response.toLowerCase().contains("SUCCESS".toLowerCase())) {
                Toast.makeText(PassEntryActivityNondani_English_New_List_Show_Single.this, "Payment Successful", Toast.LENGTH_SHORT).show();
                submitPaymentResult(response);
            } else {
                Toast.makeText(PassEntryActivityNondani_English_New_List_Show_Single.this, "Payment Failed", Toast.LENGTH_SHORT).show();
                // On failure the saved values are overwritten with the placeholder strings that
                // also mark the idle state after a confirmed payment.
                preferences.setGroupId("GroupID");
                preferences.setAmount("Amount");
                preferences.setTotalMembers("TotalMembers");
            }

        }
    }

    /**
     * The server must reply exactly "1" to confirm. On "1" the saved values are reset and the
     * activity finishes and restarts, so onCreate refetches the list with the new status. Any
     * other reply offers one retry, and if that also fails, a final dialog whose button only
     * closes it.
     */
    void submitPaymentResult(String response) {

        // The stored values are read at call time, so each retry sends whatever is currently in
        // preferences along with the same UPI response string.
        updatePaymentStatus(PassEntryActivityNondani_English_New_List_Show_Single.this, preferences.getGroupId(), preferences.getAmount(), preferences.getTotalMembers(), preferences.getRemark(), response.toString(), new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (result.toString().equals("1")) {
                    preferences.setGroupId("GroupID");
                    preferences.setAmount("Amount");
                    preferences.setTotalMembers("TotalMembers");
                    finish();
                    startActivity(new Intent(PassEntryActivityNondani_English_New_List_Show_Single.this, PassEntryActivityNondani_English_New_List_Show_Single.class));
                } else {
                    // The dialog cannot be cancelled, so the user must press Try again, which
                    // makes one more update attempt.
                    new AlertDialog.Builder(PassEntryActivityNondani_English_New_List_Show_Single.this)
                            .setMessage("Please try again")
                            .setCancelable(false)
                            .setPositiveButton("Try again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The nested retry repeats the same request. Its failure
                                    // callback is empty, so a network error on this second attempt
                                    // shows nothing.
                                    updatePaymentStatus(PassEntryActivityNondani_English_New_List_Show_Single.this, preferences.getGroupId(), preferences.getAmount(), preferences.getTotalMembers(), preferences.getRemark(), response.toString(), new ResponseCallback() {
                                        @Override
                                        public void onSuccess(final String result) {
                                            if (result.toString().equals("1")) {
                                                preferences.setGroupId("GroupID");
                                                preferences.setAmount("Amount");
                                                preferences.setTotalMembers("TotalMembers");
                                                finish();
                                                startActivity(new Intent(PassEntryActivityNondani_English_New_List_Show_Single.this, PassEntryActivityNondani_English_New_List_Show_Single.class));
                                            } else {

                                                new AlertDialog.Builder(PassEntryActivityNondani_English_New_List_Show_Single.this)
                                                        .setMessage("Please try again")
                                                        .setCancelable(false)
                                                        .setPositiveButton("Try again", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        })
                                                        .show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(String error) {
                                        }
                                    });

                                }
                            })
                            .show();


                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure offers a retry that calls submitPaymentResult again from the
                // start. The user can repeat this as many times as the failures continue.
                new AlertDialog.Builder(PassEntryActivityNondani_English_New_List_Show_Single.this)
                        .setMessage("Please try again")
                        .setCancelable(false)
                        .setPositiveButton("Try again", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitPaymentResult(response);
                            }
                        })
                        .show();
            }
        });
    }

    /** The id registrations are kept under: the telephony id, or ANDROID_ID where Android refuses it. */
    private String deviceId() {
        try {
            // The catch handles only SecurityException, and that is the only case where the
            // settings-based id is used.
            return telephonyManager.getDeviceId().toString();
        } catch (SecurityException e) {
            return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
