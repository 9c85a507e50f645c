/*
 * Shows the groups registered from this device and lets the user view or save each group's QR
 * image, list its members and pay for it by UPI. onCreate loads the registration JSON from the
 * server, keyed by deviceId(), when a network is up. Otherwise it uses the copy cached in
 * preferences by the last successful fetch. showRegistrationList then wires each row's click
 * handlers. Paying runs from startUpiPayment through an external UPI app to onActivityResult and
 * then submitPaymentStatus. The pending group id, amount and member count are kept in preferences
 * so they survive that round trip.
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
import android.view.ViewGroup;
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
import com.norravo.krushik.PassEntry.adapter.RecyclerViewMasterAdapter;
import com.norravo.krushik.PassEntry.module.RegistrationData;
import com.norravo.krushik.PassEntry.module.RegistrationDetailsItem;
import com.norravo.krushik.PassEntry.module.RegistrationMasterItem;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.database.Data;
import com.norravo.krushik.database.MyDatabase;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Both fetch paths and every row handler re-read the cached registration JSON from prefs rather
 * than keeping a parsed copy, so they all see the last data the server returned.
 */
public class PassEntryActivityNondani_English_New_List_Show extends AppCompatActivity {

    EditText memberCountInput;
    RecyclerView recyclerView;
    /**
     * Created once in onCreate before any request, then shown and dismissed by both
     * fetchRegistrationData and updatePaymentStatus; those calls rely on it being non-null.
     */
    AlertDialog progressDialog;
    Sharedpreferances prefs;
    MyDatabase database;
    TelephonyManager telephonyManager;
    /**
     * Recomputed on each startUpiPayment call as 1 plus the matching member entries; the payment
     * button keeps its own snapshot because a later call overwrites this field.
     */
    int memberCount = 0;

    /**
     * Wraps an indeterminate horizontal ProgressBar in a LinearLayout padded by the theme's dialog
     * padding. Top padding is applied only when there is no message, so a bar without a message
     * still gets space above it.
     */
    private AlertDialog createProgressDialog(Context context, String title,
                                             String message) {
        final ProgressBar view = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setIndeterminate(true);
        final LinearLayout lyt = new LinearLayout(context);
        lyt.addView(view);
        int dialogPadding = getDialogPadding(context);
        lyt.setPadding(dialogPadding, message == null ? dialogPadding : 0, dialogPadding, 0);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(lyt).create();
        return dialog;
    }

    /**
     * Reads dialogPreferredPadding from the theme as a pixel size, falling back to -1 when the
     * attribute is absent, and recycles the TypedArray before returning.
     */
    private int getDialogPadding(Context context) {
        final int[] DIALOG_PREFERRED_PADDING = {R.attr.dialogPreferredPadding};
        TypedValue outValue = new TypedValue();
        Context wrapper = context;
        TypedArray ta = wrapper.obtainStyledAttributes(outValue.data, DIALOG_PREFERRED_PADDING);
        int dialogPadding = ta.getDimensionPixelSize(0, -1);
        ta.recycle();
        return dialogPadding;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nondani_list);

        // The progress dialog must exist before fetchRegistrationData runs below, since that
        // method shows it straight away.
        database = new MyDatabase(this);
        progressDialog = createProgressDialog(this,"Please wait...","Please wait...");
        prefs = new Sharedpreferances(this);
        upiPayeeAddress = prefs.getUpiNo().toString();

        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        memberCountInput = (EditText) findViewById(R.id.vyaktinchi_sankhya);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // Without READ_PHONE_STATE, onCreate stops here: no request is sent and the cache is not
        // read, so the list stays empty.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // With a network, the server is asked for fresh data. Without one, the cached JSON from an
        // earlier successful fetch is shown instead.
        if(isNetworkAvailable()) {
            fetchRegistrationData(this, new ResponseCallback() {

                @Override
                public void onSuccess(String response) {

                    if (response == null) {
                        Log.d("Amit", "" + response);
                    } else {
                        // Every "null" in the response text becomes "NA" before caching, so the
                        // toString() calls below get text instead of null for missing fields. This
                        // also changes any "null" that appears inside string values.
                        String s = response.replace("null", "NA");

                        Log.d("Amit", s);
                        prefs.setRegistrationData(s);

                        ArrayList<Data> names = new ArrayList<Data>();

                        // Only the first element of the registrationData array is read; each item
                        // of its registrationMaster list becomes one row.
                        for (RegistrationMasterItem registrationMasterItem : new Gson().fromJson(prefs.getRegistrationData(), RegistrationData.class).getRegistrationData().get(0).getRegistrationMaster()) {
                            Data data = new Data();

                            data.id = String.valueOf(registrationMasterItem.getId());
                            data.name = "Group Name : " + registrationMasterItem.getName().toString();
                            data.mobile = "Mobile : " + registrationMasterItem.getMobileNo().toString();
                            data.paymentStatus = "Payment Status : " + registrationMasterItem.getPaymentStatus().toString();
                            // qrImageName and amount carry no label because the row's texts are
                            // used raw later: the image name is appended to the image URL, and the
                            // amount goes through Integer.parseInt.
                            data.qrImageName = registrationMasterItem.getQrImageName().toString();
                            data.amount = registrationMasterItem.getAmount().toString();
                            names.add(data);
                        }

                        // When the server returns no groups, the list is not replaced, so an empty
                        // result shows nothing.
                        if (names.size() > 0) {
                            showRegistrationList(PassEntryActivityNondani_English_New_List_Show.this, prefs, names);
                        }
                    }
                }

                @Override
                public void onFailure(String response) {
                    // A failed request only shows a toast; the offline cache is not used in this
                    // case.
                    Toast.makeText(PassEntryActivityNondani_English_New_List_Show.this, "Unable to load data: " + response, Toast.LENGTH_SHORT).show();
                }
            });
        }
        else
        {
            ArrayList<Data> names = new ArrayList<Data>();

            RegistrationData registrationData;
            // A missing or malformed cache is treated the same as no cache: parse errors give
            // null, and the guard below returns with an empty list.
            try {
                registrationData = new Gson().fromJson(prefs.getRegistrationData(), RegistrationData.class);
            } catch (com.google.gson.JsonSyntaxException e) {
                registrationData = null;
            }
            // This guard makes the get(0) below safe. The online path above has no such check.
            if (registrationData == null || registrationData.getRegistrationData() == null || registrationData.getRegistrationData().isEmpty()) {
                return;
            }
            for (RegistrationMasterItem registrationMasterItem :  registrationData.getRegistrationData().get(0).getRegistrationMaster()) {
                Data data = new Data();

                data.id = String.valueOf(registrationMasterItem.getId());
                data.name = "Group Leader Name : " +registrationMasterItem.getName().toString();
                data.mobile = "Mobile : " +registrationMasterItem.getMobileNo().toString();
                data.paymentStatus = "Status : " +registrationMasterItem.getPaymentStatus().toString();
                data.qrImageName = registrationMasterItem.getQrImageName().toString();
                data.amount = registrationMasterItem.getAmount().toString();
                names.add(data);
            }

            if(names.size()>0) {
                showRegistrationList(PassEntryActivityNondani_English_New_List_Show.this, prefs, names);
            }
        }
    }
    /**
     * True when the active network is connected or still connecting. A network that is still
     * connecting chooses the online path, and if the request then fails the user sees only the
     * failure toast.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The adapter is given an ItemClick callback that receives a row's view and attaches that
     * row's QR, pay and detail listeners. Values the handlers need travel in the row's hidden
     * texts: temp_url holds the QR image name, itemIDtemp the group id and amount the per-person
     * amount.
     */
    public void showRegistrationList(final Context context, final Sharedpreferances sharedpreferances, ArrayList<Data> names) {

        if (names.size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);

            RecyclerViewMasterAdapter adapter = new RecyclerViewMasterAdapter(names, context, sharedpreferances, new RecyclerViewMasterAdapter.ItemClick() {
                @Override
                public void onItemClick(final View view) {

                    TextView paymentStatus=(TextView)view.findViewById(R.id.PaymentStatus);
                    TextView clickToPay=(TextView)view.findViewById(R.id.clicktopay);
                    TextView showQR = (TextView)view.findViewById(R.id.showQR);
                    TextView temp = (TextView)view.findViewById(R.id.temp_url);
                    TextView hide = (TextView)view.findViewById(R.id.itemIDtemp);
                    TextView amount = (TextView)view.findViewById(R.id.amount);
                    LinearLayout main = (LinearLayout)view.findViewById(R.id.main);

                    // Opens a plain dialog that loads the QR image with Picasso from the urlimage
                    // string plus the row's image name. Close and Save buttons sit in the same
                    // dialog.
                    showQR.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            final Dialog dialog = new Dialog(PassEntryActivityNondani_English_New_List_Show.this);

                            dialog.setContentView(R.layout.qr_show);

                            ImageView image = (ImageView) dialog.findViewById(R.id.iv);
                            Button button = (Button) dialog.findViewById(R.id.close);
                            Button download = (Button) dialog.findViewById(R.id.download);

                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            download.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // A fresh ProgressDialog is created for each download and
                                    // passed to Ion for that transfer.
                                    ProgressDialog progressDialog =new ProgressDialog(PassEntryActivityNondani_English_New_List_Show.this);

                                    Ion.with(context)
                                            .load(getResources().getString(R.string.urlimage) + temp.getText().toString())
                                            .progressDialog(progressDialog)
                                            .progress(new ProgressCallback() {

                                                @Override
                                                public void onProgress(long downloaded, long total) {
                                                    System.out.println("" + downloaded + " / " + total);
                                                }
                                            })
                                            .write(new File("/sdcard/farmfair/" + temp.getText().toString()))
                                            .setCallback(new FutureCallback<File>() {

                                                @Override
                                                public void onCompleted(Exception e, File file) {
                                                    if (e != null) {
                                                        Toast.makeText(PassEntryActivityNondani_English_New_List_Show.this, "Could not save QR-Code. Please try again.", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                    Toast.makeText(PassEntryActivityNondani_English_New_List_Show.this, "Your QR-Code Saved Successfully..."+"/sdcard/farmfair/" + temp.getText().toString(), Toast.LENGTH_SHORT).show();
                                                    dialog.dismiss();
                                                }
                                            });

                                }
                            });

                            Picasso.with(PassEntryActivityNondani_English_New_List_Show.this).load(getResources().getString(R.string.urlimage) + temp.getText().toString()).into(image);
                            dialog.show();

                        }
                    });

                    // The whole row view is passed on, because startUpiPayment reads the status,
                    // group id and amount from that row's TextViews.
                    clickToPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            startUpiPayment(view);
                        }
                    });

                    // Opens a dialog that reuses the nondani_list layout and fills its
                    // RecyclerView with this group's members. They come from the cached
                    // registrationDetails list and are kept only where groupId, written as decimal
                    // text, equals the row's hidden itemIDtemp text. For example, hidden text "12"
                    // keeps detail entries with groupId 12 and drops those with 15.
                    main.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            final NiftyDialogBuilder dialogBuilder = new CommanDialog(context).createLayoutDialogWithCloseText(R.layout.nondani_list);
                            dialogBuilder.setButton2Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogBuilder.dismiss();
                                }
                            });

                            RecyclerView recyclerView1 = (RecyclerView)dialogBuilder.findViewById(R.id.recyclerView);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                            recyclerView1.setLayoutManager(mLayoutManager);

                            // Create a data source.
                            ArrayList<Data> names = new ArrayList<Data>();

                            for (RegistrationDetailsItem registrationDetail : new Gson().fromJson(prefs.getRegistrationData(),RegistrationData.class).getRegistrationData().get(0).getRegistrationDetails()) {

                                if(hide.getText().equals(String.valueOf(registrationDetail.getGroupId()))) {
                                    Data data = new Data();

                                    data.id = String.valueOf(registrationDetail.getId());
                                    data.name = "Name : " + registrationDetail.getName().toString();
                                    data.mobile = "Mobile : " + registrationDetail.getMobile().toString();
                                    // Member rows get "NA" as their payment status and the group's
                                    // per-person amount. startUpiPayment ignores rows whose status
                                    // text is exactly "NA".
                                    data.paymentStatus = "NA";
                                    data.amount = amount.getText().toString();
                                    names.add(data);
                                }
                            }

                            // The member list's callback hides each member row's QR button,
                            // because member rows carry no qrImageName.
                            RecyclerViewMasterAdapter adapter = new RecyclerViewMasterAdapter(names, context, prefs, new RecyclerViewMasterAdapter.ItemClick() {
                                @Override
                                public void onItemClick(View view) {

                                    TextView showQR = (TextView)view.findViewById(R.id.showQR);
                                    showQR.setVisibility(View.GONE);
                                }
                            });

                            recyclerView1.setAdapter(adapter);
                        }
                    });
                }
            });

            recyclerView.setAdapter(adapter);
        }
    }

    private static final String GOOGLE_TEZ_PACKAGE_NAME = "com.google.android.apps.nbu.paisa.user";

    String logTag = "PassEntryActivity";
    String displayName = "Amit Deshmukh";

    // UPI payee address, loaded from preferences
    String upiPayeeAddress = "";

    String appDescription = "Farm Fair app.";

    // *Success Response Code
    String successCode = "1";

    // * Currency code to be used for payment
    String currencyCode = "INR";

    /**
     * Payment is offered only when the row's status text is not exactly "NA" and the payment app
     * package is installed. The total is memberCount times the row's amount. For example, an
     * amount of 100 with two matching member entries gives memberCount 3 and a total of 300.
     * Integer.parseInt throws NumberFormatException if the amount text is not a plain integer,
     * such as "NA" or "100.0".
     */
    private void startUpiPayment(View view) {

        final TextView paymentStatus=(TextView)view.findViewById(R.id.PaymentStatus);
        final TextView clickToPay=(TextView)view.findViewById(R.id.clicktopay);
        final TextView hide = (TextView)view.findViewById(R.id.itemIDtemp);
        final TextView amount = (TextView)view.findViewById(R.id.amount);

        if(!paymentStatus.getText().equals("NA")){
            if(!isPackageInstalled(GOOGLE_TEZ_PACKAGE_NAME)){
                Log.d("Amit","Not Installed");
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + GOOGLE_TEZ_PACKAGE_NAME)));
                }catch (ActivityNotFoundException activityNotFoundException){
                    Toast.makeText(this, "Please install the payment application to continue.", Toast.LENGTH_SHORT).show();
                }

            }else{

                // The cached JSON is parsed again, so the count reflects the last data stored by
                // onCreate.
                List select = (List) new Gson().fromJson(prefs.getRegistrationData(),RegistrationData.class).getRegistrationData().get(0).getRegistrationDetails();

                Log.d("Check IT",""+select.size());
                Log.d("Check IT",String.valueOf(memberCount));

                for (Object registrationDetails : select) {
                    hide.getText().equals(String.valueOf(((RegistrationDetailsItem) registrationDetails).getGroupId()));
                }

                // The count starts at 1, so the group itself counts once on top of every detail
                // entry whose groupId matches the row's hidden id.
                memberCount=1;

                for (Object registrationDetails : select) {
                    if (hide.getText().equals(String.valueOf(((RegistrationDetailsItem) registrationDetails).getGroupId()))) {
                         memberCount++;
                    }
                }

                // The dialog cannot be cancelled by the back key or an outside tap; only the
                // Cancel button or a payment launch leaves it.
                final NiftyDialogBuilder dialogBuilder = new CommanDialog(this).createLayoutDialogNoCancel(R.layout.payment_dailog);
                final int totalAmount = memberCount * Integer.parseInt(amount.getText().toString());
                Log.d("Check IT",String.valueOf(memberCount));

                final TextView totalPay = (TextView) dialogBuilder.findViewById(R.id.paymentDetails);
                Button payment = (Button) dialogBuilder.findViewById(R.id.payment);
                Button cancel = (Button) dialogBuilder.findViewById(R.id.btn_cancle);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialogBuilder.dismiss();
                    }
                });

                totalPay.setText("Your total amount is : "+totalAmount);

                // Captured so the button charges the member count that matches the total shown in
                // this dialog, even if memberCount is recomputed before the button is pressed.
                final int countSnapshot = memberCount;

                payment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Group id, total and member count go to preferences before the payment
                        // app starts. The result arrives later in onActivityResult, which may run
                        // on a recreated activity, and submitPaymentStatus reads them back from
                        // there.
                        prefs.setGroupId(hide.getText().toString());

                        prefs.setAmount(""+totalAmount);
                        prefs.setTotalMembers(""+countSnapshot);
                        // Both the transaction id and the reference are epoch seconds followed by
                        // "UPI". A seconds value of 5000 gives "5000UPI" for both, so two payments
                        // started in the same second share an id.
                        Long tsLong = System.currentTimeMillis()/1000;
                        String ts = tsLong.toString()+"UPI";
                        String RefTransaction = tsLong.toString()+"UPI";
                        Log.e("TR Reference ID==>",""+ts);

                        Uri uri = Uri.parse("upi://pay?pa="+upiPayeeAddress+
                                "&pn="+"Farm_Fair"+
                                "&mc="+ ""+
                                "&tid="+ ts +
                                "&tr="+ RefTransaction +
                                "&tn="+"Farm_Fair"+
                                "&am="+totalAmount+""+
                                "&mam="+null+""+
                                "&cu="+currencyCode+
                                "&url="+null
                        );

                        PackageManager packageManager = PassEntryActivityNondani_English_New_List_Show.this.getPackageManager();
                        Intent chooser = new Intent(Intent.ACTION_VIEW, uri);

                        // check if intent resolves
                        if(null != chooser.resolveActivity(packageManager)) {
                            startActivityForResult(chooser, 1, null);
                        } else {
                            // no installed app can handle the UPI request
                            Toast.makeText(PassEntryActivityNondani_English_New_List_Show.this,
                                    "No application available to handle this request!",
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        }
    }

    /**
     * Returns true unless getPackageInfo throws NameNotFoundException for the given package name.
     */
    private boolean isPackageInstalled(String packagename) {
        boolean found = true;
        PackageManager packageManager = getPackageManager();

        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }

    /**
     * Returns without calling the callback when the phone-state permission is missing, so no
     * progress dialog appears in that case. Otherwise it POSTs the device id as the imei form
     * field to url1 plus /getRegistrationData. On an error the dialog is dismissed before
     * onFailure is called. On success onSuccess runs first, while the dialog is still showing, and
     * the dialog is dismissed afterwards.
     */
    public void fetchRegistrationData(Context context, final ResponseCallback callback) {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        progressDialog.show();

        Ion.with(context)
        .load(getString(R.string.url1) + "/getRegistrationData")
        .setBodyParameter("imei", deviceId())
        .asString()
        .setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception exception, String response) {
                if (exception != null) {
                    progressDialog.dismiss();
                    if (callback != null) {
                        callback.onFailure(exception.toString());
                        return;
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Uses the same permission gate and progress handling as fetchRegistrationData. It POSTs the
     * group id, amount, member count, remark and the UPI app's response text with the imei. Each
     * argument is converted with toString(), so none may be null.
     */
    public void updatePaymentStatus(Context context, String groupId, String amount,String member,String remarks, String tarnsactionStr, final ResponseCallback callback) {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        progressDialog.show();

        Ion.with(context)
        .load(getString(R.string.url1) + "/updatePaymentStatus")
        .setBodyParameter("imei", deviceId())
        .setBodyParameter("GroupID", groupId.toString())
        .setBodyParameter("Amount", amount.toString())
        .setBodyParameter("TotalMembers", member.toString())
        .setBodyParameter("Remark", remarks.toString())
        .setBodyParameter("TansactionString", tarnsactionStr.toString())
        .asString()
        .setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception exception, String response) {
                if (exception != null) {
                    progressDialog.dismiss();
                    if (callback != null) {
                        callback.onFailure(exception.toString());
                        return;
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(response);
                }
                progressDialog.dismiss();
            }
        });
    }

    // *Method for checking the payment status of the transactions made using UPI
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // logTag tags these diagnostics, which record the request code, result code and returned
        // intent for each payment result.
        Log.d(logTag, "onActivityResult: " + "requestCode: " + requestCode);
        Log.d(logTag, "onActivityResult: " + "resultCode: " + resultCode);

        Log.e("UPI RESULT REQUEST CODE",""+requestCode);
        Log.e("UPI RESULT CODE",""+resultCode);
        Log.e("UPI RESULT DATA-->",""+data);

        // When the payment app returns no intent, nothing happens and the pending values stay in
        // preferences.
        if (data != null) {

            Log.d(logTag, "onActivityResult: " + "data: " + data.getStringExtra("response"));

            // Process based on the data in the intent
            String transactionData = data.getStringExtra("response");

            // Success is judged by a case-insensitive search for "success" anywhere in the
            // response extra. A response such as "Status=SUCCESS&txnRef=5000UPI" passes, and a
            // null extra counts as failure.
            if(transactionData != null && transactionData.toLowerCase().contains("SUCCESS".toLowerCase())){
                Toast.makeText(this, "Payment Successful", Toast.LENGTH_SHORT).show();
                submitPaymentStatus(transactionData);
            }else{
                //payment failed
                Toast.makeText(this, "Payment Failed", Toast.LENGTH_SHORT).show();

                // A failed payment resets the pending values to the same placeholder strings used
                // after a successful submission.
                prefs.setGroupId("GroupID");
                prefs.setAmount("Amount");
                prefs.setTotalMembers("TotalMembers");
            }

        }
    }

    /**
     * Reports a successful payment using the pending values read from preferences at call time. A
     * server reply of "1" clears them, then finishes and restarts this activity so the list is
     * fetched again with the new status. Any other reply offers one "Try again" that repeats the
     * update with the same values; a second non-"1" reply shows a dialog whose button only closes
     * it.
     */
    private void submitPaymentStatus(final String transactionData) {
        updatePaymentStatus(this, prefs.getGroupId(), prefs.getAmount(),prefs.getTotalMembers(),prefs.getRemark(), transactionData.toString(), new ResponseCallback() {

            @Override
            public void onSuccess(String response) {
                if (response.toString().equals("1")) {

                    prefs.setGroupId("GroupID");
                    prefs.setAmount("Amount");
                    prefs.setTotalMembers("TotalMembers");

                    // finish() comes first so the restarted copy replaces this instance instead of
                    // stacking on top of it.
                    finish();
                    startActivity(new Intent(PassEntryActivityNondani_English_New_List_Show.this,PassEntryActivityNondani_English_New_List_Show.class));

                } else {

                    new AlertDialog.Builder(PassEntryActivityNondani_English_New_List_Show.this)
                            .setMessage("Please try again")
                            .setCancelable(false)
                            .setPositiveButton("Try again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    updatePaymentStatus(PassEntryActivityNondani_English_New_List_Show.this, prefs.getGroupId(), prefs.getAmount(),prefs.getTotalMembers(),prefs.getRemark(), transactionData.toString(), new ResponseCallback() {

                                        @Override
                                        public void onSuccess(String response) {
                                            if (response.toString().equals("1")) {

                                                prefs.setGroupId("GroupID");
                                                prefs.setAmount("Amount");
                                                prefs.setTotalMembers("TotalMembers");

                                                finish();
                                                startActivity(new Intent(PassEntryActivityNondani_English_New_List_Show.this,PassEntryActivityNondani_English_New_List_Show.class));
                                            } else {
                                                new AlertDialog.Builder(PassEntryActivityNondani_English_New_List_Show.this)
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
                                        public void onFailure(String response) {
                                        }
                                    });
                                }
                            }
                            )
                            .show();
                }
            }

            @Override
            public void onFailure(String response) {
                // A network failure offers a retry that calls submitPaymentStatus again. This path
                // can repeat for as long as the request keeps failing, each time re-reading the
                // pending values from preferences.
                new AlertDialog.Builder(PassEntryActivityNondani_English_New_List_Show.this)
                        .setMessage("Please try again")
                        .setCancelable(false)
                        .setPositiveButton("Try again", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitPaymentStatus(transactionData);
                            }
                        })
                        .show();
            }
        });
    }

    /** The id registrations are kept under: the telephony id, or ANDROID_ID where Android refuses it. */
    private String deviceId() {
        try {
            return telephonyManager.getDeviceId().toString();
        } catch (SecurityException e) {
            return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
