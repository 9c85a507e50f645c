/*
 * Lists stored crop advisories and lets the user tick up to three crops whose advisories a SOAP
 * service supplies for the database. showCropListDialog downloads the crop list and shows it as a
 * checklist, on start until a fetch succeeds and from two menu items; its OK button calls
 * clearCrops and clearCropLinks once, then runs fetchCropAdvisory for each ticked crop through the
 * shared cropId and fetchFailed fields. The list is rebuilt from DBHelper after each fetch and by
 * the floating button, and tapping a row opens that crop's advisory text. Both network calls run
 * synchronously on the main thread.
 */
package com.norravo.krushik.advise;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.news.RecyclerItemClickListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AdvisoryActivity extends AppCompatActivity {
     RecyclerView recyclerView;
     Sharedpreferances sharedPreferences;
     TextView descriptionView,titleView,dateView;
     /**
      * Filled by the row-tap handler from the tapped crop's stored advisory text.
      */
     String cropDetails,cropTitle,cropCode,cropDescription;
     /**
      * Crop id sent to getCropAdvisory; fetchCropAdvisory reads it from this field, so it must be
      * set before each call.
      */
     String cropId;
     int cropCount;
     DBHelper dbHelper;
    int counter = 0;
    boolean isLoaded = false;
    /**
     * Number of crops ticked in the open dialog; reset when a new dialog is built, and kept by the
     * checkbox handler to allow at most three.
     */
    int checkedCount = 0;
    /**
     * Result of the latest fetchCropAdvisory call, reset at its start; callers read it right after
     * the call.
     */
    boolean fetchFailed = false;
    private ArrayList<Object> items= new ArrayList<>();

    String logTag = null;
      /**
       * Adapter of the crop dialog now open; the OK handler reads its countries list to find the
       * ticked crops.
       */
      MyCustomAdapter cropAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisory2);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle(getResources().getString(R.string.piksalla));

        dateView=findViewById(R.id.tv_date);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Permits every operation on the main thread, so the StrictMode policy does not reject the
        // network calls that showCropListDialog and fetchCropAdvisory make there.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        final long date = System.currentTimeMillis();
        // Formatted once here; date1 becomes the date value of every advisory inserted while
        // this activity lives.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy h:mm a");
        date1 = sdf.format(date);
        dateView.setText(date1);
        // Must be set before the dialog opens, since its OK handler writes the flag here.
        appPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        // The flag stays "No" until a crop's advisories are fetched successfully, so the crop
        // dialog opens on start until then.
        boolean res = appPreferences.getString("isPikBadlaUsed", "No").equals("No");
        if(res) {
            showCropListDialog();
        }

        sharedPreferences = new Sharedpreferances(this);
        // Set after showCropListDialog returns, which is early enough because the dialog uses
        // dbHelper only once OK is pressed.
        dbHelper = DBHelper.getInstance(getApplicationContext());
        cropCount=dbHelper.countCropLinks();
        System.out.println("length of Crop Master" +cropCount);
        recyclerView = (RecyclerView) findViewById(R.id.rv_contactlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The list shows what getCropsExcludingSevenAndEight returns from the database; the button
        // and each fetch repeat this same adapter rebuild.
        YojanaListAdapterAdvisior yojanaListAdapterAdvisior= new YojanaListAdapterAdvisior(getApplicationContext(),dbHelper.getCropsExcludingSevenAndEight());



        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        yojanaListAdapterAdvisior.notifyDataSetChanged();
        recyclerView.setAdapter(yojanaListAdapterAdvisior);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // Each row carries its crop id in tv_CropID, and that id is the key for the
                // advisory lookup.
                TextView crop_id = view.findViewById(R.id.tv_CropID);
                sharedPreferences.setCropId(crop_id.getText().toString());

                // A plain dialog with no title bar, built anew for each tap.
                final Dialog dialog = new Dialog(AdvisoryActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.cropescription);

                descriptionView=dialog.findViewById(R.id.tv_cropDescription);
                titleView=dialog.findViewById(R.id.tv_croptitle);

                dbHelper = DBHelper.getInstance(getApplicationContext());
                sharedPreferences.getCropId();
                // The id is read back from Sharedpreferances, so cropCode is the value just
                // stored.
                cropCode=sharedPreferences.getCropId();
                cropDetails=dbHelper.getCropAdvisory(cropCode);
                // comes back as "description@crop name"
                String cropDetailsList[] = cropDetails.split("@");

                cropTitle = cropDetailsList[1];
                cropDescription = cropDetailsList[0];

                titleView.setText(cropTitle);
                descriptionView.setText(cropDescription);
                dialog.show();
            }
        }));

       fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prunes old rows, then rebuilds the list from the database with a fresh adapter.
                dbHelper.deleteOldCrops();
                YojanaListAdapterAdvisior yojanaListAdapterAdvisior= new YojanaListAdapterAdvisior(getApplicationContext(),dbHelper.getCropsExcludingSevenAndEight());
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                yojanaListAdapterAdvisior.notifyDataSetChanged();
                recyclerView.setAdapter(yojanaListAdapterAdvisior);
            }
        });
    }

    /**
     * Downloads the crop list with a POST to url1 plus "/getCroListData" and shows it in an
     * AlertDialog of checkboxes. Any failure, from connecting to parsing, is printed and no dialog
     * appears; the reader and connection are closed in the finally block either way.
     */
    public void showCropListDialog() {

        ArrayList<Country> countryList = new ArrayList<Country>();
        String wsURL = getResources().getString(R.string.url1);
        String getCroplist = "/getCroListData";

        String fullWSUrl1 = wsURL + getCroplist;
        try {
            HttpURLConnection connection = null;
            BufferedReader br = null;
            try {

                System.out.println("Sam" + fullWSUrl1);
                // Create connection

                URL url = new URL(fullWSUrl1);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                // Turns off HTTP keep-alive for the whole process, not only for this connection.
                System.setProperty("http.keepAlive", "false");
                String charset = "UTF-8";
                connection.setRequestProperty("Charset", charset);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + charset);
                // The POST is sent with no body; only the URL selects the call.
                connection.connect();
                StringBuffer json = new StringBuffer();
                String line;

                // getInputStream throws for an error status, which skips the dialog.
                br = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                // Lines are joined without separators, which JSON parsing does not need.
                while ((line = br.readLine()) != null) {
                    json.append(line);
                }

                System.out.println("Alex kkkkkkk : " + json);
                // Expects a top-level JSON array whose objects each carry "Cropid" and "cropname".
                // A missing key throws JSONException, and the whole dialog is abandoned.
                JSONArray jsonArray = new JSONArray(json.toString());

                Country country;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each crop starts unticked; its code is the "Cropid" value and its name is
                    // "cropname".
                    country = new Country(jsonObject.getString("Cropid"), "" + jsonObject.getString("cropname"),false);

                    countryList.add(country);

                    System.out.println("DATA" +  country);
                }

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.custom, null);
                alertDialogBuilder.setView(dialogView);
                alertDialogBuilder.setTitle("Crop List");

                // Cancel only closes the dialog; the ticks are dropped with it.
                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                ListView listView = (ListView) dialogView.findViewById(R.id.listView1);
                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // These are the same Country objects shown in the list, so the ticks set
                        // by the checkbox handler are visible here.
                        ArrayList<Country> countryList = cropAdapter.countries;
                        boolean cleared = false;
                        for(int i=0;i<countryList.size();i++){
                            Country country = countryList.get(i);
                            if(country.isSelected()){
                                YojanaData yojanaData= new YojanaData();
                                yojanaData.cropName=country.getName();
                                // cropId is the crop's id, which the list gave as its code.
                                cropId= country.getCode();
                                // The tables are cleared before the first ticked crop only, so
                                // every ticked crop's advisories are kept. The fetch and rebuild
                                // cycle repeats once for each ticked crop.
                                if (!cleared) {
                                    // The first ticked crop is fetched once before clearing, so a
                                    // failed fetch leaves the stored advisories in place.
                                    new AsyncCallWS().fetchCropAdvisory();
                                    if (fetchFailed) {
                                        Toast.makeText(getApplicationContext(),
                                                "Crop advisory could not be loaded", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    dbHelper.clearCrops();
                                    dbHelper.clearCropLinks();
                                    cleared = true;
                                }
                                // For the first ticked crop this is its second fetch, made after
                                // the tables were cleared; for each later crop it is the only one.
                                new AsyncCallWS().fetchCropAdvisory();
                                System.out.println("CONTRY IS SELECTR" + cropId);

                                Log.d("call", "2");

                                // After each crop, old rows are pruned and the list is rebuilt, so
                                // it reflects every advisory stored so far.
                                dbHelper.deleteOldCrops();
                                YojanaListAdapterAdvisior yojanaListAdapterAdvisior= new YojanaListAdapterAdvisior(getApplicationContext(),dbHelper.getCropsExcludingSevenAndEight());
                                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                yojanaListAdapterAdvisior.notifyDataSetChanged();
                                recyclerView.setAdapter(yojanaListAdapterAdvisior);
                                // A failed fetch for a later crop stops the loop; advisories
                                // already stored for earlier crops stay, and the remaining ticked
                                // crops are not fetched.
                                if (fetchFailed) {
                                    Toast.makeText(getApplicationContext(),
                                            "Crop advisory could not be loaded", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // Marking the dialog as used stops it opening on start; commit
                                // writes the flag before the loop goes on.
                                SharedPreferences.Editor spe = appPreferences.edit();
                                spe.putString("isPikBadlaUsed", "Yes");
                                spe.commit();
                            }
                        }

                    }
                });

                // Each new dialog builds new unticked Country objects, so the tick count starts
                // again from zero.
                checkedCount = 0;
                cropAdapter = new MyCustomAdapter(this.getApplicationContext(),R.layout.country_info, countryList);
                listView.setAdapter(cropAdapter);

                // Tapping a row's text only shows a toast; ticking is handled by the checkbox's
                // own click listener.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Country country = (Country) parent.getItemAtPosition(position);
                        Toast.makeText(getApplicationContext(),
                                "Selected Crop: " + country.getName(), Toast.LENGTH_LONG).show();
                    }
                });


                // show builds and displays the dialog; the method returns without waiting for a
                // choice.
                alertDialogBuilder.show();

            } catch (SocketException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (Exception e) {

        }

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.advisorymenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // Both crop-change menu items reopen the dialog whatever the stored flag says; the ids
        // differ, so at most one branch runs, and the item still goes on to the base class.
        if (id == R.id.action_pikbadla) {
            showCropListDialog();
        } if (id == R.id.action_pikbadla_text) {
            showCropListDialog();
        }

        return super.onOptionsItemSelected(item);
    }
    int lastIndex=0;
    /**
     * List adapter for the crop dialog; it keeps its own list holding the same Country references,
     * and the OK handler reads that list back.
     */
    private class MyCustomAdapter extends ArrayAdapter<Country> {
        private ArrayList<Country> countries = new ArrayList<Country>();

        public MyCustomAdapter(Context context,int textViewResourceId,
                               ArrayList<Country> countryList) {
            super(context, textViewResourceId, countryList);
            this.countries.addAll(countryList);
        }

        private class ViewHolder {
            TextView codeText;
            CheckBox checkBox;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
                Log.v("ConvertView", String.valueOf(position));
            // A new row gets its holder and listeners once; recycled rows reuse them through the
            // tag.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.country_info, null);

                holder = new ViewHolder();
                holder.codeText = (TextView) convertView.findViewById(R.id.code);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
                convertView.setTag(holder);

                 holder.checkBox.setOnCheckedChangeListener(listener);
                holder.checkBox.setOnClickListener(listener1);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Country country = countries.get(position);
            // The code is shown in brackets beside the checkbox, e.g. code 12 shows as " (12)".
            holder.codeText.setText(" (" +  country.getCode() + ")");
            holder.checkBox.setText(country.getName());
            holder.checkBox.setChecked(country.isSelected());
            // The checkbox's tag is updated on every bind, so a recycled row's click handler acts
            // on the crop now shown.
            holder.checkBox.setTag(country);

            return convertView;

        }


        private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        };


        /**
         * Runs after the checkbox has toggled, so isChecked is the new state. A tick is kept only
         * while checkedCount is 2 or less beforehand: counts 0, 1 and 2 become 1, 2 and 3, and a
         * fourth tick at 3 is undone. Unticking a selected crop lowers the count.
         */
        private View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    CheckBox cb = (CheckBox) v;
                    Country country = (Country)cb.getTag();
                if(!cb.isChecked()){
                    if(country.isSelected()){
                        checkedCount--;
                    }
                    country.setSelected(false);
                }else if(2>=checkedCount){
                    country.setSelected(true);
                    checkedCount++;
                    System.out.println("count1ssss" +checkedCount);
                }else {
                    cb.setChecked(false);
                }
            }
        };

    }


    private int selectedPosition=0;

    private String date1;

    SharedPreferences appPreferences;

    /**
     * Wraps fetchCropAdvisory for background use, but the OK handler calls fetchCropAdvisory
     * directly on the main thread, and that is what lets it read fetchFailed straight after the
     * call.
     */
    public class AsyncCallWS extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            Log.i(logTag, "onPreExecute");
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.i(logTag, "doInBackground");
            fetchCropAdvisory();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i(logTag, "onPostExecute");
        }

        /**
         * Calls the SOAP method getCropAdvisory at url1 with cropid and stores advisories not yet
         * in the database. Every error is logged and sets fetchFailed, so callers can tell a failed
         * fetch from an empty one.
         */
        public void fetchCropAdvisory() {
            // Create request
            String wsURL = "" + getResources().getString(R.string.url1);
            String method = "getCropAdvisory";
            // Cleared first, so a failure from an earlier call does not carry into this one.
            fetchFailed = false;
            try
            {
                // Request in the tempuri.org namespace; the SOAP action below is that namespace
                // followed by the method name.
                SoapObject request = new SoapObject("http://tempuri.org/", method);
                PropertyInfo locationPI = new PropertyInfo();
                request.addProperty("cropid", "" + cropId);

                // Create envelope
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // Encodes the request in the form ksoap2 uses for .NET web services.
                envelope.dotNet = true;
                // Set output SOAP object
                envelope.setOutputSoapObject(request);
                // Create HTTP call object
                HttpTransportSE androidHttpTransport = new HttpTransportSE(wsURL);

                try {

                    // Invole web service
                    androidHttpTransport.call("http://tempuri.org/"+method, envelope);
                    // Get the response
                    SoapObject response = (SoapObject) envelope.getResponse();

                    int propertyCount = response.getPropertyCount();
                    // A crop with no advisories replies with an empty diffgram, which is read as a
                    // primitive rather than a SoapObject: a valid reply with no rows, not a failure.
                    if (!(response.getProperty(1) instanceof SoapObject) || ((SoapObject) response.getProperty(1)).getPropertyCount() == 0) {
                        return;
                    }
                    // Otherwise the result's second property holds a container whose first child
                    // lists one SoapObject per advisory row. Any other shape throws a cast or
                    // index error, which ends in the catch below.
                    SoapObject objects = (SoapObject) response.getProperty(1);
                    SoapObject objectC = (SoapObject) objects.getProperty(0);

                    int numberofSoapobject = objectC.getPropertyCount();

                    SoapObject pii = (SoapObject) objectC.getProperty(0);
                    SoapObject blank = (SoapObject) objectC.getProperty(0);

                    // Rows are handled in reply order; a failure part way through keeps the rows
                    // already inserted and sets fetchFailed in the catch.
                    for (int m = 0; m < numberofSoapobject; m++){
                        SoapObject ic = (SoapObject) objectC.getProperty(m);
                        // A non-numeric CropAdvId throws here and ends the loop through the catch
                        // below.
                        int CropAdvId = Integer.parseInt(ic.getProperty("CropAdvId").toString());

                        // An advisory that findCropAdvIdById reports as present, with a value
                        // above zero, is skipped, so refetching a crop does not insert it again.
                        if(dbHelper.findCropAdvIdById(CropAdvId)>0){
                            continue;
                        }else {
                            YojanaData yojanaData= new YojanaData();

                            System.out.println("*******Alex kha2 : "+ic);
                            // date is the time the activity opened, not the time of this fetch.
                            yojanaData.date = date1;
                            // Each field is copied as the text of its SOAP property; a missing
                            // property throws and sets fetchFailed.
                            yojanaData.cropId = ic.getProperty("CropId").toString();
                            yojanaData.cropName = ic.getProperty("cropname").toString();
                            yojanaData.createdOn = ic.getProperty("CreatedOn").toString();
                            yojanaData.cropAdvisoryDesc = ic.getProperty("CropAdvisoryDesc").toString();
                            yojanaData.cropAdvId = ic.getProperty("CropAdvId").toString();
                            yojanaData.column1 = ic.getProperty("Column1").toString();

                            dbHelper.insertCrop(yojanaData);
                            System.out.println("COLUNM DATA i***********************"+(yojanaData.toString()));
                            System.out.println("COLUNMDATATTTTTTTTTTTTTT i***********************"+(ic.getProperty("cropname").toString()));

                        }

                    }

                    Log.i(logTag, "Result location: " + response);

                } catch (Exception e) {
                    fetchFailed = true;
                    Log.e(logTag, "" + e.toString());
                }

            }catch(Exception ex){
                // Reached for failures while building the request or transport, outside the call
                // itself.
                fetchFailed = true;
                Log.e(logTag, "" + ex.toString());

            }
        }
    }

}
