/*
 * Lets a user build one pending registration group on the device, add its members, and upload the
 * group and its members to a server in one request. The form fields hold the group's name, mobile
 * and address. The add-member button creates the pending group in MyDatabase if none exists, or
 * updates it, then opens a dialog that stores one member row per save and refreshes the list
 * through populateRecyclerView. The submit button, when pass entry is open in Sharedpreferances,
 * writes the fields back into the group, serializes pending groups and members into one JSON
 * string and posts it through fetchRegistrationData. The server's reply picks the dialog shown;
 * after a success, the rows that were sent are marked done by their TEMP_TIME values before the
 * list screen opens. onCreate, the add-member button and fetchRegistrationData each stop early
 * without the phone-state permission.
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
import com.norravo.krushik.PassEntry.adapter.RecyclerViewAdapter;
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

public class PassEntryActivityNondani_English_New extends AppCompatActivity {
  EditText nameInput, mobileInput, addressInput, memberCountInput;
  Button showButton, saveButton;

  /**
   * Local store for the pending group and its member rows; the button handlers read it again on
   * each tap instead of keeping lists between taps.
   */
  MyDatabase database;
  TelephonyManager telephonyManager;
  Sharedpreferances prefs;
  /**
   * Static so the static populateRecyclerView can reach it; it is assigned in onCreate and
   * released in onDestroy, so populateRecyclerView needs onCreate to have run first.
   */
  static RecyclerView recyclerView;
  // Guards against sending the registration more than once at a time.
  int requestCount = 0;
  /**
   * Built once in onCreate and reused for every upload; it is shown before the request and
   * dismissed in both callback paths.
   */
  AlertDialog progressDialog;
  /**
   * Builds an alert dialog holding an indeterminate horizontal progress bar that fills the
   * dialog's width. Top padding is applied only when there is no message, since the message
   * already sits above the bar; for example, with a resolved padding of 24 px and a message, the
   * layout gets padding 24, 0, 24, 0.
   */
  private AlertDialog createProgressDialog(final Context context, final String title, final String message) {
    ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    progressBar.setIndeterminate(true);

    LinearLayout linearLayout = new LinearLayout(context);
    linearLayout.addView(progressBar);
    int padding = getDialogPadding(context);
    linearLayout.setPadding(padding, (message == null) ? padding : 0, padding, 0);

    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setView(linearLayout);

    return dialogBuilder.create();
  }

  /**
   * Reads the theme's dialogPreferredPadding as a pixel size, returning -1 when it does not
   * resolve.
   */
  private int getDialogPadding(final Context context) {
    final int dialogPaddingAttr = R.attr.dialogPreferredPadding;

    TypedValue value = new TypedValue();

    int[] indices = {
        dialogPaddingAttr
    };
    // The returned TypedArray has one entry per requested attribute, so index 0 is
    // dialogPreferredPadding; it is recycled once the value has been read.
    TypedArray array = context.obtainStyledAttributes(value.data, indices);
    int dialogPadding = array.getDimensionPixelSize(0, -1);
    array.recycle();
    return dialogPadding;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pass_entry_home_nondani_english_new);
    prefs = new Sharedpreferances(this);
    database = new MyDatabase(this);
    saveButton = (Button) findViewById(R.id.bt_save);
    showButton = (Button) findViewById(R.id.bt_show);
    showButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(PassEntryActivityNondani_English_New.this, PassEntryActivityNondani_English_New_List_Show.class));
      }
    });

    // Both title and message are set, so the bar gets no top padding.
    progressDialog = createProgressDialog(this,"Please wait...","Please wait...");

    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    memberCountInput = (EditText) findViewById(R.id.vyaktinchi_sankhya);
    mobileInput = (EditText) findViewById(R.id.mobile);
    addressInput = (EditText) findViewById(R.id.add);
    nameInput = (EditText) findViewById(R.id.name);
    // A second button, separate from saveButton, whose handler below adds group members.
    Button save = (Button) findViewById(R.id.save);
    telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

    if (ActivityCompat.checkSelfPermission(PassEntryActivityNondani_English_New.this,
        Manifest.permission.READ_PHONE_STATE) !=
        PackageManager.PERMISSION_GRANTED) {
      // Without the phone-state permission nothing else is set up.
      return;
    }
    // Restores the first pending group, if any, into the form and lists its members, so an
    // unfinished registration reappears when the screen is opened again. The id is stored as text
    // and parsed to an int for the lookup.
    final ArrayList<Data> innerDataList = database.getPendingGroups();
    if (innerDataList.size() > 0) {
      nameInput.setText(innerDataList.get(0).name);
      mobileInput.setText(innerDataList.get(0).mobile);
      addressInput.setText(innerDataList.get(0).address);
      populateRecyclerView(this, database, database.getGroupDetails(Integer.parseInt(innerDataList.get(0).id)));
    }
    Log.d("Ravi", String.valueOf(prefs.getIsPassEntry()));
    // Submit: checks that pass entry is open, validates the form the same way as the add-member
    // button, and uploads the pending group with its members.
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (prefs.getIsPassEntry()) {
          // The checks stop at the first failing field, so only one error shows per tap; a mobile
          // of 9 characters fails the length check, while 10 or more passes.
          if (nameInput.getText().toString().isEmpty()) {
            nameInput.setError("Can't empty");
          } else if (mobileInput.getText().toString().isEmpty()) {
            mobileInput.setError("Can't empty");
          } else if (mobileInput.getText().toString().length() < 10) {
            mobileInput.setError("Mobile number can't less than 10 digit!");
          } else if (addressInput.getText().toString().isEmpty()) {
            addressInput.setError("Can't empty");
          } else {
            JsonArray innerJsonArray = new JsonArray();
            JsonArray innerJsonArray2 = new JsonArray();
            final ArrayList<Data> innerDataList = database.getPendingGroups();
            ArrayList<Data> newDataList2 = database.getPendingGroupDetails();
            // At least one pending member row is needed; when members exist but no pending group
            // does, the tap does nothing.
            if (newDataList2.size() == 0) {
              AlertDialog builder = new AlertDialog.Builder(PassEntryActivityNondani_English_New.this).setMessage("Please add at least one member").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
              }).show();
            } else if (innerDataList.size() > 0) {
              // Saves the current field values into the pending group before reading it back, so
              // the upload carries edits made since the group was created.
              database.updatePendingGroup(nameInput.getText().toString(), addressInput.getText().toString(), mobileInput.getText().toString());
              final ArrayList<Data> newDataList = database.getPendingGroups();
              if (newDataList.size() > 0) {
                // Builds one master object per pending group row.
                for (int i = 0; i < newDataList.size(); i++) {
                  JsonObject innerJsonObject = new JsonObject();
                  // Any exception while a field is being added is printed, and the partly filled
                  // object is still added to the array.
                  try {
                    innerJsonObject.addProperty("ID", newDataList.get(i).id);
                    innerJsonObject.addProperty("Name", newDataList.get(i).name);
                    innerJsonObject.addProperty("Address", newDataList.get(i).address);
                    innerJsonObject.addProperty("Status", newDataList.get(i).status);
                    innerJsonObject.addProperty("Mobile", newDataList.get(i).mobile);
                    innerJsonObject.addProperty("IMEI", newDataList.get(i).imei);
                    // Every master row gets the same registration fee from preferences.
                    innerJsonObject.addProperty("Amount", Integer.valueOf(prefs.getAmountPassEntry()));
                    innerJsonObject.addProperty("CreatedOnDevice", newDataList.get(i).createdOnDevice);
                    innerJsonObject.addProperty("TEMP_TIME", newDataList.get(i).tempTime);
                    innerJsonObject.addProperty("PaymentStatus", newDataList.get(i).paymentStatus);

                  } catch (Exception ex) {
                    ex.printStackTrace();
                  }
                  innerJsonArray.add(innerJsonObject);

                }
                final ArrayList<Data> newDataList1 = database.getPendingGroupDetails();
                if (newDataList1.size() > 0) {
                  // Builds one details object per pending member row; GroupID ties each member to
                  // its master row.
                  for (int j = 0; j < newDataList1.size(); j++) {
                    JsonObject innerJsonObject2 = new JsonObject();
                    try {
                      innerJsonObject2.addProperty("ID", newDataList1.get(j).id);
                      innerJsonObject2.addProperty("Name", newDataList1.get(j).name);
                      innerJsonObject2.addProperty("Status", newDataList1.get(j).status);
                      innerJsonObject2.addProperty("Mobile", newDataList1.get(j).mobile);
                      innerJsonObject2.addProperty("GroupID", newDataList1.get(j).groupId);
                      innerJsonObject2.addProperty("CreatedOnDevice", newDataList1.get(j).createdOnDevice);
                      innerJsonObject2.addProperty("TEMP_TIME", newDataList1.get(j).tempTime);

                    } catch (Exception ex) {
                      ex.printStackTrace();
                    }
                    innerJsonArray2.add(innerJsonObject2);

                  }
                }
                JsonArray jsonArray = new JsonArray();
                JsonObject jsonObject = new JsonObject();
                JsonObject jsonObject1 = new JsonObject();

                // The request body is a single object holding the two arrays, shaped like
                // {"RegistrationMaster":[...],"RegistrationDetails":[...]}.
                jsonObject1.add("RegistrationMaster", innerJsonArray);
                jsonObject1.add("RegistrationDetails", innerJsonArray2);
                jsonArray.add(jsonObject1);
                final String jsonString = jsonObject1.toString();
                System.out.println("jsonString: " + jsonString);

                // The progress dialog shows on every valid tap, even when requestCount blocks a
                // new request.
                if (progressDialog!=null){
                  progressDialog.show();
                }

                // Example: the first tap sends the request and leaves requestCount at 1. A second
                // tap before any reset shows the progress dialog but sends nothing, and raises the
                // count to 2. A failure, or closing one of the reply dialogs, sets it back to 0.
                if (requestCount == 0) {
                  // The callbacks below run after the request completes, not during this tap.
                  fetchRegistrationData(PassEntryActivityNondani_English_New.this, jsonString.toString(), new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                      if (progressDialog != null) {
                        progressDialog.dismiss();
                      }

                      Log.d("Ravi", response);
                      // The reply is compared as plain text. "0" and "2" each show an error dialog
                      // whose button resets requestCount; any other text counts as success.
                      if (response.equals("0")) {
                        NiftyDialogBuilder administrator = new CommanDialog(PassEntryActivityNondani_English_New.this).createTextDialog("Internet problem yry again ");
                        final NiftyDialogBuilder finalDialog1 = administrator;
                        administrator.setButton1Click(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                            finalDialog1.dismiss();
                            requestCount = 0;
                          }
                        });
                      } else if (response.equals("2")) {
                        NiftyDialogBuilder administrator = new CommanDialog(PassEntryActivityNondani_English_New.this).createTextDialog("This mobile no. is already registered please use another no. try again ");
                        final NiftyDialogBuilder finalDialog1 = administrator;
                        administrator.setButton1Click(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                            finalDialog1.dismiss();
                            requestCount = 0;
                          }
                        });
                      } else {

                        // Button 2 of the payment dialog gets an empty handler, so only button 1
                        // goes on to mark rows and leave the screen.
                        NiftyDialogBuilder administrator = new CommanDialog(PassEntryActivityNondani_English_New.this).createPaymentDialog("Thanks for Registration...");
                        final NiftyDialogBuilder finalDialog = administrator;
                        administrator.setButton2Click(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {

                          }
                        });
                        // Rows are marked uploaded only inside the handler passed to
                        // administrator.setButton1Click, not when the response arrives. If that handler never
                        // runs, the rows stay unmarked.
                        administrator.setButton1Click(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                            finalDialog.dismiss();
                            requestCount = 0;
                            try {
                              // Parses again the exact string that was sent, so only the rows in
                              // that upload are marked done, matched by their TEMP_TIME values;
                              // member rows added after sending stay pending.
                              JSONObject obj = new JSONObject(jsonString);

                              JSONArray masterJsonArray = obj.getJSONArray("RegistrationMaster");
                              for (int i = 0; i < masterJsonArray.length(); i++) {
                                JSONObject jsonObject = masterJsonArray.getJSONObject(i);
                                // A JSONException partway through stops the marking and skips
                                // finish, so the screen stays open.
                                database.markGroupDone(jsonObject.getString("TEMP_TIME").toString());
                              }
                              JSONArray detailJsonArray = obj.getJSONArray("RegistrationDetails");
                              for (int j = 0; j < detailJsonArray.length(); j++) {
                                JSONObject jsonObject = detailJsonArray.getJSONObject(j);
                                database.markGroupDetailDone(jsonObject.getString("TEMP_TIME").toString());
                              }
                              // Closes this screen and opens the list screen.
                              finish();
                              startActivity(new Intent(PassEntryActivityNondani_English_New.this, PassEntryActivityNondani_English_New_List_Show.class));

                            } catch (JSONException e) {
                              e.printStackTrace();
                            }
                          }
                        });

                        // The form is cleared as soon as the success dialog appears, before the
                        // user presses its button.
                        nameInput.setText("");
                        mobileInput.setText("");
                        addressInput.setText("");
                      }
                    }

                    @Override
                    public void onFailure(String error) {
                      if (progressDialog != null) {
                        progressDialog.dismiss();
                      }
                      requestCount = 0;
                      final NiftyDialogBuilder builder = new CommanDialog(PassEntryActivityNondani_English_New.this).createTextDialog("Internet problem yry again ");
                      builder.setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                          builder.dismiss();
                        }
                      });
                    }
                  });
                }
                requestCount++;
              }
            }
          }
        } else {
          // When pass entry is closed in preferences, no validation or upload happens.
          AlertDialog builder = new AlertDialog.Builder(PassEntryActivityNondani_English_New.this).setMessage("Pass entry closed.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
          }).show();
        }
      }
    });


    // Add member: validates the group fields, then either updates the existing pending group or
    // starts a new one, and opens a dialog to enter one member.
    save.setOnClickListener(new View.OnClickListener() {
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

          telephonyManager = (TelephonyManager)
              getSystemService(TELEPHONY_SERVICE);

          if (ActivityCompat.checkSelfPermission(PassEntryActivityNondani_English_New.this,
              Manifest.permission.READ_PHONE_STATE) !=
              PackageManager.PERMISSION_GRANTED) {
            // The device id cannot be read without the phone-state permission.
            return;
          }

          // Taken once per tap and used as TEMP_TIME for the rows this tap creates, so a newly
          // created group and the member saved from its dialog share one value.
          long timeInMilliseconds = System.currentTimeMillis();

          Log.i("Time Class ", " Time value in millisecinds " + timeInMilliseconds);

          final ArrayList<Data> newDataList = database.getPendingGroups();
          if (newDataList.size() > 0) {
            final ArrayList<Data> newDataList1 = new ArrayList<>();
            // Counts the members of the first pending group; more than 1000 shows an alert instead
            // of opening the member dialog.
            ArrayList<Data> newDataList2 = database.getGroupDetails(Integer.parseInt(newDataList.get(0).id.toString()));
            if (newDataList2.size() > 1000) {
              AlertDialog builder = new AlertDialog.Builder(PassEntryActivityNondani_English_New.this).setMessage("Your group limit is 9 members only please create new group...").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
              }).show();
            } else {
              // Writes any edits from the form into the pending group before the member dialog
              // opens.
              database.updatePendingGroup(nameInput.getText().toString(), addressInput.getText().toString(), mobileInput.getText().toString());

              final ArrayList<Data> newDataList11 = database.getPendingGroups();
              if (newDataList11.size() > 0) {
                final NiftyDialogBuilder dialog = new CommanDialog(PassEntryActivityNondani_English_New.this).createLayoutDialog(R.layout.activity_pass_dailog);
                // These locals shadow the activity's fields, so the checks below read the dialog's
                // inputs, not the main form.
                final EditText nameInput = (EditText) dialog.findViewById(R.id.name);
                final EditText mobileInput = (EditText) dialog.findViewById(R.id.mobile);
                Button save = (Button) dialog.findViewById(R.id.save);
                save.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    if (nameInput.getText().toString().isEmpty()) {
                      nameInput.setError("Can't empty");
                    } else if (mobileInput.getText().toString().isEmpty()) {
                      mobileInput.setError("Can't empty");
                    } else if (mobileInput.getText().toString().length() < 10) {
                      mobileInput.setError("Mobile number can't less than 10 digit!");
                    } else {
                      // Each valid save inserts one member row with status Pending, the group's id
                      // as text, a formatted device time and the outer tap's timestamp.
                      Data db = new Data();
                      db.name = nameInput.getText().toString();
                      db.mobile = mobileInput.getText().toString();
                      db.status = "Pending";
                      db.groupId = newDataList11.get(0).id.toString();
                      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                      String strDate = sdf.format(new Date()).toString();
                      db.createdOnDevice = strDate;
                      db.tempTime = String.valueOf(timeInMilliseconds);
                      database.insertGroupDetail(db);
                      Log.d("Ravi:", newDataList11.get(0).id.toString());
                      dialog.dismiss();
                      newDataList1.clear();
                      // Reloads all members of the group and rebuilds the list adapter so the new
                      // row appears.
                      newDataList1.addAll(database.getGroupDetails(Integer.parseInt(newDataList11.get(0).id.toString())));
                      populateRecyclerView(PassEntryActivityNondani_English_New.this, database, newDataList1);
                    }

                  }
                });

                // Button 2 only closes the dialog, without saving.
                dialog.setButton2Click(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    dialog.dismiss();
                  }
                });

              }
            }
          } else {
            // No pending group exists, so clearAll runs before a new group row is inserted from
            // the form.
            database.clearAll();
            final Data innerData = new Data();
            innerData.name = nameInput.getText().toString();
            innerData.address = addressInput.getText().toString();
            innerData.status = "Pending";
            innerData.mobile = mobileInput.getText().toString();
            try {
              // If reading the device id throws SecurityException, the ANDROID_ID setting is
              // stored instead.
              innerData.imei = telephonyManager.getDeviceId().toString();
            } catch (SecurityException e) {
              innerData.imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strDate = sdf.format(new Date()).toString();
            innerData.createdOnDevice = strDate;
            innerData.tempTime = String.valueOf(timeInMilliseconds);
            // Both status and paymentStatus start as Pending.
            innerData.paymentStatus = "Pending";

            database.insertGroup(innerData);

            final ArrayList<Data> newDataList1 = new ArrayList<>();

            final ArrayList<Data> newDataList11 = database.getPendingGroups();
            if (newDataList11.size() > 0) {
              // Applies the form values again to the newly inserted group, then opens the same
              // member dialog as the branch above.
              database.updatePendingGroup(nameInput.getText().toString(), addressInput.getText().toString(), mobileInput.getText().toString());
                final NiftyDialogBuilder dialog = new CommanDialog(PassEntryActivityNondani_English_New.this).createLayoutDialog(R.layout.activity_pass_dailog);
                final EditText nameInput = (EditText) dialog.findViewById(R.id.name);
                final EditText mobileInput = (EditText) dialog.findViewById(R.id.mobile);
                Button save = (Button) dialog.findViewById(R.id.save);
                save.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    if (nameInput.getText().toString().isEmpty()) {
                      nameInput.setError("Can't empty");
                    } else if (mobileInput.getText().toString().isEmpty()) {
                      mobileInput.setError("Can't empty");
                    } else if (mobileInput.getText().toString().length() < 10) {
                      mobileInput.setError("Mobile number can't less than 10 digit!");
                    } else {
                      Data db = new Data();
                      db.name = nameInput.getText().toString();
                      db.mobile = mobileInput.getText().toString();
                      db.status = "Pending";
                      db.groupId = newDataList11.get(0).id.toString();
                      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                      String strDate = sdf.format(new Date()).toString();
                      db.createdOnDevice = strDate;
                      db.tempTime = String.valueOf(timeInMilliseconds);
                      database.insertGroupDetail(db);

                      // Here the list is refreshed before the dialog is dismissed, the reverse of
                      // the branch above; the result on screen is the same.
                      newDataList1.clear();
                      newDataList1.addAll(database.getGroupDetails(Integer.parseInt(newDataList11.get(0).id.toString())));
                      populateRecyclerView(PassEntryActivityNondani_English_New.this, database, newDataList1);
                      dialog.dismiss();
                    }
                  }
                });

                dialog.setButton2Click(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    dialog.dismiss();
                  }
                });
            }
          }
        }
      }
    });

  }

  @Override
  protected void onDestroy() {
    // Clears the static view only when it belongs to this instance, so a newer instance's view is
    // left in place and this activity's views are not held after it is destroyed.
    if (recyclerView != null && recyclerView.getContext() == this) {
      recyclerView = null;
    }
    super.onDestroy();
  }

  /**
   * Sets up a vertical list on the shared recyclerView: a non-empty list uses RecyclerViewAdapter
   * and an empty one RecyclerViewMarathiAdapter. A new layout manager and adapter are created on
   * every call.
   */
  public static void populateRecyclerView(Context context, MyDatabase database, ArrayList<Data> newDataList) {
    if (newDataList.size() > 0) {
      LinearLayoutManager HorizontalLayout = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(HorizontalLayout);
      RecyclerViewAdapter adapter = new RecyclerViewAdapter(newDataList, context, database);
      recyclerView.setAdapter(adapter);
    } else {
      LinearLayoutManager HorizontalLayout = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(HorizontalLayout);
      RecyclerViewMarathiAdapter adapter = new RecyclerViewMarathiAdapter(newDataList, context, database);
      recyclerView.setAdapter(adapter);
    }
  }

  /**
   * Posts the JSON string as the form field "json" to the insertRegistration path under the url1
   * string resource, and reports the outcome through callback. When the permission check returns
   * early, the callback is not invoked.
   */
  public void fetchRegistrationData(final Context context, String input, final ResponseCallback callback) {
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      // No request is sent without the phone-state permission.
      return;
    }
    Ion.with(context)
        .load(getString(R.string.url1) + "/insertRegistration")
        .setBodyParameter("json", input.toString())

        .asString()
        .setCallback(new FutureCallback<String>() {
          @Override
          public void onCompleted(Exception exception, String result) {
            // An exception reaches onFailure as its string; otherwise the body text, which the
            // caller compares against "0" and "2", goes to onSuccess. A null callback is skipped.
            if (exception != null) {
              if (callback != null) {
                callback.onFailure(exception.toString());
              }
            } else {
              if (callback != null) {
                callback.onSuccess(result);
              }
            }
          }
        });
  }
}
