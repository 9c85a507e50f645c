/*
 * Runs the profile screen, which either registers a new user with an OTP step or edits the profile
 * already stored on the device. On create it fetches district and taluka masters with Retrofit and
 * RxJava and chains three spinners: district, then taluka, then village, with each village choice
 * written into the shared preferences. It then reads the local profile table to choose the
 * register path (terms checkbox and save button) or the edit path (update button with the stored
 * names). Saving sends the form to the server; a positive reply arms the OTP dialog, and its
 * button calls checkOtp, which writes the profile to DBHelper and the preferences. The preferences
 * are the state shared between these steps: chosen city name and code, user mobile, names,
 * registration flag and the app-version marker.
 */
package com.norravo.krushik.menu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.api.KrushikApi;
import com.norravo.krushik.api.RetrofitClient;
import com.norravo.krushik.entity.ResponseVillageDetails;
import com.norravo.krushik.entity.VillageMasterItem;
import com.norravo.krushik.entity.villageData.DistMasterItem;
import com.norravo.krushik.entity.villageData.ResponseDistTal;
import com.norravo.krushik.entity.villageData.TalMasterItem;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.home.Main2ActivityNew;

import cz.msebera.android.httpclient.Header;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPorfileActivity extends AppCompatActivity {
    Spinner distSpinner,talukaSpinner,villageSpinner;
    ProgressDialog progressDialog;
    EditText mobileEdit, promoCodeEdit, firstNameEdit, lastNameEdit,filterEdit;
    Button saveButton,updateButton;
    TextView headerView,termsView;
    /**
     * Set together with areaCode by the taluka-name spinner listener, which splits a
     * comma-separated lookup result into these two fields.
     */
    String cityId  = null;
    String areaCode;
    String locality;
    Double latitude, longitude ;
    CheckBox profileCheckBox;
    /**
     * Built once in onCreate and reused for every save attempt; its OK button listener is replaced
     * on each insertProfile reply, so the button always acts on the latest reply.
     */
    Dialog otpDialog ;
    String selectedTatuka = null;
    KrushikApi api;
    Spinner tatukaSpinner;
    Sharedpreferances prefs;
    List<YojanaData> savedProfiles = new ArrayList<>();
    DBHelper dbHelper;
    /**
     * Computed again in onCreate and before each save. It is sent to the server as the imei
     * parameter and stored in the local profile when the OTP branch builds it from the form.
     */
    String deviceId;
    List<YojanaData> yojanaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_porfile);


        // Firebase is initialised here, before the save handler uses FirebaseMessaging and
        // FirebaseInstanceId.
        FirebaseApp.initializeApp(MyPorfileActivity.this);
        // Allows main-thread disk and network work for this thread, so the blocking Geocoder
        // lookup below runs without a StrictMode violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // From API 28 the id comes from ANDROID_ID; older versions use telephonyDeviceId. The flag
        // check further down uses > 28, so at exactly API 28 that second block takes the telephony
        // path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            Log.d("deviceid", deviceId);
        } else {
            deviceId = telephonyDeviceId(); // api < 28
        }


        dbHelper = DBHelper.getInstance(getApplicationContext());

        filterEdit = (EditText) findViewById(R.id.myFilter);

        // One progress dialog is shared by the village request and the profile insert; it must
        // exist before any request can finish.
        progressDialog = new ProgressDialog(MyPorfileActivity.this);
        progressDialog.setMessage("लोडिंग होत आहे...");
        distSpinner =  findViewById(R.id.sp_dist);
        talukaSpinner =  findViewById(R.id.sp_tal);
        villageSpinner =  findViewById(R.id.sp_village);


        // Not cancelable, so the user can leave it only through its button, whose action
        // insertProfile sets.
        otpDialog = new Dialog(MyPorfileActivity.this);
        otpDialog.setContentView(R.layout.otp);
        otpDialog.setCancelable(false);
        headerView = (TextView) findViewById(R.id.textView4);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        prefs = new Sharedpreferances(MyPorfileActivity.this);
        // api and prefs must exist before loadDistricts. distSpinner is already bound, so
        // populateDistricts can fill it when the reply arrives on the main thread.
        api = RetrofitClient.getClient(this).create(KrushikApi.class);
        loadDistricts();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.title_activity_my_porfile));

        // Only the first address is used, and only its locality is kept. An IOException or
        // NullPointerException leaves locality null, and onCreate continues.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try
        {

            addresses = geocoder.getFromLocation(latitude, longitude, 1);

            int maxLines = addresses.get(0).getMaxAddressLineIndex();
            for (int i=0; i<maxLines; i++)
            {
                String addressStr = addresses.get(0).getAddressLine(i);

            }
            locality = addresses.get(0).getLocality();
            System.out.println("EnglishName_gpssssss"+locality);
        }
        catch (IOException e)
        {

        }catch (NullPointerException e) {
            System.out.print("Ravi kelwade"+e.toString());


        }
        termsView = (TextView) findViewById(R.id.niyamati);
        // The terms link opens TNCActivity on top of this screen; nothing is returned from it.
        termsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                Intent intent = new Intent(MyPorfileActivity.this, TNCActivity.class);


                startActivity(intent);
            }
        });

        mobileEdit =  findViewById(R.id.ed_mobno);
        // The stored user mobile is the default. A launching intent with extras overrides it with
        // the "mobile" extra, which also becomes the screen title.
        mobileEdit.setText(prefs.getUser());

            if(getIntent().getExtras()!=null){
            String passssed_mobileNo=getIntent().getExtras().getString("mobile");
            setTitle(passssed_mobileNo);
            mobileEdit.setText(passssed_mobileNo);
        }




        firstNameEdit =  findViewById(R.id.ed_firstname);
        lastNameEdit =  findViewById(R.id.ed_lastname);
        promoCodeEdit =  findViewById(R.id.ed_promo_code);
        promoCodeEdit.setVisibility(View.GONE);
        saveButton = (Button)findViewById(R.id.btn_save_profile);
        updateButton = (Button)findViewById(R.id.btn_Update_profile);
        profileCheckBox =  findViewById(R.id.profile_checkBox);
        // A flag of "0" means registration has not finished, because checkOtp sets it to "1". In
        // that case the device id is read again.
        if (prefs.getFlag().equals("0")){
            if (Build.VERSION.SDK_INT > 28) {

                deviceId = android.provider.Settings.Secure.getString(getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
                Log.d("deviceid", deviceId);
            } else {
                deviceId = telephonyDeviceId();

            }

        }

        List<String> list = new ArrayList<String>();

        // This list is never filled, so the taluka-name spinner bound below starts with no rows.
        list = new ArrayList<String>();
        // Mode choice: a version marker of "New" wipes the local profile table and changes no
        // views. Otherwise an empty table shows the terms checkbox with save hidden, and a
        // non-empty table switches to edit mode using the first row, with the mobile field locked.
        List<YojanaData> profileCount = dbHelper.getProfiles();
        try {

            if(prefs.getAppVersion().toString().equals("New")) {

                dbHelper.clearProfiles();
            }else{
                if (profileCount.size() == 0) {

                    profileCheckBox.setVisibility(View.VISIBLE);

                    saveButton.setVisibility(View.GONE);
                } else {

                    profileCheckBox.setVisibility(View.GONE);
                    termsView.setVisibility(View.GONE);

                    headerView.setVisibility(View.GONE);
                    saveButton.setVisibility(View.GONE);
                    mobileEdit.setText(profileCount.get(0).mobileNo);
                    mobileEdit.setFocusable(false);
                    firstNameEdit.setText(profileCount.get(0).firstName);
                    lastNameEdit.setText(profileCount.get(0).lastName);

                    updateButton.setVisibility(View.VISIBLE);

                }
            }
        }catch (Exception e) {

            Toast.makeText(getApplicationContext(), "NO DATA FOUND", Toast.LENGTH_SHORT).show();
        }

        tatukaSpinner = (Spinner) findViewById(R.id.spinner_tatuka);

        ArrayAdapter dataAdapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, list);

        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        tatukaSpinner.setAdapter(dataAdapter);

        tatukaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected Marathi name is looked up in the local database, which returns
                // "id,areaCode". For example "12,A5" gives cityId "12" and areaCode "A5". A result
                // with no comma would fail on ddr[1].
                selectedTatuka = tatukaSpinner.getSelectedItem().toString();




                String english_Name = dbHelper.findCityByMarathiName(selectedTatuka);
                String[] ddr = english_Name.split(",");
                cityId = ddr[0];
                areaCode = ddr[1];


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The terms checkbox gates the save button. Unchecking uses INVISIBLE, so the button keeps
        // its space, while the earlier setup used GONE.
        profileCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked == true) {

                    saveButton.setVisibility(View.VISIBLE);
                } else {

                    saveButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and only the first failure is reported. A mobile shorter
                // than 10 characters fails, but longer input passes. Each spinner test compares
                // against the exact placeholder text added at index 0 when that spinner was
                // filled, so those strings must stay identical.
                if (mobileEdit.getText().toString().length() < 10) {

                    mobileEdit.setError("कृपया १० अंकी मोबाईल नंबर टाका...");
                    Toast.makeText(getApplicationContext(), "कृपया १० अंकी मोबाईल नंबर टाका...", Toast.LENGTH_LONG).show();
                }
                else if(distSpinner.getSelectedItem() == null || distSpinner.getSelectedItem().equals("-कृपया जिल्हा निवडा-")){

                    Toast.makeText(getApplicationContext(),"कृपया जिल्हा निवडा",Toast.LENGTH_LONG).show();
                }
                else if(talukaSpinner.getSelectedItem() == null || talukaSpinner.getSelectedItem().equals("-कृपया तालुका निवडा-")){

                    Toast.makeText(getApplicationContext(),"कृपया तालुका निवडा",Toast.LENGTH_LONG).show();
                }
                else if(villageSpinner.getSelectedItem() == null || villageSpinner.getSelectedItem().equals("-कृपया गाव निवडा-")){

                    Toast.makeText(getApplicationContext(),"कृपया गाव निवडा",Toast.LENGTH_LONG).show();
                }
                else if (firstNameEdit.getText().toString().isEmpty()){

                    firstNameEdit.setError("कृपया पहिले नाव टाका.");
                }else if (lastNameEdit.getText().toString().isEmpty()){

                    lastNameEdit.setError("कृपया आडनाव टाका.");
                }
                else{
                    // Every valid save subscribes this install to the "weather" topic before the
                    // profile is sent.
                    FirebaseMessaging.getInstance().subscribeToTopic("weather");

                        if (Build.VERSION.SDK_INT >= 28) {

                            deviceId = android.provider.Settings.Secure.getString(getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
                            Log.d("deviceid", deviceId);
                        } else {
                            deviceId = telephonyDeviceId();

                        }
                        // Get token
                        String token = FirebaseInstanceId.getInstance().getToken();

                        String msg = "InstanceID token: " + token;
                        Log.d("TAG", msg);
                        // The token is stored in prefs and read again for the insert call, so the
                        // server and the local copy get the token as read at this point.
                        prefs.setRegId(FirebaseInstanceId.getInstance().getToken());
                        // The promo field is hidden in onCreate, so it is normally empty and the
                        // server receives "0". The city name and code come from prefs, where the
                        // village spinner stored the last real village chosen.
                        if(promoCodeEdit.getText().toString().isEmpty()) {

                            insertProfile(mobileEdit.getText().toString(), deviceId.toString(), FirebaseInstanceId.getInstance().getToken(), firstNameEdit.getText().toString(), lastNameEdit.getText().toString(), prefs.getCityName().toString(), prefs.getCity(), "0");
                        }else{

                            insertProfile(mobileEdit.getText().toString(), deviceId.toString(), FirebaseInstanceId.getInstance().getToken(), firstNameEdit.getText().toString(), lastNameEdit.getText().toString(), prefs.getCityName().toString(), prefs.getCity(), promoCodeEdit.getText().toString());
                        }
                }
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Edit path: prefs and the local row are updated first, the home screen is opened
                // and this activity finishes. The server call comes last; its toasts use the
                // application context, so they can still show after this screen is gone.
                prefs.setFName(firstNameEdit.getText().toString());
                prefs.setLName(lastNameEdit.getText().toString());
                dbHelper.updateProfile(prefs.getUser().toString(),prefs.getCity().toString(),firstNameEdit.getText().toString(),lastNameEdit.getText().toString(),prefs.getCityName());
                Log.d("PROFILE UPATED",prefs.getUser().toString());

                Intent intent = new Intent( getApplicationContext(), Main2ActivityNew.class );
                startActivity( intent );
                finish();

                // The server receives the stored city name as Taluka and the stored city code as
                // cityid, keyed by the stored user mobile.
                updateProfile(prefs.getUser().toString(),prefs.getCityName().toString(),prefs.getCity().toString());
            }
        });
    }
/**
 * The request runs on the io scheduler and its result is delivered on the main thread, so the
 * spinner updates in handleDistricts run on the UI thread. Failures go to logError.
 */
public void loadDistricts(){

    api.getDistTalMasters()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(

                    this::handleDistricts,
                    this::logError

            );
}
    /** The telephony device id, or without the phone-state permission the ANDROID_ID that newer versions use. */
    private String telephonyDeviceId() {
        TelephonyManager mngr = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return mngr.getDeviceId();
        } catch (SecurityException e) {
            return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    private void logError(Throwable error) {
        Log.d("Ravi", error.toString());
        // a failed village request must not leave its progress dialog up
        progressDialog.dismiss();
    }

    /**
     * The reply is turned into JSON, cached in prefs, and then parsed back from that cached
     * string, so the spinners are always built from the same data that is stored.
     */
    private void handleDistricts(ResponseDistTal responseDistTal) {

        Gson gson = new Gson();
        String jsonResponse = gson.toJson(responseDistTal);
        prefs.setHavamanVillages(jsonResponse);

        populateDistricts(prefs.getHavamanVillages());
    }

    /**
     * Names and ids are kept as parallel lists, with the placeholder and id "0" at index 0 so
     * spinner positions match ids. For example, a master list of Pune (25) and Satara (31) gives
     * ids ["0","25","31"], and picking position 2 keeps only talukas whose district id is 31.
     */
    private void populateDistricts(String value){

        List dists = new ArrayList<String>();
        List distIds = new ArrayList<String>();
        List talukas = new ArrayList<String>();
        List talukaIds = new ArrayList<String>();
        talukas.clear();
        talukaIds.clear();
        dists.clear();
        distIds.clear();
        dists.add("-कृपया जिल्हा निवडा-");
        distIds.add("0");
        Log.d("responseDistTal",value.toString());
        ResponseDistTal responseDistTal =   new Gson().fromJson(value.toString(), ResponseDistTal.class);
        for(DistMasterItem distMasterItem : responseDistTal.getDistMaster(  ) ){
            dists.add(distMasterItem.getDistNameMarathi());
            distIds.add(String.valueOf(distMasterItem.getDistID()));
        }


        ArrayAdapter adp1 = new ArrayAdapter( this, android.R.layout.simple_expandable_list_item_1, dists );

        adp1.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );

        distSpinner.setAdapter( adp1 );
        distSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                        // These lists are captured by the listener and rebuilt for each district
                        // choice, and a new adapter replaces the old one. Choosing the placeholder
                        // keeps only talukas whose district id is "0".
                        talukas.clear();
                        talukaIds.clear();
                        talukas.add("-कृपया तालुका निवडा-");
                        talukaIds.add("0");

                        for( TalMasterItem tal  : responseDistTal.getTalMaster()   ){
                            if(distIds.get(position).toString().equals(String.valueOf(tal.getDistID()))) {
                                talukas.add(tal.getTalNameMarathi());
                                talukaIds.add(String.valueOf(tal.getTalID()));
                            }

                        }
                        ArrayAdapter adp2 = new ArrayAdapter( MyPorfileActivity.this, android.R.layout.simple_expandable_list_item_1, talukas );
                        adp2.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
                        talukaSpinner.setAdapter( adp2 );
                        talukaSpinner.setOnItemSelectedListener(
                                new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Position 0 is the placeholder row, so no village request
                                        // is made for it. Any other position sends the taluka id
                                        // at the same index.
                                        if (position != 0) {
                                            loadVillages((String) talukaIds.get(position));
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                } );

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                } );

    }
    /**
     * The progress dialog is shown before the request and dismissed in populateVillages, or in
     * logError when the request fails.
     */
    public void loadVillages(String taluka_id){

        progressDialog.show();
        api.getVillageProfile(taluka_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(

                        this::populateVillages,
                        this::logError

                );
    }

    /**
     * The dialog shown by loadVillages is dismissed first, before the list is built. Village names
     * and ids are parallel lists with the placeholder at index 0.
     */
    private void populateVillages(ResponseVillageDetails responseVillageDetails) {
        Log.d("responseVillageDetails", responseVillageDetails.toString());

        progressDialog.dismiss();
        List cities = new ArrayList<String>();
        List taluka = new ArrayList<String>();
        List city_id = new ArrayList<String>();
        cities.clear();
        city_id.clear();
        taluka.clear();
        cities.add("-कृपया गाव निवडा-");
        city_id.add("0");
        taluka.add("NA");

        for( VillageMasterItem villageMasterItem  : responseVillageDetails.getVillageMaster()   ){
            cities.add(villageMasterItem.getVillageNameMarathi());
            city_id.add(String.valueOf(villageMasterItem.getVilageId()));
        }
        ArrayAdapter adp3 = new ArrayAdapter( this, android.R.layout.simple_expandable_list_item_1, cities );
        adp3.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
        villageSpinner.setAdapter( adp3 );
        villageSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Only a real village updates prefs. Moving back to the placeholder keeps
                        // the last village's name and code in prefs, but the save validation still
                        // rejects the placeholder.
                        if (position != 0) {

                            prefs.setCityName(cities.get(position).toString());
                            prefs.setCity(city_id.get(position).toString());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                } );

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Sends a GET to the url1 base plus "/UpdateProfileData" with MobNo, Taluka and cityid. The
     * success handler only decodes the body, using the handler's charset.
     */
    public void updateProfile(String mobile,String taluka,String cityID){

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("MobNo", mobile);

        params.put("Taluka", taluka);
        params.put("cityid",cityID.toString());

        String url=getResources().getString(R.string.url1);
        url = url+"/UpdateProfileData";

        client.get(url,params, new AsyncHttpResponseHandler() {



            @Override

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String s = null;

                if (responseBody != null)

                    try {
                        s = new String(responseBody, getCharset());
                    } catch (UnsupportedEncodingException e) {

                        e.printStackTrace();

                    }
            }

            @Override

            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                // Failures are reported by status: 404 and 500 get their own messages, and any
                // other code, such as no response at all, is shown as a connectivity problem.
                if ( statusCode == 404){

                    Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                }else if(statusCode == 500){

                    Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                }else{

                    Toast.makeText(getApplicationContext(), "Device might not be connected to Internet", Toast.LENGTH_LONG).show();
                }
            }

        });
    }

    /**
     * Sends a GET to "/checkOtp" with the mobile, the typed OTP and flag "1". The reply must be an
     * object whose "Cargo" array holds one or more results; each element is handled in turn.
     */
    public void checkOtp(String mobile,String otp) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("otp", otp);
        params.put("flag", "1");


        String url = getResources().getString(R.string.url1);
        url = url + "/checkOtp";

        client.get(url, params, new AsyncHttpResponseHandler() {


            @Override

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String s = null;

                if (responseBody != null)

                    try {
                        s = new String(responseBody, getCharset());
                    } catch (UnsupportedEncodingException e) {

                        e.printStackTrace();

                    }

                Log.d("Ravi kkkkkkk", s);

                try {
                    JSONArray carrierArray;
                    // A body that is not the expected JSON ends in the JSONException catch, which
                    // only prints the trace, so the dialog stays open with no message.
                    JSONObject jsonObject = new JSONObject(s);
                    carrierArray = jsonObject.getJSONArray("Cargo");

                    for (int i = 0; i < carrierArray.length(); i++) {
                        YojanaData yojanaData = new YojanaData();
                        jsonObject = carrierArray.getJSONObject(i);
                        if (jsonObject.getString("Success").toString().equals("Success")) {
                            // The server reports a missing city as the literal text "null", not a
                            // JSON null. On that branch the profile is built from the form fields,
                            // the OTP dialog closes and the screen stays open. Otherwise the
                            // server's stored profile is saved locally and the home screen opens.
                            if (jsonObject.getString("CityId").toString().equals("null")) {
                                YojanaData yojana = new YojanaData();
                                yojana.deviceId = deviceId.toString();

                                yojana.mobileNo = mobileEdit.getText().toString();
                                yojana.firstName = firstNameEdit.getText().toString();
                                yojana.lastName = lastNameEdit.getText().toString();

                                yojana.cityName = prefs.getCityName();
                                yojana.profileCityCode = prefs.getCity();

                                // The server's id for this user is stored apart from the mobile
                                // number.
                                prefs.setUserForTra(jsonObject.getString("id").toString());
                                prefs.setFName(firstNameEdit.getText().toString());
                                prefs.setLName(lastNameEdit.getText().toString());

                                dbHelper.insertProfile(yojana);
                                System.out.println("COLUNM DATA i***********************" + yojana);
                                prefs.setUser(mobileEdit.getText().toString());
                                // Setting the flag to "1" skips the device-id refresh in later
                                // onCreate calls, and the new marker stops the next visit from
                                // wiping the local profile table.
                                prefs.setFlag("1");
                                prefs.setAppVersion("AppVersion");
                                otpDialog.dismiss();

                            } else {

                                // In this branch the names stored in prefs and the local row come
                                // from the server reply, not from the form.
                                prefs.setUserForTra(jsonObject.getString("id").toString());
                                prefs.setUser(mobileEdit.getText().toString());
                                prefs.setFName(jsonObject.getString("FirstName"));
                                prefs.setLName(jsonObject.getString("LastName"));
                                yojanaData.deviceId = jsonObject.getString("DeviceId");
                                yojanaData.mobileNo = jsonObject.getString("MobNo");
                                yojanaData.firstName = jsonObject.getString("FirstName");
                                yojanaData.lastName = jsonObject.getString("LastName");
                                // The village chosen on this screen, as login stores the reply's Taluka
                                // (the weather screens show it as the place).
                                yojanaData.cityName = prefs.getCityName();
                                // The city code comes from the server, while the city name comes
                                // from the current village choice in prefs, so the two can
                                // describe different villages.
                                yojanaData.profileCityCode = jsonObject.getString("CityId");

                                dbHelper.insertProfile(yojanaData);
                                System.out.println("COLUNM DATA i***********************" + yojanaData);
                                // registered: no longer "New", so the next visit edits this profile instead of clearing it
                                prefs.setAppVersion("AppVersion");

                                Intent intent = new Intent( getApplicationContext(), Main2ActivityNew.class );
                                startActivity( intent );
                                finish();
                            }


                        } else {


                            // Each result without "Success" shows this toast and leaves the dialog
                            // open for another try.
                            Toast.makeText(getApplicationContext(), "Please enter valid OTP. ", Toast.LENGTH_LONG).show();
                        }

                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }


            }

            // Same status mapping as updateProfile. The OTP dialog stays open, so the user can
            // press its button again.
            @Override

            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (statusCode == 404) {

                    Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                } else if (statusCode == 500) {

                    Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                } else {

                    Toast.makeText(getApplicationContext(), "Device might not be connected to Internet", Toast.LENGTH_LONG).show();
                }
            }

        });
    }



   /**
    * Sends a GET to "/insertprofile2" with the form, device and token fields, and shows the shared
    * progress dialog until a reply or failure hides it. Hiding, rather than dismissing, keeps the
    * dialog ready for reuse.
    */
   public void insertProfile(String mobile, String imei, String reg_id, String fname, String lname, String ed_taluka, String citycode, String promo_code){

        AsyncHttpClient client = new AsyncHttpClient();
       progressDialog.show();
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("imei", imei);
        params.put("regid", reg_id);
        params.put("FirstName", fname);
        params.put("LastName", lname);
        params.put("Taluka", ed_taluka);
        params.put("citycode", citycode);
        params.put("promo_code", promo_code);

        String url=getResources().getString(R.string.url1);
        url = url+"/insertprofile2";

        client.get(url, params, new AsyncHttpResponseHandler() {



            @Override

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String s = null;

                    if (responseBody != null)

                    try {
                        s = new String(responseBody, getCharset());
                    } catch (UnsupportedEncodingException e) {

                       e.printStackTrace();

                   }

               Log.d("Ravi kkkkkkk",s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The reply field is read by the exact key "Staus". A value of 1 means an OTP
                    // was sent; any other value shows the dialog as a notice only.
                    int status =jsonObject.getInt("Staus");
                    if( status == 1){

                        // The OTP is read from the dialog's field with id mobile. The mobile sent
                        // with it is read again from the form when the button is pressed, not when
                        // this reply arrives.
                        Button otpButton =(Button) otpDialog.findViewById(R.id.otpButton);
                        EditText otpField = (EditText) otpDialog.findViewById(R.id.mobile);

                        otpButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Code here executes on main thread after user presses button

                                checkOtp(mobileEdit.getText().toString(), otpField.getText().toString());
                            }
                        });

                        Toast.makeText(getApplicationContext(), "Please check your OTP message...", Toast.LENGTH_LONG).show();


                        otpDialog.show();
                        progressDialog.hide();

                    }else{
                        // On this path the dialog's button only dismisses it, so no OTP check can
                        // happen until the user saves again.
                        otpDialog.show();

                        Button otpButton =(Button) otpDialog.findViewById(R.id.otpButton);
                        EditText otpField = (EditText) otpDialog.findViewById(R.id.mobile);
                        progressDialog.hide();
                        otpButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Code here executes on main thread after user presses button

                                otpDialog.dismiss();
                            }
                        });
                        Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override

            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                // Each failure branch hides the progress dialog, so none of these errors leaves it
                // showing.
                if ( statusCode == 404){

                    Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                    progressDialog.hide();
                }else if(statusCode == 500){

                    Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                    progressDialog.hide();
                }else{

                    Toast.makeText(getApplicationContext(), "Device might not be connected to Internet", Toast.LENGTH_LONG).show();
                    progressDialog.hide();
                }
            }

        });
    }



}
