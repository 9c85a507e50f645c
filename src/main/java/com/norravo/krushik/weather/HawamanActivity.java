/*
 * Shows a weather summary and a day list for the city saved in the user profile. It draws first
 * from rows cached in the table behind DBHelper, then refreshes them from the server. onCreate
 * draws the first cached row and starts an HTTP request through fetchWeather; its success callback
 * replaces the table and redraws. The floating button runs a SOAP request through
 * AsyncCallWS.callWeatherService and then does the same redraw. Each refresh path clears the table
 * and inserts the parsed rows before the views read them back. Picking a city from the search list
 * updates the profile and restarts the activity, so the new city code is loaded.
 */
package com.norravo.krushik.weather;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.ConnectionDetector;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class HawamanActivity extends AppCompatActivity {
    /**
     * Summary views filled from the first stored weather row; the share button also reads several
     * of them when it builds its text.
     */
    TextView updatedField;TextView  maxTempView,minTempView,windView, humidityView, maxTempValue, minTempValue, windValue,humidityValue,conditionView,commentValue,rainText;
    ImageView iconView;
    String currentDate;
    EditText searchInput;
    /**
     * Owns the cursor from listCityNames or from the latest filter query; changeCursor(null) in
     * setupSearch and onDestroy closes it before it is replaced or the activity ends.
     */
    private SimpleCursorAdapter suggestAdapter;
    /**
     * Copied from storedCityCode before each request and sent as the location parameter.
     */
    String cityCode;
    Sharedpreferances sharedpreferances;
    ImageView share;
    String logTag = null;
    SoapPrimitive resultsRequestSOAP;
    RecyclerView recyclerView;
    String shareBody;
    String city_id_val =  null;
    String city_name =null;
    DBHelper dbHelper;
    YojanaListAdapter mAdapter;
    TextView localityName, tv_Current_date,tv_localdate;
    LocationManager locationManager;
        /**
         * Rows read back from the weather table after each load; index 0 drives the summary views.
         */
        List<YojanaData> weather = new ArrayList<>();
        /**
         * City rows from getCities; in this class its size only decides whether setupSearch runs a
         * second time.
         */
        List<YojanaData> weatherdata = new ArrayList<>();
    /**
     * City code from the stored profile, read once in onCreate and reused by both refresh paths.
     */
    String storedCityCode;

    @Override
    protected void onStart() {
        super.onStart();
        // permitAll lifts the thread policy so network I/O on the main thread does not throw
        // NetworkOnMainThreadException; the fab click relies on this because it runs the SOAP call
        // directly.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        Boolean isInternetPresent = false;

        // creating connection detector class instance
        ConnectionDetector cd = new ConnectionDetector(getApplicationContext());

        // get Internet status
        isInternetPresent = cd.isConnected();

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hawaman);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedpreferances = new Sharedpreferances(this);

        // Set here as well because onCreate runs before onStart.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        locationManager = (LocationManager) getApplicationContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        localityName = (TextView) findViewById(R.id.tv_getlocality);

        // Shared helper instance; every read and write of cities, profiles and weather rows in
        // this activity goes through it.
        dbHelper = DBHelper.getInstance(getApplicationContext());

        searchInput = (EditText)findViewById(R.id.myFilter);
        searchInput.setFocusable(false);
        searchInput.setFocusableInTouchMode(true);
        searchInput.setFocusable(true);
        // This first call builds the suggestion list unconditionally; the call below rebuilds it
        // when cities exist, closing the first cursor through changeCursor(null).
        setupSearch();
        weatherdata = dbHelper.getCities();
        List<YojanaData> weathers = new ArrayList<YojanaData>();
        if (weatherdata.size() != 0) {
            setupSearch();
        }

        recyclerView = (RecyclerView) findViewById(R.id.rv_weatherData);
        // Starts with the cached rows so the list shows before any network reply arrives.
        mAdapter = new YojanaListAdapter(HawamanActivity.this, dbHelper.getLocationRows());
        recyclerView.setLayoutManager(new LinearLayoutManager(HawamanActivity.this));

        mAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(mAdapter);

        List<YojanaData> weatherLocation = new ArrayList<>();
        try {
            // The first profile row names the locality; an exception from the query shows a toast
            // instead of ending onCreate.
            weatherLocation = dbHelper.getProfiles();
            if(weatherLocation.size()!=0) {
                localityName.setText(weatherLocation.get(0).cityName);
            }else{
                Toast.makeText(getApplicationContext(), "CITY NOT FOUND", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),"NO DATA FOUND", Toast.LENGTH_SHORT).show();
        }
        tv_Current_date = (TextView) findViewById(R.id.tv_Current_date);
        tv_localdate = (TextView) findViewById(R.id.tv_localdate);
        long date = System.currentTimeMillis();
        // The pattern gives an abbreviated month, a two-digit day and a four-digit year in the
        // default locale; both date views get the same text.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        currentDate = sdf.format(date);
        tv_localdate.setText(currentDate);
        tv_Current_date.setText("" + currentDate);
        updatedField = (TextView) findViewById(R.id.tv_updated_field);
        maxTempView = (TextView) findViewById(R.id.tv_maxtemp);
        minTempView = (TextView) findViewById(R.id.tv_mintemp);
        windView = (TextView) findViewById(R.id.tv_wind);
        humidityView = (TextView) findViewById(R.id.tv_humidity);
        maxTempValue = (TextView) findViewById(R.id.tv_val_mixtemp);
        minTempValue = (TextView) findViewById(R.id.tv_val_mintemp);
        windValue = (TextView) findViewById(R.id.tv_val_wind);
        humidityValue = (TextView) findViewById(R.id.tv_val_humidity);
        conditionView = (TextView) findViewById(R.id.tv_comt);
        commentValue = (TextView) findViewById(R.id.tv_val_comt);
        rainText = (TextView) findViewById(R.id.tv_longcomt);
        iconView = (ImageView) findViewById(R.id.imv_icon);
        share = (ImageView) findViewById(R.id.image_share);
        // The share text is built at click time, so it carries whatever the last refresh wrote
        // into the locality, date, temperature, condition and rain views; shareContent then reads
        // shareBody.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareBody = "Krushik Hawaman \n" +"" + localityName.getText().toString() +","+tv_Current_date.getText().toString()+":"+"\n"+""+ minTempValue.getText() + "/" + maxTempValue.getText() + "\n" + conditionView.getText() + "," + rainText.getText() + "\n" + "https://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en" + "";
                shareContent();
            }
        });

        // Draws the cached first row at once; when the table is empty the views keep their initial
        // text until a reply is stored.
        weather = dbHelper.getLocationRows();
        if (weather.size() != 0) {
            tv_Current_date.setText("" + currentDate);
            maxTempValue.setText(weather.get(0).tx + " " + "°C");
            minTempValue.setText(weather.get(0).tn + " " + "°C");
            windValue.setText(weather.get(0).wsx + " " + "कि.मी/तास");
            humidityValue.setText(weather.get(0).rhm + " " + "%");
            String weath = weather.get(0).sValue.toString();
            // getIdentifier returns 0 when no drawable has the sValue name, and getDrawable(0)
            // throws Resources.NotFoundException, so sValue must name an existing drawable.
            int resourceId = getResources().getIdentifier(weath.toString(), "drawable", getPackageName());

            Drawable res = getResources().getDrawable(resourceId);
            // pp must parse as an int and pr as a double, otherwise a NumberFormatException is
            // thrown here.
            int code = Integer.parseInt(weather.get(0).pp);
            double rain = Double.parseDouble(weather.get(0).pr);
            // sValue is matched against four fixed code sets, each mapped to one condition string
            // and one icon; a code in none of them leaves conditionView and iconView as they were.
            if (weath.equals("d000") || weath.equals("d100")) {
                conditionView.setText(getResources().getString(R.string.nirabra));
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.d000));
            } else if (weath.equals("d200") || weath.equals("d210") || weath.equals("d220") || weath.equals("d240") || weath.equals("d211") || weath.equals("d221") || weath.equals("d212") || weath.equals("d222")) {
                conditionView.setText(getResources().getString(R.string.anshat));
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.d300));
            } else if (weath.equals("d300") || weath.equals("d310") || weath.equals("d320") || weath.equals("d340") || weath.equals("d311") || weath.equals("d321") || weath.equals("d312") || weath.equals("d322")) {
                conditionView.setText(getResources().getString(R.string.mukhye));
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.d310));
            } else if (weath.equals("d400") || weath.equals("d410") || weath.equals("d420") || weath.equals("d430") || weath.equals("d440") || weath.equals("d411") || weath.equals("d421") || weath.equals("d431") || weath.equals("d412") || weath.equals("d422") || weath.equals("d432")) {
                conditionView.setText(getResources().getString(R.string.pramukh));
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.d420));
            }
            // Each equality test is covered by the <= test after it, so the band is chosen by the
            // first upper bound rain does not exceed: 0.04, 2.4, 15.5, 64.4, 115.5, 204.4, then
            // anything above. For pr 3.0 the first two tests fail and 3.0 <= 15.5 holds, giving
            // halaka_paus; 0.07 lands in ekdon, a negative value in the first band, and NaN
            // matches none, so rainText is unchanged.
            if (0 == rain || rain <= 0.04) {
                rainText.setText(getResources().getString(R.string.rainy));
            } else if (0.1 == rain || rain <= 2.4) {
                rainText.setText(getResources().getString(R.string.ekdon));
            } else if (2.5 == rain || rain <= 15.5) {
                rainText.setText(getResources().getString(R.string.halaka_paus));
            } else if (15.6 == rain || rain <= 64.4) {
                rainText.setText(getResources().getString(R.string.madhyem));
            } else if (64.5 == rain || rain <= 115.5) {
                rainText.setText(getResources().getString(R.string.madhyem_bhary));
            } else if (115.6 == rain || rain <= 204.4) {
                rainText.setText(getResources().getString(R.string.bharipaus));
            } else if (rain > 204.4) {
                rainText.setText(getResources().getString(R.string.khupbhari));
            }
        }

        // Both the initial fetch and the fab handler use this value, so a city change takes effect
        // only through the restart done by the search list.
        storedCityCode = dbHelper.getProfileCityCode();
        System.out.println("CITY CODE FROM SQLITE"+storedCityCode);
        // isNetworkAvailable tests only for an active network, so the request can still be
        // attempted without a working connection.
        if (!isNetworkAvailable()) {

            Toast.makeText(getApplicationContext(), "You not connected to internet. Please activate internet and try again.", Toast.LENGTH_LONG).show();
        } else {
            cityCode = storedCityCode;
            // The request is asynchronous. When the reply parses, the callback clears the table (so
            // it holds only the newest response's rows), inserts the rows and redraws the views.
            fetchWeather(HawamanActivity.this, "" + cityCode, getResources().getString(R.string.url1) + "/getWeatherdate1", new ResponseCallback() {
                @Override
                public void onSuccess(String response) {


                    try {
                        // clearLocations runs only after the whole reply parses as a JSON array,
                        // so a malformed reply leaves the cached rows. A key missing from a later
                        // object throws JSONException after the earlier objects were inserted. For
                        // a reply of three complete objects, three inserts follow the clear.
                        JSONArray weatherArry = new JSONArray(response);
                        dbHelper.clearLocations();
                        for (int i = 0; i < weatherArry.length(); i++) {
                            JSONObject weatherObj = weatherArry.getJSONObject(i);
                            YojanaData weatherdata = new YojanaData();
                            weatherdata.dt = weatherObj.getString("dt").toString();
                            weatherdata.pr = weatherObj.getString("pr").toString();
                            weatherdata.pp = weatherObj.getString("pp").toString();
                            weatherdata.ppn = weatherObj.getString("ppn").toString();
                            weatherdata.wsx = weatherObj.getString("wsx").toString();
                            weatherdata.wn = weatherObj.getString("wn").toString();
                            weatherdata.rhm = weatherObj.getString("rhm").toString();
                            weatherdata.tx = weatherObj.getString("tx").toString();
                            weatherdata.tn = weatherObj.getString("tn").toString();
                            weatherdata.sValue = weatherObj.getString("s").toString();
                            weatherdata.locId = weatherObj.getString("loc_Id").toString();

                            dbHelper.insertLocation(weatherdata);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Shows the rows just stored, reusing the same band rules as the cached display above.
                    weather = dbHelper.getLocationRows();
                    // Reached even after a JSONException, so the redraw shows whatever the table
                    // holds at that point.
                    if (weather.size() > 0) {
                        maxTempValue.setText(weather.get(0).tx + " " + "°C");
                        minTempValue.setText(weather.get(0).tn + " " + "°C");
                        windValue.setText(weather.get(0).wsx + " " + "कि.मी/तास");
                        humidityValue.setText(weather.get(0).rhm + " " + "%");
                        String weath = weather.get(0).sValue.toString();
                        int resourceId = getResources().getIdentifier(weath.toString(), "drawable", getPackageName());

                        Drawable res = getResources().getDrawable(resourceId);

                        int code = Integer.parseInt(weather.get(0).pp);
                        double rain = Double.parseDouble(weather.get(0).pr);
                        if (weath.equals("d000") || weath.equals("d100")) {
                            conditionView.setText(getResources().getString(R.string.nirabra));
                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d000));
                        } else if (weath.equals("d200") || weath.equals("d210") || weath.equals("d220") || weath.equals("d240") || weath.equals("d211") || weath.equals("d221") || weath.equals("d212") || weath.equals("d222")) {
                            conditionView.setText(getResources().getString(R.string.anshat));
                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d300));
                        } else if (weath.equals("d300") || weath.equals("d310") || weath.equals("d320") || weath.equals("d340") || weath.equals("d311") || weath.equals("d321") || weath.equals("d312") || weath.equals("d322")) {
                            conditionView.setText(getResources().getString(R.string.mukhye));
                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d310));
                        } else if (weath.equals("d400") || weath.equals("d410") || weath.equals("d420") || weath.equals("d430") || weath.equals("d440") || weath.equals("d411") || weath.equals("d421") || weath.equals("d431") || weath.equals("d412") || weath.equals("d422") || weath.equals("d432")) {
                            conditionView.setText(getResources().getString(R.string.pramukh));
                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d420));
                        }

                        if (0 == rain || rain <= 0.04) {
                            rainText.setText(getResources().getString(R.string.rainy));
                        } else if (0.1 == rain || rain <= 2.4) {
                            rainText.setText(getResources().getString(R.string.ekdon));
                        } else if (2.5 == rain || rain <= 15.5) {
                            rainText.setText(getResources().getString(R.string.halaka_paus));
                        } else if (15.6 == rain || rain <= 64.4) {
                            rainText.setText(getResources().getString(R.string.madhyem));
                        } else if (64.5 == rain || rain <= 115.5) {
                            rainText.setText(getResources().getString(R.string.madhyem_bhary));
                        } else if (115.6 == rain || rain <= 204.4) {
                            rainText.setText(getResources().getString(R.string.bharipaus));
                        } else if (rain > 204.4) {
                            rainText.setText(getResources().getString(R.string.khupbhari));
                        }

                        // The list gets a new adapter over getLocations, bound with the
                        // application context rather than the activity.
                        YojanaListAdapter mAdapter2 = new YojanaListAdapter(getApplicationContext(), dbHelper.getLocations());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        mAdapter2.notifyDataSetChanged();
                        recyclerView.setAdapter(mAdapter2);
                    }
                }

                // A failed request changes neither the table nor the views, so the cached display
                // drawn in onCreate stays.
                @Override
                public void onFailure(String error) {



                }
            });
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Checked again at click time because connectivity can change after onCreate.
            if (!isNetworkAvailable()) {

                        Toast.makeText(getApplicationContext(), "You not connected to internet. Please activate internet and try again.", Toast.LENGTH_LONG).show();
                    } else {

                        // Loads (the SOAP call is synchronous); the stored rows are cleared only once
                        // a reply is read. cityCode must be set before the call because
                        // callWeatherService reads the field.
                        cityCode = storedCityCode;
                        // runs the SOAP request directly on this thread
                        new AsyncCallWS().callWeatherService();

                        // This runs after the synchronous SOAP call returns. A failed call leaves
                        // the stored rows, which are shown again; with no rows at all the current
                        // display is left as is.
                        weather = dbHelper.getLocationRows();
                        if (weather.size() == 0) {
                            return;
                        }
                        maxTempValue.setText(weather.get(0).tx + " " + "°C");
                        minTempValue.setText(weather.get(0).tn + " " + "°C");
                        windValue.setText(weather.get(0).wsx + " " + "कि.मी/तास");
                        humidityValue.setText(weather.get(0).rhm + " " + "%");
                        String weath = weather.get(0).sValue.toString();
                        int resourceId = getResources().getIdentifier(weath.toString(), "drawable", getPackageName());
                        Drawable res = getResources().getDrawable(resourceId);
                        int code = Integer.parseInt(weather.get(0).pp);
                        double rain = Double.parseDouble(weather.get(0).pr);
                        if (weath.equals("d000") || weath.equals("d100")) {
                            conditionView.setText(getResources().getString(R.string.nirabra));
                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d000));
                        } else if (weath.equals("d200") || weath.equals("d210") || weath.equals("d220") || weath.equals("d240") || weath.equals("d211") || weath.equals("d221") || weath.equals("d212") || weath.equals("d222")) {
                            conditionView.setText(getResources().getString(R.string.anshat));
                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d300));
                        } else if (weath.equals("d300") || weath.equals("d310") || weath.equals("d320") || weath.equals("d340") || weath.equals("d311") || weath.equals("d321") || weath.equals("d312") || weath.equals("d322")) {
                            conditionView.setText(getResources().getString(R.string.mukhye));
                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d310));
                        } else if (weath.equals("d400") || weath.equals("d410") || weath.equals("d420") || weath.equals("d430") || weath.equals("d440") || weath.equals("d411") || weath.equals("d421") || weath.equals("d431") || weath.equals("d412") || weath.equals("d422") || weath.equals("d432")) {
                            conditionView.setText(getResources().getString(R.string.pramukh));
                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d420));
                        }

                        if (0 == rain || rain <= 0.04) {
                            rainText.setText(getResources().getString(R.string.rainy));
                        } else if (0.1 == rain || rain <= 2.4) {
                            rainText.setText(getResources().getString(R.string.ekdon));
                        } else if (2.5 == rain || rain <= 15.5) {
                            rainText.setText(getResources().getString(R.string.halaka_paus));
                        } else if (15.6 == rain || rain <= 64.4) {
                            rainText.setText(getResources().getString(R.string.madhyem));
                        } else if (64.5 == rain || rain <= 115.5) {
                            rainText.setText(getResources().getString(R.string.madhyem_bhary));
                        } else if (115.6 == rain || rain <= 204.4) {
                            rainText.setText(getResources().getString(R.string.bharipaus));
                        } else if (rain > 204.4) {
                            rainText.setText(getResources().getString(R.string.khupbhari));
                        }

                        int resourceId1 = getResources().getIdentifier(weath.toString(), "drawable", getPackageName());
                        Drawable resum = getResources().getDrawable(resourceId1);


                        // Same list rebuild as in the success callback, over getLocations.
                        YojanaListAdapter mAdapter2 = new YojanaListAdapter(getApplicationContext(), dbHelper.getLocations());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                        mAdapter2.notifyDataSetChanged();
                        recyclerView.setAdapter(mAdapter2);
                    }
            }
        });




    }
    /**
     * Sends cityName (callers pass the city code) as the location form parameter to url using Ion,
     * and returns before the reply arrives. On completion a non-null exception goes to onFailure
     * as its toString text; otherwise the body string goes to onSuccess. With a null callback the
     * outcome is dropped.
     */
    public void fetchWeather(Context context, String cityName, String url, final ResponseCallback responseCallback) {
        Ion.with(context).load(url).setBodyParameter("location", ""+cityName).asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String s) {
                if(e!=null) {
                    if(responseCallback !=null)
                        responseCallback.onFailure(e.toString());
                } else {
                    if(responseCallback !=null)
                        responseCallback.onSuccess(s);
                }
            }
        });
    }
    /**
     * Returns true when the system reports any active network, without checking that it is
     * connected; getActiveNetworkInfo gives null when there is no default network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.weather, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings is consumed with no action; other items, including the up arrow enabled
        // in onCreate, go to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // changeCursor(null) closes the adapter's current cursor so it is released with the
        // activity.
        if (suggestAdapter != null) {
            suggestAdapter.changeCursor(null);
        }
        super.onDestroy();
    }

    /**
     * Builds a SimpleCursorAdapter over all city names, binds it to listView1 and wires the search
     * box so typing filters it through searchCities. It can be called again, because the previous
     * cursor is closed first.
     */
    private void setupSearch() {
        if (suggestAdapter != null) {
            suggestAdapter.changeCursor(null);
        }
        // Create a new Adapter
        Cursor cursor = dbHelper.listCityNames();

        // A CursorAdapter needs an _id column in its cursor; _id and MarathiName fill the id and
        // name views of each search_details row.
        String[] from = new String[] {"_id", "MarathiName"};
        int[] to = new int[] {R.id.id, R.id.name};
        suggestAdapter = new SimpleCursorAdapter(this, R.layout.search_details, cursor, from, to, 0);

        // Bind to our new adapter.
        final ListView lv = (ListView) findViewById(R.id.listView1);
        lv.setAdapter(suggestAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
                // The clicked row's MarathiName is looked up with findCityByMarathiName, whose
                // comma-separated result gives the city id in its first field.
                Cursor cursor =(Cursor)arg0.getItemAtPosition(arg2);
                String selectedName = cursor.getString(cursor.getColumnIndexOrThrow("MarathiName"));
                searchInput.setText(selectedName);
                city_name = selectedName;
                String str = dbHelper.findCityByMarathiName(city_name);
                String[] city_id_val_arr = str.split(",");
                city_id_val = city_id_val_arr[0];
                // The id and name go to preferences first, because updateProfile reads the city
                // back from them.
                sharedpreferances.setCity(city_id_val);
                sharedpreferances.setCityName(selectedName);
                dbHelper.updateProfile(sharedpreferances.getUser().toString(), sharedpreferances.getCity().toString(), sharedpreferances.getFName().toString(), sharedpreferances.getLName().toString(), searchInput.getText().toString());
                Log.d("PROFILE UPATED", ""+sharedpreferances.getUser().toString());
                // Starting a fresh instance and finishing this one reruns onCreate, which reads
                // the new city code from the profile and fetches its weather.
                Intent intent3 = new Intent(getApplicationContext(), HawamanActivity.class);
                startActivity(intent3);
                finish();
            }


        });
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lv.setVisibility(View.VISIBLE);
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Both branches show the list, but only non-empty text runs the filter, so
                // clearing the box keeps the rows from the last filter.
                if (s.toString().isEmpty())
                {
                    lv.setVisibility(View.VISIBLE);

                }
                else
                {
                    lv.setVisibility(View.VISIBLE);
                    suggestAdapter.getFilter().filter(s.toString());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The filter calls runQuery off the main thread and swaps the returned cursor into the
        // adapter, which closes the previous one.
        suggestAdapter.setFilterQueryProvider(new FilterQueryProvider() {

            public Cursor runQuery(CharSequence str) {
                // Search cities matching the typed text.
                Cursor cursor = dbHelper.searchCities(str.toString());
                return cursor;
            }
        });
    }
    /**
     * Hands shareBody to any app that accepts plain text through a chooser; shareBody must be set
     * first, as the share button does just before calling this.
     */
    private void shareContent() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
    /**
     * Wraps callWeatherService as an AsyncTask, but the fab handler calls callWeatherService
     * directly on the main thread instead of calling execute, so these lifecycle hooks run only
     * when the task is executed.
     */
    public class AsyncCallWS extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {


            Log.i(logTag, "onPreExecute");

        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.i(logTag, "doInBackground");
            // When the task is executed, the SOAP call and its database writes run on the task's
            // worker thread.
            callWeatherService();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {

            Log.i(logTag, "onPostExecute");

            Toast.makeText(HawamanActivity.this, "Response" + resultsRequestSOAP.toString(), Toast.LENGTH_LONG).show();



        }
        /**
         * Posts a SOAP 1.1 getWeatherdate request carrying cityCode, walks the reply down to its
         * table of rows and replaces the stored weather rows with them. Any exception is logged
         * and swallowed, so a caller learns the outcome only from what the table holds afterwards.
         */
        public void callWeatherService() {
            String URL = ""+getResources().getString(R.string.url1);

            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = "getWeatherdate";
            String SOAP_ACTION = "http://tempuri.org/getWeatherdate";

            try {
                SoapObject soapObject = new SoapObject(NAMESPACE, METHOD_NAME);
                PropertyInfo paramLocation = new PropertyInfo();
                // String concatenation turns a null cityCode into the text null.
                soapObject.addProperty("location", ""+cityCode);


                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // The dotNet flag makes ksoap2 use the encoding that .NET services expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(soapObject);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
                // Blocking network call that runs on whichever thread invokes this method.
                androidHttpTransport.call(SOAP_ACTION, envelope);
                // The reply is walked by position: property 1 of the response, then property 0 of
                // that, whose children are the rows. A reply of any other shape fails inside the
                // try before the table is cleared.
                SoapObject box = (SoapObject) envelope.getResponse();
                Log.w("check", "1");
                System.out.println("1" + box);

                int count = box.getPropertyCount();
                Log.w("check", "2");
                System.out.println("2" + count);
                SoapObject root = (SoapObject) box.getProperty(1);
                Log.w("check", "3");
                System.out.println("ROOT VALUSE*************3" + root);
                SoapObject data = (SoapObject) root.getProperty(0);
                Log.w("check", "4");
                System.out.println("DATE SET VALUSE************4" + data);
                int dataCount = data.getPropertyCount();
                System.out.println("DATE COUNT VALUSE************" + dataCount);
                SoapObject gwd = (SoapObject) data.getProperty(1);

                System.out.println("*******GET WEATHER DATA : " + gwd.getPropertyCount());
                SoapObject getWeatherData =(SoapObject) data.getProperty(1);
                // The reply has its rows, so they now replace the stored ones.
                dbHelper.clearLocations();
                // Each child of data is one row whose named properties fill the YojanaData fields;
                // an exception partway through leaves the table holding only the rows inserted
                // before it.
                for (int i = 0; i < dataCount; i++) {

                    YojanaData weatherdata = new YojanaData();
                    SoapObject cols = (SoapObject) data.getProperty(i);

                    weatherdata.dt =cols.getProperty("dt").toString();
                    weatherdata.pr =cols.getProperty("pr").toString();
                    weatherdata.pp =cols.getProperty("pp").toString();
                    weatherdata.ppn =cols.getProperty("ppn").toString();
                    weatherdata.wsx =cols.getProperty("wsx").toString();
                    weatherdata.wn =cols.getProperty("wn").toString();
                    weatherdata.rhm =cols.getProperty("rhm").toString();
                    weatherdata.tx =cols.getProperty("tx").toString();
                    weatherdata.tn =cols.getProperty("tn").toString();
                    weatherdata.sValue =cols.getProperty("s").toString();
                    weatherdata.locId =cols.getProperty("loc_Id").toString();

                    dbHelper.insertLocation(weatherdata);
                    System.out.println("COLUNM DATA i***********************" +weatherdata);
                }
                Log.i(logTag, "Result location: " + box);
            } catch (Exception e) {
                Log.e(logTag, "" + e.toString());
            }
        }
    }
}
