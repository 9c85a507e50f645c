/*
 * Keeps one pending registration group (name, mobile, address) and its members in the local
 * database, shows those members in a list, and uploads the pending data to a server as one JSON
 * body. onCreate restores the first pending group into the form and list, then wires two buttons:
 * R.id.save creates or updates the pending group and opens a dialog that stores one member and
 * refreshes the list through populateList, while bt_save builds RegistrationMaster and
 * RegistrationDetails arrays from pending rows and hands them to sendRegistration. When the
 * success dialog's button is pressed, rows are marked done by their TEMP_TIME and the list screen
 * opens. submitCount is shared by the submit handler and the request callbacks so that only one
 * upload is started until a reply is acknowledged or a failure arrives.
 */
package com.norravo.krushik.PassEntry;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.PassEntry.adapter.RecyclerViewMarathiAdapter;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.database.Data;
import com.norravo.krushik.database.MyDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PassEntryActivityNondani_Marathi_New extends AppCompatActivity {
    EditText nameInput;
    EditText mobileInput;
    EditText addressInput;
    EditText personCountInput;
    Button saveButton, showButton;
    TelephonyManager telephonyManager;
    Sharedpreferances sharedPreferences;
    MyDatabase database;
    /**
     * Static so that the static populateList can reach it; it holds the view from the most
     * recently created instance, so populateList needs onCreate to have run first.
     */
    static RecyclerView recyclerView;
    /**
     * Indeterminate wait dialog, shown just before an upload and dismissed at the start of both
     * onSuccess and onFailure.
     */
    AlertDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_entry_home_nondani_marathi_new);
        sharedPreferences = new Sharedpreferances(this);
        database = new MyDatabase(PassEntryActivityNondani_Marathi_New.this);
        saveButton = (Button) findViewById(R.id.bt_save);
        showButton = (Button) findViewById(R.id.bt_show);
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassEntryActivityNondani_Marathi_New.this.startActivity(new Intent(PassEntryActivityNondani_Marathi_New.this, PassEntryActivityNondani_English_New_List_Show.class));
            }
        });
        // A non-null message is passed, so createProgressDialog gives the progress layout no top
        // padding.
        waitDialog = createProgressDialog(this, "Please wait...", "Please wait...");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        personCountInput = (EditText) findViewById(R.id.vyaktinchi_sankhya);
        mobileInput = (EditText) findViewById(R.id.mobile);
        addressInput = (EditText) findViewById(R.id.add);
        nameInput = (EditText) findViewById(R.id.name);
        Button buttonSave = (Button) findViewById(R.id.save);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE, onCreate returns here, so the form is not restored and neither
        // button gets a listener: both buttons then do nothing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only the first pending group is restored; its id is parsed as an int to load its
        // members, so a non-numeric id would throw NumberFormatException here.
        ArrayList<Data> list = database.getPendingGroups();
        if (list.size() > 0) {
            nameInput.setText(list.get(0).name);
            mobileInput.setText(list.get(0).mobile);
            addressInput.setText(list.get(0).address);
            populateList(PassEntryActivityNondani_Marathi_New.this, database, database.getGroupDetails(Integer.parseInt(list.get(0).id)));
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pass-entry flag from preferences gates uploading; when it is false, only the
                // "closed" message is shown and nothing is read or sent.
                if (sharedPreferences.getIsPassEntry()) {
                    // Only the first failing field gets an error. The mobile check is on length
                    // alone: "12345" fails because 5 is less than 10, while any 10 characters
                    // pass.
                    if (nameInput.getText().toString().isEmpty()) {
                        nameInput.setError("Can't empty");
                    } else if (mobileInput.getText().toString().isEmpty()) {
                        mobileInput.setError("Can't empty");
                    } else if (mobileInput.getText().toString().length() < 10) {
                        mobileInput.setError("Mobile number can't less than 10 digit!");
                    } else if (addressInput.getText().toString().isEmpty()) {
                        addressInput.setError("Can't empty");
                    } else {
                        //Save code here...
                        JsonArray jsonArrayMaster = new JsonArray();
                        JsonArray jsonArrayDetails = new JsonArray();
                        ArrayList<Data> listMaster = database.getPendingGroups();
                        ArrayList<Data> listDetails = database.getPendingGroupDetails();
                        // At least one pending member is required before anything is written or
                        // sent; with none, only this message is shown.
                        if (listDetails.size() == 0) {
                            new AlertDialog.Builder(PassEntryActivityNondani_Marathi_New.this)
                                    .setMessage("Please add at least one member")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    }).show();
                            return;
                        }
                        // When no pending group exists, the tap does nothing further and gives no
                        // message.
                        if (listMaster.size() > 0) {
                            // The current form values are written to the pending group before it
                            // is re-read, so the payload carries the user's latest edits rather
                            // than the values restored in onCreate.
                            database.updatePendingGroup(nameInput.getText().toString(), addressInput.getText().toString(), mobileInput.getText().toString());
                            ArrayList<Data> listMaster2 = database.getPendingGroups();
                            if (listMaster2.size() > 0) {
                                // One JSON object per pending group; Amount comes from
                                // preferences, so every group object gets the same amount.
                                for (int i = 0; i < listMaster2.size(); i++) {
                                    JsonObject jsonObjMaster = new JsonObject();
                                    try {
                                        jsonObjMaster.addProperty("ID", listMaster2.get(i).id);
                                        jsonObjMaster.addProperty("Name", listMaster2.get(i).name);
                                        jsonObjMaster.addProperty("Address", listMaster2.get(i).address);
                                        jsonObjMaster.addProperty("Status", listMaster2.get(i).status);
                                        jsonObjMaster.addProperty("Mobile", listMaster2.get(i).mobile);
                                        jsonObjMaster.addProperty("IMEI", listMaster2.get(i).imei);
                                        // getAmountPassEntry returns an int, so Integer.valueOf cannot throw here.
                                        jsonObjMaster.addProperty("Amount", Integer.valueOf(sharedPreferences.getAmountPassEntry()));
                                        jsonObjMaster.addProperty("CreatedOnDevice", listMaster2.get(i).createdOnDevice);
                                        jsonObjMaster.addProperty("TEMP_TIME", listMaster2.get(i).tempTime);
                                        jsonObjMaster.addProperty("PaymentStatus", listMaster2.get(i).paymentStatus);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    jsonArrayMaster.add(jsonObjMaster);

                                }
                                // Members are re-read here, and one object per pending member is
                                // added to RegistrationDetails; each keeps its TEMP_TIME so it can
                                // be marked done after a successful reply.
                                ArrayList<Data> listDetail2 = database.getPendingGroupDetails();
                                if (listDetail2.size() > 0) {
                                    for (int i = 0; i < listDetail2.size(); i++) {
                                        JsonObject jsonObjDetails = new JsonObject();
                                        try {
                                            jsonObjDetails.addProperty("ID", listDetail2.get(i).id);
                                            jsonObjDetails.addProperty("Name", listDetail2.get(i).name);
                                            jsonObjDetails.addProperty("Status", listDetail2.get(i).status);
                                            jsonObjDetails.addProperty("Mobile", listDetail2.get(i).mobile);
                                            jsonObjDetails.addProperty("GroupID", listDetail2.get(i).groupId);
                                            jsonObjDetails.addProperty("CreatedOnDevice", listDetail2.get(i).createdOnDevice);
                                            jsonObjDetails.addProperty("TEMP_TIME", listDetail2.get(i).tempTime);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        jsonArrayDetails.add(jsonObjDetails);
                                    }
                                }
                                JsonArray jsonArray = new JsonArray();
                                JsonObject jsonObject = new JsonObject();
                                JsonObject jsonobjectPass = new JsonObject();
                                jsonobjectPass.add("RegistrationMaster", jsonArrayMaster);
                                jsonobjectPass.add("RegistrationDetails", jsonArrayDetails);
                                jsonArray.add(jsonobjectPass);
                                // Only jsonobjectPass is serialized, so the body is the single
                                // object {"RegistrationMaster":[...],"RegistrationDetails":[...]};
                                // the same string is parsed again later to mark rows done.
                                String jsonString = jsonobjectPass.toString();
                                System.out.println("jsonString: " + jsonString);
                                waitDialog.show();
                                // Sending happens only when submitCount is 0. Since it is raised
                                // below on every pass through here, a second tap before a reset
                                // does not start another request.
                                if (submitCount == 0) {
                                    sendRegistration(PassEntryActivityNondani_Marathi_New.this, jsonString.toString(), new ResponseCallback() {
                                        @Override
                                        public void onSuccess(String response) {
                                            waitDialog.dismiss();
                                            Log.d("Kiran", response);
                                            // The reply body is compared as text: "0" is shown as
                                            // a connection problem, "2" as a mobile number already
                                            // registered, and any other reply counts as success.
                                            if (response.equals("0")) {
                                                final NiftyDialogBuilder builder = new CommanDialog(PassEntryActivityNondani_Marathi_New.this).createTextDialog("Internet problem yry again ");
                                                builder.setButton1Click(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        builder.dismiss();
                                                        // Resetting the counter when the message is
                                                        // dismissed lets the next tap send again.
                                                        submitCount = 0;
                                                    }
                                                });

                                            } else if (response.equals("2")) {
                                                final NiftyDialogBuilder builder = new CommanDialog(PassEntryActivityNondani_Marathi_New.this).createTextDialog("This mobile no. is already registered please use another no. try again ");
                                                builder.setButton1Click(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        builder.dismiss();
                                                        submitCount = 0;
                                                    }
                                                });
                                            } else {
                                                // Success dialog; its second button has an empty
                                                // handler, so only button 1 moves the flow on.
                                                final NiftyDialogBuilder builder = new CommanDialog(PassEntryActivityNondani_Marathi_New.this).createPaymentDialog("नोंदणी केल्याबद्दल धन्यवाद.");
                                                builder.setButton2Click(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                    }
                                                });
                                                builder.setButton1Click(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        builder.dismiss();
                                                        // Marking uses the TEMP_TIME values from the payload
                                                        // that was sent, not a new query, so only rows that
                                                        // were part of this upload are marked done.
                                                        submitCount = 0;
                                                        try {
                                                            JSONObject jsonObj = new JSONObject(jsonString);
                                                            JSONArray masterArray = jsonObj.getJSONArray("RegistrationMaster");
                                                            for (int i = 0; i < masterArray.length(); i++) {
                                                                JSONObject obj = masterArray.getJSONObject(i);
                                                                // Each group is marked done by its TEMP_TIME, which
                                                                // holds the millisecond click time stored when the
                                                                // group was created.
                                                                database.markGroupDone(obj.getString("TEMP_TIME").toString());

                                                            }
                                                            JSONArray detailsArray = jsonObj.getJSONArray("RegistrationDetails");
                                                            for (int i = 0; i < detailsArray.length(); i++) {
                                                                JSONObject obj = detailsArray.getJSONObject(i);
                                                                database.markGroupDetailDone(obj.getString("TEMP_TIME").toString());

                                                            }
                                                            // The activity finishes before the list screen
                                                            // opens, so going back does not return to this form.
                                                            // A JSONException skips both steps after logging.
                                                            finish();
                                                            PassEntryActivityNondani_Marathi_New.this.startActivity(new Intent(PassEntryActivityNondani_Marathi_New.this, PassEntryActivityNondani_English_New_List_Show.class));

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                                // The form is cleared as soon as a success reply
                                                // arrives, before the user presses the dialog
                                                // button.
                                                nameInput.setText("");
                                                mobileInput.setText("");
                                                addressInput.setText("");
                                            }
                                        }

                                        @Override
                                        public void onFailure(String error) {
                                            waitDialog.dismiss();
                                            // A failure resets the gate at once, so the next tap
                                            // on bt_save retries the upload.
                                            submitCount = 0;
                                            final NiftyDialogBuilder builder = new CommanDialog(PassEntryActivityNondani_Marathi_New.this).createTextDialog("Internet problem yry again ");
                                            builder.setButton1Click(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    builder.dismiss();
                                                }
                                            });
                                        }
                                    });
                                }
                                // Raised whenever a pending group was found, whether or not a
                                // request was started above.
                                submitCount++;
                            }

                        }

                    }
                } else {
                    new AlertDialog.Builder(PassEntryActivityNondani_Marathi_New.this)
                            .setMessage("Pass entry closed.")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).show();
                }
            }
        });
        // R.id.save is a different button from bt_save: it creates or updates the pending group
        // and adds members one at a time, without uploading.
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nameInput.getText().toString().isEmpty()) {
                    nameInput.setError("Can't empty");
                } else if (mobileInput.getText().toString().isEmpty()) {
                    mobileInput.setError("Can't empty");
                } else if (mobileInput.getText().toString().length() < 10) {
                    mobileInput.setError("Mobile number can't less than 10 digit!");
                } else if (addressInput.getText().toString().isEmpty()) {
                    addressInput.setError("Can't empty");
                } else {
                    telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    // Permission is checked again on each tap; without it, the tap does nothing.
                    if (ActivityCompat.checkSelfPermission(PassEntryActivityNondani_Marathi_New.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // One millisecond timestamp per tap is used as TEMP_TIME for both the group
                    // created on this tap and the member saved from its dialog; for example, 12345
                    // is stored as "12345".
                    long i = System.currentTimeMillis();
                    Log.i("Time Class ", " Time value in millisecinds " + i);
                    ArrayList<Data> listData = database.getPendingGroups();
                    // An existing pending group gets a new member; otherwise a new group is
                    // created first (else branch).
                    if (listData.size() > 0) {
                        ArrayList<Data> detailsData = new ArrayList<Data>();
                        detailsData = database.getGroupDetails(Integer.parseInt(listData.get(0).id.toString()));
                        // The member dialog is refused only when the group already has more than
                        // 1000 members; the warning text is fixed.
                        if (detailsData.size() > 1000) {
                            new AlertDialog.Builder(PassEntryActivityNondani_Marathi_New.this)
                                    .setMessage("तुमच्या गटाची मर्यादा ९ झाली आहे. कृपया नवीन गट तयार करा...")
                                    .setPositiveButton("ठिक", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    }).show();

                        } else {
                            // The group's name, address and mobile are saved from the form before
                            // the member dialog opens, so edits are kept even if the dialog is
                            // cancelled.
                            database.updatePendingGroup(nameInput.getText().toString(), addressInput.getText().toString(), mobileInput.getText().toString());
                            ArrayList<Data> listData1 = database.getPendingGroups();
                            if (listData1.size() > 0) {
                                final NiftyDialogBuilder builder = new CommanDialog(PassEntryActivityNondani_Marathi_New.this).createLayoutDialog(R.layout.activity_pass_dailog);
                                // These fields are looked up in the dialog's layout, not the
                                // activity's, though they share the ids R.id.name and R.id.mobile
                                // with the main form.
                                EditText name = (EditText) builder.findViewById(R.id.name);
                                EditText mobile = (EditText) builder.findViewById(R.id.mobile);
                                Button button1 = (Button) builder.findViewById(R.id.save);
                                button1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The same checks as the main form except address, because
                                        // a member row has no address.
                                        if (name.getText().toString().isEmpty()) {
                                            name.setError("Can't empty");
                                        } else if (mobile.getText().toString().isEmpty()) {
                                            mobile.setError("Can't empty");
                                        } else if (mobile.getText().toString().length() < 10) {
                                            mobile.setError("Mobile number can't less than 10 digit!");
                                        } else {
                                            // Save dialog record here...........
                                            Data data = new Data();
                                            data.name = name.getText().toString();
                                            data.mobile = mobile.getText().toString();
                                            data.status = "Pending";
                                            // The member is linked to the first pending group by
                                            // its id, which is the same id used to reload the list
                                            // below.
                                            data.groupId = listData1.get(0).id.toString();
                                            // Local device time in the form 2-digit month, day,
                                            // hour, minute and second after a 4-digit year, for
                                            // example "yyyy-MM-dd HH:mm:ss".
                                            String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).toString();
                                            data.createdOnDevice = timeStamp;
                                            data.tempTime = String.valueOf(i);
                                            database.insertGroupDetail(data);
                                            Log.d("Kiran:", listData1.get(0).id.toString());
                                            //Call datas from main page and show
                                            builder.dismiss();
                                            ArrayList<Data> listData2 = new ArrayList<Data>();
                                            // The list is reloaded from the database rather than
                                            // appended to, so it shows every stored member of the
                                            // group, including ones added earlier.
                                            listData2 = database.getGroupDetails(Integer.parseInt(listData1.get(0).id.toString()));
                                            populateList(PassEntryActivityNondani_Marathi_New.this, database, listData2);
                                        }
                                    }
                                });
                                builder.setButton2Click(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        builder.dismiss();
                                    }
                                });
                            }
                        }
                    } else {
                        // clearAll runs only on this path, where no pending group exists, just
                        // before the new group is inserted.
                        database.clearAll();
                        Data data = new Data();
                        data.name = nameInput.getText().toString();
                        data.address = addressInput.getText().toString();
                        data.status = "Pending";
                        data.mobile = mobileInput.getText().toString();
                        try {
                            // If getDeviceId throws SecurityException, the ANDROID_ID setting is
                            // stored in the IMEI field instead.
                            data.imei = telephonyManager.getDeviceId();
                        } catch (SecurityException e) {
                            data.imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        }
                        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).toString();
                        data.createdOnDevice = timeStamp;
                        data.tempTime = String.valueOf(i);
                        // Payment status starts as "Pending" and is sent unchanged as
                        // PaymentStatus in the master payload.
                        data.paymentStatus = "Pending";
                        database.insertGroup(data);
                        // The group is read back after insert to get its database id, which the
                        // member dialog below uses as groupId.
                        ArrayList<Data> listData1 = database.getPendingGroups();
                        if (listData1.size() > 0) {
                            database.updatePendingGroup(nameInput.getText().toString(), addressInput.getText().toString(), mobileInput.getText().toString());
                            final NiftyDialogBuilder builder = new CommanDialog(PassEntryActivityNondani_Marathi_New.this).createLayoutDialog(R.layout.activity_pass_dailog);
                            EditText name = (EditText) builder.findViewById(R.id.name);
                            EditText mobile = (EditText) builder.findViewById(R.id.mobile);
                            Button button1 = (Button) builder.findViewById(R.id.save);
                            button1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (name.getText().toString().isEmpty()) {
                                        name.setError("Can't empty");
                                    } else if (mobile.getText().toString().isEmpty()) {
                                        mobile.setError("Can't empty");
                                    } else if (mobile.getText().toString().length() < 10) {
                                        mobile.setError("Mobile number can't less than 10 digit!");
                                    } else {
                                        // Save dialog record here...........
                                        Data data = new Data();
                                        data.name = name.getText().toString();
                                        data.mobile = mobile.getText().toString();
                                        data.status = "Pending";
                                        data.groupId = listData1.get(0).id.toString();
                                        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).toString();
                                        data.createdOnDevice = timeStamp;
                                        data.tempTime = String.valueOf(i);
                                        database.insertGroupDetail(data);
                                        //Call datas from main page and show
                                        ArrayList<Data> listData2 = new ArrayList<Data>();
                                        listData2 = database.getGroupDetails(Integer.parseInt(listData1.get(0).id.toString()));
                                        populateList(PassEntryActivityNondani_Marathi_New.this, database, listData2);
                                        // In this branch the list is refreshed before the dialog
                                        // closes; the existing-group branch dismisses first. Both
                                        // end in the same state.
                                        builder.dismiss();
                                    }
                                }
                            });
                            builder.setButton2Click(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    builder.dismiss();
                                }
                            });
                        }
                    }

                }
            }
        });
    }

    /**
     * Both branches do the same thing: they install a new vertical LinearLayoutManager and a new
     * RecyclerViewMarathiAdapter built from the list, context and database. An empty list
     * therefore clears the shown rows instead of keeping old ones.
     */
    public static void populateList(Context c, MyDatabase database, ArrayList<Data> listItems) {
        if (listItems.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(c, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            RecyclerViewMarathiAdapter adapter = new RecyclerViewMarathiAdapter(listItems, c, database);
            recyclerView.setAdapter(adapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(c, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            RecyclerViewMarathiAdapter adapter = new RecyclerViewMarathiAdapter(listItems, c, database);
            recyclerView.setAdapter(adapter);
        }


    }

    /**
     * Builds an AlertDialog whose custom view is a LinearLayout holding a full-width horizontal
     * progress bar that runs indeterminately. Top padding is applied only when message is null, so
     * that the bar does not sit under the title; otherwise the message text provides the gap.
     */
    private AlertDialog createProgressDialog(Context context, String title, String message) {
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar.setIndeterminate(true);

        LinearLayout layout = new LinearLayout(context);
        layout.addView(progressBar);

        int padding = getDialogPadding(context);
        layout.setPadding(padding, message == null ? padding : 0, padding, 0);

        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(layout)
                .create();
    }

    /**
     * Reads the theme's dialogPreferredPadding as a pixel size, returning -1 if the attribute is
     * not set. The TypedValue is never filled, so its data field passed as the style resource is
     * 0.
     */
    private int getDialogPadding(Context context) {
        final int[] RES_IDS = new int[]{R.attr.dialogPreferredPadding};
        TypedValue outValue = new TypedValue();

        TypedArray ta = context.obtainStyledAttributes(outValue.data, RES_IDS);
        int padding = ta.getDimensionPixelSize(0, -1);
        // The TypedArray must be recycled after reading; the pixel value is already copied into
        // padding.
        ta.recycle();
        return padding;
    }

    /**
     * Upload gate: 0 means a tap on bt_save may send; it is raised after each submit pass and
     * reset to 0 on failure or when a reply dialog's button is pressed.
     */
    int submitCount = 0;

    /**
     * Without READ_PHONE_STATE this returns without calling the callback, so neither onSuccess nor
     * onFailure runs for that tap.
     */
    public void sendRegistration(Context context, String json1, final ResponseCallback callback) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The payload is sent as the form body field "json" to the base URL from R.string.url1
        // with "/insertRegistration" appended, and the reply is read as a plain string.
        Ion.with(context)
                .load(getString(R.string.url1) + "/insertRegistration")
                .setBodyParameter("json", json1.toString())
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // A transport error goes to onFailure as the exception's text; otherwise
                        // the raw reply, whatever its content, goes to onSuccess. Each call is
                        // skipped when callback is null.
                        if (e != null) {
                            // Handle the error
                            if (callback != null) {
                                callback.onFailure(e.toString());
                            }
                        } else {
                            // Process the successful response
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }
                    }
                });

    }
}
