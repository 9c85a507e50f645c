/*
 * Shows a weather forecast for the city saved in the user's profile, plus a searchable city list
 * for changing that city. onCreateView wires the views and draws the header from location rows
 * cached in SQLite. With no active network it redraws from that cache; otherwise it posts the
 * stored city code to a server, replaces the cached rows with the JSON array it gets back, and
 * redraws from the rows. Picking a city saves it to preferences and the profile, sets the temp
 * flag to "Refresh" and restarts CommonActivity; onCreate resets any flag other than "Temp" and
 * restarts once more. A separate Retrofit call fetches weather and only logs it.
 */
package com.norravo.krushik.weather;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.CommonActivity;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.api.KrushikApi;
import com.norravo.krushik.api.RetrofitClient;
import com.norravo.krushik.entity.weather.ResponseWeather;
import com.norravo.krushik.entity.weather.watherString.ResponseWeatherString;
import com.norravo.krushik.entity.weather.watherString.WeatherDataItem;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HawamanFragment extends Fragment {
    KrushikApi api;
    /**
     * Holds the rows from dbHelper.getLocationRows(). Only index 0 feeds the header values, so
     * every draw first checks that the list is non-empty.
     */
    List<YojanaData> weatherList;
    /**
     * Filled from dbHelper.getCities(), and only its size is read, to decide whether setupSearch
     * runs a second time.
     */
    List<YojanaData> dataList;
    TextView localityView;
    TextView currentDateView;
    TextView localDateView;
    TextView updatedView;
    TextView maxTempView;
    TextView minTempView;
    TextView windView;
    TextView humidityView;
    TextView maxTempValueView;
    TextView minTempValueView;
    TextView windValueView;
    TextView humidityValueView;
    TextView commentView;
    TextView commentValueView;
    TextView longCommentView;
    TextView powerView;
    ImageView iconView;
    ImageView shareImage;
    DBHelper dbHelper;
    RecyclerView recyclerView;
    YojanaListAdapter listAdapter;
    /**
     * Today's date in the pattern "MMM dd, yyyy", formatted once when the view is created and
     * written to both date views.
     */
    String todayDate;
    Sharedpreferances prefs;
    /**
     * City code read from the SQLite profile. In the online branch it is copied into cityCode and
     * posted as the location.
     */
    String storedCityCode;
    /**
     * Built by the share button's click handler just before shareWeather reads it, so it reflects
     * whatever the views show at click time.
     */
    String shareText;
    String cityCode;
    FloatingActionButton fab;
    String lastCity = null;
    ListView cityListView;
    EditText searchBox;
    /**
     * Replaced on each setupSearch call. Its old cursor is released through changeCursor(null)
     * both there and in onDestroyView.
     */
    private SimpleCursorAdapter searchAdapter;

    /**
     * Set only by a click in the city list. selectedCityCode is the first comma-separated field of
     * the DBHelper lookup for this name.
     */
    String selectedCityName = null;
    String selectedCityCode = null;

/**
 * Requests weather for "2" and only logs the result. The subscription runs on Schedulers.io(), and
 * results arrive on the Android main thread.
 */
public void loadWeather(){
     // Uses api, so it can run only after onCreateView has created the client. That is why
     // onCreateView builds api before it calls loadWeather.
     api.getWeather("2")
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(
                     response -> logWeather(response),
                     error -> logError(error));
}

    private void logError(Throwable error) {

        Log.d("Alex",error.toString());
    }

    private void logWeather(ResponseWeatherString response) {

        Log.d("Alex",response.toString());
        // Only the first WeatherDataItem is read. Its JSON field is a string holding nested JSON,
        // which Gson then decodes into ResponseWeather.
        WeatherDataItem item = response.getWeatherData().get(0);
        String jsonWeatherData = item.getJson();

        ResponseWeather weatherResponse = new Gson().fromJson(jsonWeatherData, ResponseWeather.class);
        // Logs the first entry of the decoded day-of-week list, as a check that the nested JSON
        // parsed.
        Log.d("Alex Test",weatherResponse.getDayOfWeek().get(0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView=inflater.inflate(R.layout.content_hawaman, container, false);
        // Builds the Retrofit service first, because loadWeather two lines later calls it straight
        // away.
        api= RetrofitClient.getClient(getActivity()).create(KrushikApi.class);
        fab=(FloatingActionButton)rootView.findViewById(R.id.fab1);
        loadWeather();
        localityView = (TextView) rootView.findViewById(R.id.tv_getlocality);
        searchBox=rootView.findViewById(R.id.myFilter);
        // Turning focusability off and back on, together with focusable-in-touch-mode, leaves the
        // search box focusable by touch once the view is shown.
        searchBox.setFocusable(false);
        searchBox.setFocusableInTouchMode(true);
        searchBox.setFocusable(true);
        weatherList=new ArrayList<>();
        dataList=new ArrayList<>();
        recyclerView= (RecyclerView) rootView.findViewById(R.id.rv_weatherData);
        currentDateView = (TextView) rootView.findViewById(R.id.tv_Current_date);
        localDateView = (TextView) rootView.findViewById(R.id.tv_localdate);
        updatedView = (TextView) rootView.findViewById(R.id.tv_updated_field);
        cityListView=(ListView)rootView.findViewById(R.id.listView1);
        maxTempView = (TextView) rootView.findViewById(R.id.tv_maxtemp);
        minTempView = (TextView) rootView.findViewById(R.id.tv_mintemp);
        windView = (TextView) rootView.findViewById(R.id.tv_wind);
        humidityView = (TextView) rootView.findViewById(R.id.tv_humidity);
        maxTempValueView = (TextView) rootView.findViewById(R.id.tv_val_mixtemp);
        minTempValueView = (TextView) rootView.findViewById(R.id.tv_val_mintemp);
        windValueView = (TextView) rootView.findViewById(R.id.tv_val_wind);
        humidityValueView = (TextView) rootView.findViewById(R.id.tv_val_humidity);
        commentView= (TextView) rootView.findViewById(R.id.tv_comt);
        commentValueView= (TextView) rootView.findViewById(R.id.tv_val_comt);
        longCommentView= (TextView) rootView.findViewById(R.id.tv_longcomt);
        powerView= (TextView) rootView.findViewById(R.id.tv_longcomt1);
        iconView= (ImageView) rootView.findViewById(R.id.imv_icon);
        shareImage= (ImageView) rootView.findViewById(R.id.image_share);
        prefs=new Sharedpreferances(getActivity());
         // dbHelper has to be assigned before setupSearch, which queries it for the city cursor
         // and also installs the filter that searches cities.
         dbHelper=DBHelper.getInstance(getActivity());
        setupSearch(rootView);
         dataList=dbHelper.getCities();
         ArrayList<String> cities=new ArrayList<>();
         if (dataList.size()!=0) {
             // Runs setupSearch again when the city table has rows. Each call releases the
             // previous adapter's cursor before building a new adapter, so the first cursor is not
             // left open.
             setupSearch(rootView);
        }
         // Fills the forecast list from the cached rows straight away, before any network reply
         // arrives.
         listAdapter=new YojanaListAdapter(getActivity(),dbHelper.getLocationRows());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(listAdapter);
         ArrayList<String> locDetails=new ArrayList<>();
        try {
            // The first profile row supplies the locality name. Any exception from the profile
            // query becomes a toast instead of breaking view creation.
            List<YojanaData> dbLocation=dbHelper.getProfiles();
            if (dbLocation.size()!=0){
                localityView.setText(dbLocation.get(0).cityName);
            }
            else {
                Toast.makeText(getActivity(),"CITY NOT FOUND",Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e){
            Toast.makeText(getActivity(),"NO DATA FOUND",Toast.LENGTH_SHORT).show();
        }
         // Formats the current time in the default locale, so month names follow the device
         // language.
         long timew = System.currentTimeMillis();
         SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
         todayDate = formatter.format(timew);
         localDateView.setText(todayDate);
         currentDateView.setText(todayDate);
       shareImage.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // Concatenates the current texts of the locality,
                                             // date, min/max temperature, comment and long-comment
                                             // views into one plain-text message, followed by a
                                             // store link.
                                             shareText="Krushik Hawaman \n"+localityView.getText().toString()+","+currentDateView.getText().toString()+":\n"+minTempValueView.getText()+"/"+maxTempValueView.getText()+"\n"+commentView.getText()+","+longCommentView.getText()+"\nhttps://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";
                                             shareWeather();
                                         }
                                     }
       );
        weatherList=dbHelper.getLocationRows();
        // Clears the value views, so they stay blank when the cache is empty instead of keeping
        // any text from the layout.
        maxTempValueView.setText("");
        minTempValueView.setText("");
        windValueView.setText("");
        humidityValueView.setText("");
        if (weatherList.size()!=0){
            currentDateView.setText(todayDate);
            maxTempValueView.setText(weatherList.get(0).tx + " °C");
            minTempValueView.setText(weatherList.get(0).tn + " °C");
            windValueView.setText(weatherList.get(0).wsx + " कि.मी/तास");
            humidityValueView.setText(weatherList.get(0).rhm + " %");
            // The sValue code picks both the short comment and the icon below. A code outside the
            // four listed groups leaves commentView and iconView unchanged.
            String icon=weatherList.get(0).sValue.toString();
            getResources().getIdentifier(icon.toString(), "drawable", getActivity().getPackageName());
            // pp must be an integer string. Anything else makes Integer.parseInt throw
            // NumberFormatException, which nothing in this method catches.
            int power = Integer.parseInt(weatherList.get(0).pp);
            powerView.setText("पावसाची शक्यता " + power + " %");
            // pr is parsed as a double and only used to choose the long-comment band below.
            double rain = Double.parseDouble(weatherList.get(0).pr);
            // Each group maps several codes onto one string and one drawable; for example "d211"
            // gets the anshat string and the d300 drawable.
            if (icon.equals("d000")||icon.equals("d100")){
                commentView.setText(getResources().getString(R.string.nirabra));
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.d000));
            }
            else if (icon.equals("d200")||icon.equals("d210")||icon.equals("d220")||icon.equals("d240")||icon.equals("d211")||icon.equals("d221")||icon.equals("d212")||icon.equals("d222")){
                commentView.setText(getResources().getString(R.string.anshat));
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.d300));
            }
            else if(icon.equals("d300")||icon.equals("d310")||icon.equals("d320")||icon.equals("d340")||icon.equals("d311")||icon.equals("d321")||icon.equals("d312")||icon.equals("d322")){
                commentView.setText(getResources().getString(R.string.mukhye));
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.d310));
            }
            else if(icon.equals("d400")||icon.equals("d410")||icon.equals("d420")||icon.equals("d430")||icon.equals("d440")||icon.equals("d411")||icon.equals("d421")||icon.equals("d431")||icon.equals("d412")||icon.equals("d422")||icon.equals("d432")){
                commentView.setText(getResources().getString(R.string.pramukh));
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.d420));
            }
            // Only the "<=" tests decide the band, because any value equal to a tested constant
            // already passes the "<=" test of its own or an earlier branch. The effective bands
            // are: up to 0.04 gives rainy, up to 2.4 gives ekdon, up to 15.5 gives halaka_paus, up
            // to 64.4 gives madhyem, up to 115.5 gives madhyem_bhary, up to 204.4 gives bharipaus,
            // and above 204.4 gives khupbhari. For example, rain 20.0 gives madhyem.
            if (0 ==rain||rain<=0.04){
                longCommentView.setText(getResources().getString(R.string.rainy));
            }
            else if (0.1 ==rain||rain<=2.4){
                longCommentView.setText(getResources().getString(R.string.ekdon));
            }
            else if (2.5 ==rain||rain<=15.5){
                longCommentView.setText(getResources().getString(R.string.halaka_paus));
            }
            else if (15.6 ==rain||rain<=64.4){
                longCommentView.setText(getResources().getString(R.string.madhyem));
            }
            else if (64.5 ==rain||rain<=115.5){
                longCommentView.setText(getResources().getString(R.string.madhyem_bhary));
            }
            else if (115.6 ==rain||rain<=204.4){
                longCommentView.setText(getResources().getString(R.string.bharipaus));
            }
            else if (rain>204.4){
                longCommentView.setText(getResources().getString(R.string.khupbhari));
            }

        }

  // This profile code is the location sent to the server in the online branch.
  storedCityCode=dbHelper.getProfileCityCode();
        System.out.println("CITY CODE FROM SQLITE"+storedCityCode);
                // With no active network, the screen is redrawn from the cached rows using the
                // same code-to-icon and rain-band rules as above. The list adapter is then rebuilt
                // from getLocations().
                if(!isNetworkAvailable()){
                    weatherList=dbHelper.getLocationRows();
                    if (weatherList.size()>0){
                        maxTempValueView.setText(weatherList.get(0).tx + " °C");
                        minTempValueView.setText(weatherList.get(0).tn + " °C");
                        windValueView.setText(weatherList.get(0).wsx + " कि.मी/तास");
                        humidityValueView.setText(weatherList.get(0).rhm + " %");
                        String icon=weatherList.get(0).sValue.toString();
                        int id=getResources().getIdentifier(icon.toString(), "drawable", getActivity().getPackageName());
                        getResources().getDrawable(id);
                        int power = Integer.parseInt(weatherList.get(0).pp);
                        powerView.setText("पावसाची शक्यता " + power + " %");
                        double rain = Double.parseDouble(weatherList.get(0).pr);
                        if (icon.equals("d000")||icon.equals("d100")){
                            commentView.setText(getResources().getString(R.string.nirabra));
                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d000));
                        }
                        else if (icon.equals("d200")||icon.equals("d210")||icon.equals("d220")||icon.equals("d240")||icon.equals("d211")||icon.equals("d221")||icon.equals("d212")||icon.equals("d222")){
                            commentView.setText(getResources().getString(R.string.anshat));
                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d300));
                        }
                        else if(icon.equals("d300")||icon.equals("d310")||icon.equals("d320")||icon.equals("d340")||icon.equals("d311")||icon.equals("d321")||icon.equals("d312")||icon.equals("d322")){
                            commentView.setText(getResources().getString(R.string.mukhye));
                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d310));
                        }
                        else if(icon.equals("d400")||icon.equals("d410")||icon.equals("d420")||icon.equals("d430")||icon.equals("d440")||icon.equals("d411")||icon.equals("d421")||icon.equals("d431")||icon.equals("d412")||icon.equals("d422")||icon.equals("d432")){
                            commentView.setText(getResources().getString(R.string.pramukh));
                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d420));
                        }
                        if (0 ==rain||rain<=0.04){
                            longCommentView.setText(getResources().getString(R.string.rainy));
                        }
                        else if (0.1 ==rain||rain<=2.4){
                            longCommentView.setText(getResources().getString(R.string.ekdon));
                        }
                        else if (2.5 ==rain||rain<=15.5){
                            longCommentView.setText(getResources().getString(R.string.halaka_paus));
                        }
                        else if (15.6 ==rain||rain<=64.4){
                            longCommentView.setText(getResources().getString(R.string.madhyem));
                        }
                        else if (64.5 ==rain||rain<=115.5){
                            longCommentView.setText(getResources().getString(R.string.madhyem_bhary));
                        }
                        else if (115.6 ==rain||rain<=204.4){
                            longCommentView.setText(getResources().getString(R.string.bharipaus));
                        }
                        else if (rain>204.4){
                            longCommentView.setText(getResources().getString(R.string.khupbhari));
                        }
                        // The list here is filled from dbHelper.getLocations(), not
                        // getLocationRows() as when the view is first set up.
                        YojanaListAdapter adapter=new YojanaListAdapter(getActivity(),dbHelper.getLocations());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        adapter.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter);
                    }
                }
                else
                {
                    // The location parameter is built as "" + cityCode, so a null code is sent as
                    // the text "null".
                    cityCode = storedCityCode;
                    // The endpoint is the url1 string resource with "/getWeatherdate1" appended,
                    // and the stored city code is posted as the location.
                    postLocation(getActivity(), "" + cityCode, getResources().getString(R.string.url1) + "/getWeatherdate1", new ResponseCallback() {
                        @Override
                        public void onSuccess(String response) {
                                try {
                                    // The reply is parsed as a JSON array before the cache is
                                    // cleared, so a reply that is not an array throws
                                    // JSONException and leaves the old rows in place.
                                    JSONArray array = new JSONArray(response);
                                    // Clears the cache before the inserts so it holds only this
                                    // reply's rows. A key missing partway through the loop throws
                                    // after the clear and leaves only the rows inserted so far.
                                    dbHelper.clearLocations();
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object = array.getJSONObject(i);
                                        YojanaData insertFarmer = new YojanaData();
                                        // getString throws JSONException when a key is absent, and
                                        // that exception is caught below. Each value is stored as
                                        // text, with "s" going to sValue and "loc_Id" going to
                                        // locId.
                                        insertFarmer.dt = object.getString("dt").toString();
                                        insertFarmer.pr = object.getString("pr").toString();
                                        insertFarmer.pp = object.getString("pp").toString();
                                        insertFarmer.ppn = object.getString("ppn").toString();
                                        insertFarmer.wsx = object.getString("wsx").toString();
                                        insertFarmer.wn = object.getString("wn").toString();
                                        insertFarmer.rhm = object.getString("rhm").toString();
                                        insertFarmer.tx = object.getString("tx").toString();
                                        insertFarmer.tn = object.getString("tn").toString();
                                        insertFarmer.sValue = object.getString("s").toString();
                                        insertFarmer.locId = object.getString("loc_Id").toString();
                                        dbHelper.insertLocation(insertFarmer);
                                    }
                                    // Reads the rows back from SQLite, so the screen shows what
                                    // was stored rather than the raw JSON.
                                    weatherList = dbHelper.getLocationRows();
                                    maxTempValueView.setText("");
                                    minTempValueView.setText("");
                                    windValueView.setText("");
                                    humidityValueView.setText("");
                                    if (weatherList.size() > 0) {
                                        Log.d("Sam", weatherList.get(0).tx);
                                        maxTempValueView.setText(weatherList.get(0).tx + " °C");
                                        minTempValueView.setText(weatherList.get(0).tn + " °C");
                                        windValueView.setText(weatherList.get(0).wsx + " कि.मी/तास");
                                        humidityValueView.setText(weatherList.get(0).rhm + " %");
                                        String icon = weatherList.get(0).sValue.toString();
                                        int id = getResources().getIdentifier(icon.toString(), "drawable", getActivity().getPackageName());
                                        getResources().getDrawable(id);
                                        int power = Integer.parseInt(weatherList.get(0).pp);
                                        powerView.setText("पावसाची शक्यता " + power + " %");
                                        double rain = Double.parseDouble(weatherList.get(0).pr);
                                        if (icon.equals("d000") || icon.equals("d100")) {
                                            commentView.setText(getResources().getString(R.string.nirabra));
                                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d000));
                                        } else if (icon.equals("d200") || icon.equals("d210") || icon.equals("d220") || icon.equals("d240") || icon.equals("d211") || icon.equals("d221") || icon.equals("d212") || icon.equals("d222")) {
                                            commentView.setText(getResources().getString(R.string.anshat));
                                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d300));
                                        } else if (icon.equals("d300") || icon.equals("d310") || icon.equals("d320") || icon.equals("d340") || icon.equals("d311") || icon.equals("d321") || icon.equals("d312") || icon.equals("d322")) {
                                            commentView.setText(getResources().getString(R.string.mukhye));
                                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d310));
                                        } else if (icon.equals("d400") || icon.equals("d410") || icon.equals("d420") || icon.equals("d430") || icon.equals("d440") || icon.equals("d411") || icon.equals("d421") || icon.equals("d431") || icon.equals("d412") || icon.equals("d422") || icon.equals("d432")) {
                                            commentView.setText(getResources().getString(R.string.pramukh));
                                            iconView.setImageDrawable(getResources().getDrawable(R.drawable.d420));
                                        }

                                        if (0 == rain || rain <= 0.04) {
                                            longCommentView.setText(getResources().getString(R.string.rainy));
                                        } else if (0.1 == rain || rain <= 2.4) {
                                            longCommentView.setText(getResources().getString(R.string.ekdon));
                                        } else if (2.5 == rain || rain <= 15.5) {
                                            longCommentView.setText(getResources().getString(R.string.halaka_paus));
                                        } else if (15.6 == rain || rain <= 64.4) {
                                            longCommentView.setText(getResources().getString(R.string.madhyem));
                                        } else if (64.5 == rain || rain <= 115.5) {
                                            longCommentView.setText(getResources().getString(R.string.madhyem_bhary));
                                        } else if (115.6 == rain || rain <= 204.4) {
                                            longCommentView.setText(getResources().getString(R.string.bharipaus));
                                        } else if (rain > 204.4) {
                                            longCommentView.setText(getResources().getString(R.string.khupbhari));
                                        }
                                        // Rebuilds the list from dbHelper.getLocations() after the
                                        // new rows are stored.
                                        YojanaListAdapter adapter = new YojanaListAdapter(getActivity(), dbHelper.getLocations());
                                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        adapter.notifyDataSetChanged();
                                        recyclerView.setAdapter(adapter);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                        }

                        // An error only reaches this empty handler, so a failed request leaves the
                        // cached display as drawn above.
                        @Override
                        public void onFailure(String error) {
                        }
                    });
                }
        fab.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       // Finishes the host activity and starts a new
                                       // CommonActivity.
                                       getActivity().finish();
                                       startActivity(new Intent(getActivity(),CommonActivity.class));
                                   }
                               }
        );

        return rootView;
    }
 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
     // The temp flag drives a restart. Any value other than "Temp", such as the "Refresh" written
     // after a city is picked, is reset to "Temp" and the activity is restarted, so the next
     // creation passes through.
     prefs=new Sharedpreferances(getActivity());
        String temp1=prefs.getTemp();
        if (!temp1.equals("Temp")){
            prefs.setTemp("Temp");
            getActivity().finish();
            startActivity(new Intent(getActivity(),CommonActivity.class));
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // changeCursor(null) closes the adapter's current cursor when the view is torn down.
        if (searchAdapter != null) {
            searchAdapter.changeCursor(null);
        }
    }
    /**
     * Sends a form POST through Ion with one body parameter, "location". The caller's callback
     * gets either the error text or the reply body.
     */
    public void postLocation(Context context, String location, String url, ResponseCallback callback) {
         Ion.with(context)
                .load(url)
                .setBodyParameter("location", ""+location)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // A non-null exception means the request failed, so the callback gets
                        // e.toString(); otherwise it gets the body string. A null callback makes
                        // the result be ignored.
                        if (e != null) {
                            if (callback != null) {
                                callback.onFailure(e.toString());
                            }
                        } else {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }
                    }

                });
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
      // Checks only that some active network exists, not that the server can be reached.
      return connectivityManager.getActiveNetworkInfo() != null;

   }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // The settings item is consumed here and does nothing else; every other item goes to the
        // superclass.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }
    private void setupSearch(View rootView) {
        // City names from SQLite
        if (searchAdapter != null) {
            searchAdapter.changeCursor(null);
        }
        // CursorAdapter needs an "_id" column, which is why "_id" is mapped along with
        // "MarathiName".
        Cursor cursor = dbHelper.listCityNames();

        // Map cursor columns to the views of each list row
        String[] fromColumns = {"_id", "MarathiName"};
        int[] toViews = {R.id.id, R.id.name};

        // Flags 0 turns off automatic requerying. New rows come only from the filter query
        // provider set at the end of this method.
        searchAdapter = new SimpleCursorAdapter(
                getActivity(),
                R.layout.search_details, // This is the layout for each item
                cursor,
                fromColumns,
                toViews,
                0
        );

        cityListView.setAdapter(searchAdapter);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For a cursor adapter, getItemAtPosition returns the adapter's cursor moved to
                // the clicked row.
                Cursor selectedCursor = (Cursor) parent.getItemAtPosition(position);
                String selectedValue = selectedCursor.getString(selectedCursor.getColumnIndexOrThrow("MarathiName"));
                searchBox.setText(selectedValue);
                selectedCityName = selectedValue;
                String cityInfo = dbHelper.findCityByMarathiName(selectedCityName);
                // The lookup returns comma-separated text, and only the part before the first
                // comma is kept as the city code. With no comma, the whole string is used.
                String[] cityDetails = cityInfo.split(",");
                selectedCityCode = cityDetails[0];
                Toast.makeText(getActivity(),"City : "+selectedCityCode,Toast.LENGTH_SHORT).show();
                // The new city is written to preferences first, because updateProfile reads the
                // city code back from prefs. It also receives the user and name fields and the
                // typed city name.
                prefs.setCity(selectedCityCode);
                prefs.setCityName(selectedCityName);
                dbHelper.updateProfile(prefs.getUser().toString(), prefs.getCity().toString(), prefs.getFName().toString(), prefs.getLName().toString(), searchBox.getText().toString());
                Log.d("PROFILE UPATED", prefs.getUser().toString());
                // Setting "Refresh" before the restart makes the next onCreate reset the flag to
                // "Temp" and restart once more, and that new view then loads the newly chosen
                // city.
                prefs.setTemp("Refresh");
                prefs.setFragment1("हवामान1");
                getActivity().finish();
                startActivity(new Intent(getActivity(), CommonActivity.class));


            }
        });

        // Show the city list when the search box is tapped or edited
        searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityListView.setVisibility(View.VISIBLE);
            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text only reveals the list without filtering, so the results of the last
                // non-empty filter stay shown.
                if (!s.toString().isEmpty()) {
                    cityListView.setVisibility(View.VISIBLE);
                    // The filter passes the text to the query provider below and swaps the
                    // returned cursor into the adapter.
                    searchAdapter.getFilter().filter(s.toString());
                } else {
                    cityListView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Set up the filter to query the SQLite database
        searchAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                // Each non-empty search text becomes a fresh searchCities query. The returned
                // cursor needs the same "_id" and "MarathiName" columns as the initial one.
                return dbHelper.searchCities(constraint.toString());
            }
        });
    }
    /**
     * Sends shareText, which the share click handler fills just before calling this, as plain text
     * through the system chooser, with an empty subject.
     */
    private void shareWeather() {
        Intent shareI = new Intent(android.content.Intent.ACTION_SEND);
        shareI.setType("text/plain");
        shareI.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        shareI.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(shareI, "Share via"));
    }

}
