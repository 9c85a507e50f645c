/*
 * Shows a daily weather forecast for a village picked through cascading district, taluka and
 * village spinners. District and taluka master data and the last forecast JSON are cached in
 * Sharedpreferances, so onCreateView can draw cached data first and then refresh it. Refreshes go
 * through KrushikApi calls that run on the io scheduler and deliver results on the main thread. A
 * district choice filters the talukas, a taluka choice loads its villages, and a village choice
 * fetches that village's weather; onWeatherString caches the result and hands it to
 * showOpenWeather, which fills the header views from the first forecast entry and a RecyclerView
 * from the rest. All subscriptions share one CompositeDisposable that is cleared when the view is
 * destroyed.
 */
package com.norravo.krushik.weather;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.norravo.krushik.CommonActivity;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.api.KrushikApi;
import com.norravo.krushik.api.RetrofitClient;
import com.norravo.krushik.entity.ResponseVillageDetails;
import com.norravo.krushik.entity.villageData.ResponseDistTal;
import com.norravo.krushik.entity.weather.ResponseWeather;
import com.norravo.krushik.entity.weather.watherString.ResponseWeatherString;
import com.norravo.krushik.entity.weatheropen.ListItem;
import com.norravo.krushik.entity.weatheropen.ResponseOpenWeather;
import com.norravo.krushik.entity.weatheropen.Temp;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Fragment whose views are rebuilt in onCreateView, while its cached data and selections outlive
 * the view in Sharedpreferances.
 */
public class HawamanFragmentNew1 extends  Fragment {

    String currentDate;
    ListView listView;
    Spinner districtSpinner, talukaSpinner, villageSpinner;
    EditText  filterEdit;
    TextView localityText, localDateText,  baseK2OAmount, currentDateText, maxTempLabel, aprilQuantity, augustQuantity,  humidityLabel,
            aprilSecondQuantity, augustSecondQuantity, windText, humidityText, cloudText, commentValueText, aprilCost, augustCost;
    ImageView weatherIcon, shareImage;
    RecyclerView weatherRecycler;
    String pendingText = null;
    /**
     * Counter used inside the anonymous Consumer in showOpenWeather, kept as a field because Java
     * lambdas and anonymous classes cannot change a local variable; it is reset to 0 before each
     * pass.
     */
    int itemIndex = 0;
    FloatingActionButton refreshFab;
    /**
     * Built by the share icon's click listener just before shareWeather reads it, so shareWeather
     * depends on that listener running first.
     */
    String shareText;

    KrushikApi krushikApi;
    LinearLayout weatherLayout;
    List<YojanaData> locationItems;
    ProgressDialog progressDialog;
    List<YojanaData> cityItems;
    Sharedpreferances sharedPrefs;
    String lastVillageId = null;
    String lastCityName = null;
    DBHelper dbHelper;
    /**
     * Holds every pending request of this fragment so they can all be cancelled together when the
     * view goes away.
     */
    private final CompositeDisposable weatherDisposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // clear() disposes the pending requests but leaves the container usable, which matters
        // because onCreateView may run again and add new requests to the same instance; without it
        // a late response could write to views that no longer exist.
        weatherDisposables.clear();
        super.onDestroyView();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        sharedPrefs = new Sharedpreferances((getActivity()));
        // The code treats any stored value other than "Temp" as not yet set: it stores "Temp",
        // finishes the host activity and starts CommonActivity in its place. Later creations skip
        // this branch for as long as the stored value stays "Temp".
        if (!sharedPrefs.getTemp().equals("Temp")) {
            sharedPrefs.setTemp("Temp");
            getActivity().finish();
            startActivity(new Intent(getActivity(), CommonActivity.class));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returning true marks the settings item as handled, so it does nothing and is not passed
        // on to the superclass.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.content_hawaman_new, container, false);

        krushikApi = RetrofitClient.getClient(getActivity()).create(KrushikApi.class);

        refreshFab = view.findViewById(R.id.fab1);


        districtSpinner = (Spinner) view.findViewById(R.id.sp_dist);
        talukaSpinner = (Spinner) view.findViewById(R.id.sp_tal);


        villageSpinner = (Spinner) view.findViewById(R.id.sp_village);

        // One dialog shared by loadVillageDetails, which shows it, and by onVillageDetails and
        // onError, which dismiss it.
        progressDialog = new ProgressDialog((getActivity()));
        progressDialog.setMessage("लोडिंग होत आहे...");


        weatherLayout = view.findViewById(R.id.linear1);
        localityText = view.findViewById(R.id.tv_getlocality);
        filterEdit = view.findViewById(R.id.myFilter);


        filterEdit.setFocusable(false);
        filterEdit.setFocusableInTouchMode(true);
        filterEdit.setFocusable(true);
        locationItems = new ArrayList<>();
        cityItems = new ArrayList<>();
        weatherRecycler = view.findViewById(R.id.rv_weatherData);
        currentDateText = view.findViewById(R.id.tv_Current_date);
        villageSpinner = (Spinner) view.findViewById(R.id.sp_village);


        localDateText = view.findViewById(R.id.tv_localdate);
        baseK2OAmount = view.findViewById(R.id.tv_updated_field);
        listView = (ListView) view.findViewById(R.id.listView1);
        maxTempLabel = view.findViewById(R.id.tv_maxtemp);
        aprilQuantity = view.findViewById(R.id.tv_mintemp);
        augustQuantity = view.findViewById(R.id.tv_wind);
        humidityLabel = view.findViewById(R.id.tv_humidity);
        aprilSecondQuantity = view.findViewById(R.id.tv_val_mixtemp);
        augustSecondQuantity = view.findViewById(R.id.tv_val_mintemp);
        windText = view.findViewById(R.id.tv_val_wind);
        humidityText = view.findViewById(R.id.tv_val_humidity);
        cloudText = view.findViewById(R.id.tv_comt);
        commentValueText = view.findViewById(R.id.tv_val_comt);
        aprilCost = (TextView) view.findViewById(R.id.tv_longcomt);
        augustCost = (TextView) view.findViewById(R.id.tv_longcomt1);
        weatherIcon = view.findViewById(R.id.imv_icon);
        shareImage = view.findViewById(R.id.image_share);


        sharedPrefs = new Sharedpreferances(getActivity());
        // The code treats the literal "HavamanVillages" as the no-data value, so any other value
        // is cached district and taluka JSON that fills the spinners at once; loadDistTal then
        // fetches fresh data and fills them again.
        if (!sharedPrefs.getHavamanVillages().equals("HavamanVillages")) {

            populateDistricts(sharedPrefs.getHavamanVillages());

        }
        loadDistTal();

        dbHelper = DBHelper.getInstance(getActivity());

        // Likewise "weatherData" means no cached forecast. Otherwise the cached forecast and place
        // name are shown straight away and a refresh is requested for the stored city id, so on
        // start a refresh happens only in this branch.
        if (!sharedPrefs.getWeatherData().equals("weatherData")) {
            localityText.setText(sharedPrefs.getCityName());
            Log.d("Amol Offline", "" + sharedPrefs.getCity());
            showOpenWeather(sharedPrefs.getWeatherData());
            fetchWeather(sharedPrefs.getCity());

        }

        //Current date to show
        long date = System.currentTimeMillis();
        // The pattern gives an abbreviated month name, a two-digit day and a four-digit year,
        // using the device's default locale; the same string goes into both date views.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        currentDate = sdf.format(date);
        localDateText.setText(currentDate);
        currentDateText.setText(currentDate);

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // augustSecondQuantity holds the rounded minimum and aprilSecondQuantity the
                // maximum (see showOpenWeather), so the text reads locality, date, then min/max,
                // then the cloud summary and rain category, each taken from whatever the views
                // show at the moment of the click.
                shareText = "Krushik Hawaman \n"  + localityText.getText()
                        .toString()+","+currentDateText.getText()+":\n" + augustSecondQuantity.getText()
                        +"/" +aprilSecondQuantity.getText()
                          +"\n" +cloudText.getText()+"," +aprilCost.getText()+"\nhttps://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";
                shareWeather();
            }
        });


        refreshFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh uses the last city id stored by the village spinner or by an earlier
                // session; it does not read the current spinner selections.
                fetchWeather(sharedPrefs.getCity());
            }
        });

        return view;
    }

    /**
     * The request runs on the io scheduler and its result comes back on the main thread, because
     * onWeatherString and showOpenWeather touch views.
     */
    public void fetchWeather(String city_id) {
        weatherDisposables.add(krushikApi.getWeather(city_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWeatherString, this::onError));

    }

    /**
     * Shared error handler for all three requests: it only logs and dismisses the dialog, so the
     * views keep whatever they showed before.
     */
    private void onError(Throwable throwable) {

            Log.d("Amol",throwable.toString());

            progressDialog.dismiss();

    }


    private void onWeatherString(ResponseWeatherString responseWeatherString) {

        Log.d("Amol in Online : ", responseWeatherString.toString());

        Gson gson = new Gson();
        // The raw JSON of the first weatherData entry is stored before it is drawn, so the next
        // onCreateView can show it without a network call.
        sharedPrefs.setWeatherData(responseWeatherString.getWeatherData().get(0).getJson());


        ResponseWeather responseWeather = gson.fromJson(responseWeatherString.getWeatherData().get(0).getJson(), ResponseWeather.class);

        showOpenWeather(responseWeatherString.getWeatherData().get(0).getJson());

    }


    /**
     * On success onDistTal caches the result and rebuilds the district spinner.
     */
    public void loadDistTal() {
        weatherDisposables.add(krushikApi.getDistTalMasters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDistTal, this::onError));
    }


    public void loadVillageDetails(String telId) {
        // The dialog stays up until onVillageDetails or onError dismisses it.
        progressDialog.show();
        weatherDisposables.add(krushikApi.getVillageProfile(telId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVillageDetails, this::onError));

    }

    private void onVillageDetails(ResponseVillageDetails responseVillageDetails) {
        Log.d("responseVillageDetails", responseVillageDetails.toString());
        progressDialog.dismiss();

        // villageNames and villageIds are parallel lists: index 0 holds the prompt with id "0",
        // and index i + 1 holds the i-th village, so a spinner position maps straight to an id.
        ArrayList<String> villageNames = new ArrayList<String>();
        ArrayList<String> villageIds = new ArrayList<String>();
        ArrayList<String> lati = new ArrayList<String>();
        villageNames.clear();
        villageIds.clear();
        lati.clear();

        villageNames.add("-कृपया गाव निवडा-");
        villageIds.add("0");
        lati.add("NA");

        for (int i = 0; i < responseVillageDetails.getVillageMaster().size(); i++) {

            villageNames.add(responseVillageDetails.getVillageMaster().get(i).getVillageNameMarathi());
            villageIds.add(String.valueOf(responseVillageDetails.getVillageMaster().get(i).getVilageId()));

        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_expandable_list_item_1, villageNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        villageSpinner.setAdapter(adapter);

        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // On selecting a spinner item

                if (pos != 0) {

                    // Android reports the initial selection, position 0, as soon as the adapter is
                    // set, so the pos != 0 check keeps the prompt from starting a fetch. A real
                    // choice updates the title, fetches weather and stores the id and name used by
                    // the refresh button and by the next onCreateView.
                    localityText.setText(villageNames.get(pos));
                    fetchWeather(villageIds.get(pos));
                    sharedPrefs.setCity(villageIds.get(pos));
                    sharedPrefs.setCityName(villageNames.get(pos));

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }


    String sampleWeatherJson = "{\"city\":{\"id\":1277091,\"name\":\"B\u0101r\u0101mati\",\"coord\":{\"lon\":74.5833,\"lat\":18.1614},\"country\":\"IN\",\"population\":53919,\"timezone\":19800},\"cod\":\"200\",\"message\":4.6692189,\"cnt\":16,\"list\":[{\"dt\":1631169000,\"sunrise\":1631148523,\"sunset\":1631192985,\"temp\":{\"day\":27.43,\"min\":22.64,\"max\":28.52,\"night\":23.21,\"eve\":27.48,\"morn\":22.69},\"feels_like\":{\"day\":29.2,\"night\":23.7,\"eve\":29.18,\"morn\":23.21},\"pressure\":1007,\"humidity\":66,\"weather\":[{\"id\":804,\"main\":\"Clouds\",\"description\":\"overcast clouds\",\"icon\":\"04d\"}],\"speed\":9.19,\"deg\":253,\"gust\":11.49,\"clouds\":99,\"pop\":0.12},{\"dt\":1631255400,\"sunrise\":1631234932,\"sunset\":1631279333,\"temp\":{\"day\":27.06,\"min\":22.87,\"max\":28.16,\"night\":23.19,\"eve\":26.66,\"morn\":23.11},\"feels_like\":{\"day\":28.7,\"night\":23.73,\"eve\":26.66,\"morn\":23.62},\"pressure\":1009,\"humidity\":67,\"weather\":[{\"id\":804,\"main\":\"Clouds\",\"description\":\"overcast clouds\",\"icon\":\"04d\"}],\"speed\":8.17,\"deg\":261,\"gust\":10.11,\"clouds\":100,\"pop\":0.2},{\"dt\":1631341800,\"sunrise\":1631321340,\"sunset\":1631365681,\"temp\":{\"day\":26.44,\"min\":22.83,\"max\":28.12,\"night\":23.68,\"eve\":25.9,\"morn\":23.41},\"feels_like\":{\"day\":26.44,\"night\":24.27,\"eve\":26.45,\"morn\":23.92},\"pressure\":1007,\"humidity\":69,\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],\"speed\":7.98,\"deg\":248,\"gust\":10.02,\"clouds\":95,\"pop\":0.31,\"rain\":0.28},{\"dt\":1631428200,\"sunrise\":1631407749,\"sunset\":1631452029,\"temp\":{\"day\":27.25,\"min\":23.06,\"max\":28.54,\"night\":23.86,\"eve\":26.77,\"morn\":23.51},\"feels_like\":{\"day\":29.1,\"night\":24.42,\"eve\":28.4,\"morn\":24.01},\"pressure\":1006,\"humidity\":68,\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],\"speed\":8.04,\"deg\":250,\"gust\":9.78,\"clouds\":95,\"pop\":0.34,\"rain\":0.12},{\"dt\":1631514600,\"sunrise\":1631494158,\"sunset\":1631538377,\"temp\":{\"day\":29.04,\"min\":23.21,\"max\":29.69,\"night\":24.04,\"eve\":28.56,\"morn\":23.47},\"feels_like\":{\"day\":30.95,\"night\":24.64,\"eve\":30.45,\"morn\":24.04},\"pressure\":1005,\"humidity\":59,\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],\"speed\":6.45,\"deg\":264,\"gust\":8.21,\"clouds\":73,\"pop\":0.72,\"rain\":2.08},{\"dt\":1631601000,\"sunrise\":1631580566,\"sunset\":1631624725,\"temp\":{\"day\":26.86,\"min\":23.31,\"max\":28,\"night\":23.53,\"eve\":26.33,\"morn\":23.31},\"feels_like\":{\"day\":28.7,\"night\":24.18,\"eve\":26.33,\"morn\":23.97},\"pressure\":1005,\"humidity\":71,\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],\"speed\":5.57,\"deg\":272,\"gust\":8.53,\"clouds\":100,\"pop\":0.79,\"rain\":1.88},{\"dt\":1631687400,\"sunrise\":1631666974,\"sunset\":1631711072,\"temp\":{\"day\":23.7,\"min\":22.66,\"max\":24.63,\"night\":22.98,\"eve\":23.82,\"morn\":22.66},\"feels_like\":{\"day\":24.21,\"night\":23.55,\"eve\":24.4,\"morn\":23.28},\"pressure\":1003,\"humidity\":80,\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],\"speed\":7.62,\"deg\":237,\"gust\":12.77,\"clouds\":100,\"pop\":0.8,\"rain\":2.25},{\"dt\":1631773800,\"sunrise\":1631753383,\"sunset\":1631797419,\"temp\":{\"day\":28.04,\"min\":21.99,\"max\":29.76,\"night\":23.51,\"eve\":27.5,\"morn\":21.99},\"feels_like\":{\"day\":29.74,\"night\":24.03,\"eve\":28.74,\"morn\":22.46},\"pressure\":1005,\"humidity\":62,\"weather\":[{\"id\":804,\"main\":\"Clouds\",\"description\":\"overcast clouds\",\"icon\":\"04d\"}],\"speed\":9.23,\"deg\":228,\"gust\":11.11,\"clouds\":91,\"pop\":0},{\"dt\":1631860200,\"sunrise\":1631839791,\"sunset\":1631883767,\"temp\":{\"day\":28.99,\"min\":22.83,\"max\":29.92,\"night\":23.76,\"eve\":26.62,\"morn\":22.83},\"feels_like\":{\"day\":30.72,\"night\":24.44,\"eve\":26.62,\"morn\":23.39},\"pressure\":1006,\"humidity\":58,\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],\"speed\":4.05,\"deg\":226,\"gust\":6.82,\"clouds\":56,\"pop\":0.83,\"rain\":7.41},{\"dt\":1631946600,\"sunrise\":1631926199,\"sunset\":1631970114,\"temp\":{\"day\":28.86,\"min\":22.61,\"max\":31.03,\"night\":24.45,\"eve\":28.34,\"morn\":22.61},\"feels_like\":{\"day\":30.37,\"night\":25.14,\"eve\":30.22,\"morn\":23.2},\"pressure\":1009,\"humidity\":57,\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],\"speed\":5.69,\"deg\":312,\"gust\":8.06,\"clouds\":98,\"pop\":0.88,\"rain\":2.81},{\"dt\":1632033000,\"sunrise\":1632012608,\"sunset\":1632056461,\"temp\":{\"day\":28.67,\"min\":23.09,\"max\":28.67,\"night\":23.77,\"eve\":27.06,\"morn\":23.09},\"feels_like\":{\"day\":30.63,\"night\":24.34,\"eve\":28.46,\"morn\":23.73},\"pressure\":1009,\"humidity\":61,\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],\"speed\":6.42,\"deg\":354,\"gust\":8.51,\"clouds\":98,\"pop\":1,\"rain\":2.99},{\"dt\":1632119400,\"sunrise\":1632099016,\"sunset\":1632142808,\"temp\":{\"day\":20.81,\"min\":20.67,\"max\":22.44,\"night\":20.83,\"eve\":20.67,\"morn\":21.65},\"feels_like\":{\"day\":21.32,\"night\":21.27,\"eve\":21.17,\"morn\":22.14},\"pressure\":1009,\"humidity\":91,\"weather\":[{\"id\":502,\"main\":\"Rain\",\"description\":\"heavy intensity rain\",\"icon\":\"10d\"}],\"speed\":8.33,\"deg\":272,\"gust\":13.88,\"clouds\":100,\"pop\":1,\"rain\":56.17},{\"dt\":1632205800,\"sunrise\":1632185425,\"sunset\":1632229156,\"temp\":{\"day\":22.32,\"min\":19.98,\"max\":23.78,\"night\":21.89,\"eve\":22.51,\"morn\":20.25},\"feels_like\":{\"day\":22.88,\"night\":22.51,\"eve\":23.09,\"morn\":20.68},\"pressure\":1009,\"humidity\":87,\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],\"speed\":6.14,\"deg\":260,\"gust\":11.41,\"clouds\":100,\"pop\":0.58,\"rain\":3.12},{\"dt\":1632292200,\"sunrise\":1632271833,\"sunset\":1632315503,\"temp\":{\"day\":22.55,\"min\":21.45,\"max\":23.81,\"night\":22.2,\"eve\":23.65,\"morn\":21.45},\"feels_like\":{\"day\":23.18,\"night\":22.83,\"eve\":24.26,\"morn\":22},\"pressure\":1007,\"humidity\":89,\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],\"speed\":4.57,\"deg\":299,\"gust\":8.55,\"clouds\":100,\"pop\":0.58,\"rain\":2.25},{\"dt\":1632378600,\"sunrise\":1632358242,\"sunset\":1632401850,\"temp\":{\"day\":25.16,\"min\":21.7,\"max\":27.59,\"night\":21.95,\"eve\":26.09,\"morn\":21.7},\"feels_like\":{\"day\":25.64,\"night\":22.45,\"eve\":26.09,\"morn\":22.28},\"pressure\":1007,\"humidity\":73,\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],\"speed\":6.72,\"deg\":261,\"gust\":8.85,\"clouds\":100,\"pop\":0.39,\"rain\":0.69},{\"dt\":1632465000,\"sunrise\":1632444651,\"sunset\":1632488198,\"temp\":{\"day\":28.15,\"min\":20.93,\"max\":29.1,\"night\":23.02,\"eve\":27.38,\"morn\":20.93},\"feels_like\":{\"day\":29.67,\"night\":23.57,\"eve\":28.93,\"morn\":21.4},\"pressure\":1008,\"humidity\":60,\"weather\":[{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10d\"}],\"speed\":5.82,\"deg\":253,\"gust\":8.29,\"clouds\":72,\"pop\":0.39,\"rain\":0.33}]}";


    /**
     * Takes the forecast JSON as a string, either fresh from onWeatherString or cached. Any
     * exception, such as bad JSON or an empty list, is caught and ignored, and the views stay as
     * far as they had been updated.
     */
    void showOpenWeather(String responseWeather) {
        try {
            Gson gson = new Gson();
            ResponseOpenWeather responseOpenWeather = gson.fromJson(responseWeather, ResponseOpenWeather.class);
            Log.d("Amol", responseOpenWeather.toString());
            weatherLayout.setVisibility(View.VISIBLE);
            weatherRecycler.setVisibility(View.VISIBLE);
            // The value views are emptied first so that a failure further down does not leave the
            // values of an earlier place on screen.
            aprilSecondQuantity.setText("");
            augustSecondQuantity.setText("");
            windText.setText("");
            humidityText.setText("");


            // Entry 0 of the list is treated as today and feeds the header views; the remaining
            // entries go to the RecyclerView below.
            Temp temp = responseOpenWeather.getList().get(0).getTemp();
            // Converts the probability fraction to a whole percent by rounding, so 0.12 becomes
            // 12 and 0.58 becomes 58.
            int precipitationProbability = (int) Math.round(responseOpenWeather.getList().get(0).getPrecipitationProbability() * 100);
            int clouds = responseOpenWeather.getList().get(0).getClouds();

            augustCost.setText("पावसाची शक्यता " + precipitationProbability + " %");

            // Temperatures are rounded to whole degrees, so a max of 28.52 shows as 29 and a min
            // of 22.64 as 23.
            aprilSecondQuantity.setText(Math.round(temp.getMax()) + " \u00B0C");
            augustSecondQuantity.setText(Math.round(temp.getMin()) + " \u00B0C");
            // Wind speed is shown as received, with a fixed unit suffix and no conversion.
            windText.setText(responseOpenWeather.getList().get(0).getSpeed() + " कि.मी/तास");
            humidityText.setText(responseOpenWeather.getList().get(0).getHumidity() + " %");
            double rain = responseOpenWeather.getList().get(0).getRain();

            String iconID;
            iconID = String.valueOf(responseOpenWeather.getList().get(0).getWeather().get(0).getIcon());
            ResponseDistTal responseWeatherIcon = gson.fromJson(sharedPrefs.getHavamanVillages(), ResponseDistTal.class);

            for (int i = 0; i < responseWeatherIcon.getWeatherIconMaster().size(); i++) {
                if ((iconID.toString()).equals(responseWeatherIcon.getWeatherIconMaster().get(i).getIcon()) && responseWeatherIcon.getWeatherIconMaster().get(i).getId() == responseOpenWeather.getList().get(0).getWeather().get(0).getId()) {

                } else {
                    Log.d("Havaman", getString(R.string.url_weather_files) +
                            responseWeatherIcon.getWeatherIconMaster().get(i).getIcon() + ".png");
                }
            }

            // clouds is an int percentage, so the bands are in effect 0–25, 26–50, 51–75 and
            // 76–100, each with its own icon and summary; for example 99 gives "04d.png" and
            // pramukh. A value outside 0–100 changes neither the icon nor the text.
            if (clouds >= 0 && clouds <= 25) {
                (Glide.with(getActivity())
                        .load(getString(R.string.url_weather_files) + "01d.png").centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))

                        .into(weatherIcon);

                cloudText.setText(getResources().getString(R.string.nirabra));


            } else if (25.01 <= clouds && clouds <= 50) {
                (Glide.with(getActivity())
                        .load(getString(R.string.url_weather_files) + "02d.png").centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))

                        .into(weatherIcon);
                cloudText.setText(getResources().getString(R.string.anshat));
            } else if (50.01 <= clouds && clouds <= 75) {
                (Glide.with(getActivity())
                        .load(getString(R.string.url_weather_files) + "03d.png").centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))

                        .into(weatherIcon);

                cloudText.setText(getResources().getString(R.string.mukhye));
            } else if (75.01 <= clouds && clouds <= 100) {

                (Glide.with(getActivity())
                        .load(getString(R.string.url_weather_files) + "04d.png").centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))

                        .into(weatherIcon);

                cloudText.setText(getResources().getString(R.string.pramukh));
            }


            // The branches are tested in order, so each one in effect covers rain above the
            // previous bound up to its own bound: at most 0.04 gives rainy, up to 2.4 ekdon, up to
            // 7.5 halaka_paus, up to 35.5 madhyem, up to 64.4 madhyem_bhary, up to 124.4
            // bharipaus, and anything larger khupbhari. For example 2.81 fails the first two tests
            // and gets halaka_paus, while 0.07 gets ekdon.
            if (0.0 == rain || rain <= 0.04) {
                aprilCost.setText(getResources().getString(R.string.rainy));
            } else if (0.1 == rain || rain <= 2.4) {
                aprilCost.setText(getResources().getString(R.string.ekdon));
            } else if (2.5 == rain || rain <= 7.5) {
                aprilCost.setText(getResources().getString(R.string.halaka_paus));
            } else if (7.6 == rain || rain <= 35.5) {
                aprilCost.setText(getResources().getString(R.string.madhyem));
            } else if (35.6 == rain || rain <= 64.4) {
                aprilCost.setText(getResources().getString(R.string.madhyem_bhary));
            } else if (64.5 == rain || rain <= 124.4) {
                aprilCost.setText(getResources().getString(R.string.bharipaus));
            } else if ((124.5 == rain || rain > 124.4)) {
                aprilCost.setText(getResources().getString(R.string.khupbhari));
            }


            List<ListItem> listItems = new ArrayList<ListItem>();
            listItems.clear();

            // Resetting the field counter makes the Consumer skip exactly the first entry on each
            // call; with 16 entries the list gets 15.
            itemIndex = 0;
            responseOpenWeather.getList().forEach(new Consumer<ListItem>() {
                @Override
                public void accept(ListItem listItem) {
                    addItem(listItem);
                }

                public void addItem(ListItem listItem) {
                    // Skip the first entry
                    if (itemIndex != 0) {
                        listItems.add(listItem);

                    }

                    itemIndex++;

                }
            });

            // A new adapter replaces the old one on every call, so the list always shows only the
            // latest forecast.
            WeatherListAdapter weatherAdapter = new WeatherListAdapter(getActivity(), listItems);
            weatherRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            weatherAdapter.notifyDataSetChanged();
            weatherRecycler.setAdapter(weatherAdapter);
        } catch (Exception e) {
        }
    }


    /**
     * The response is turned back into JSON and stored, then the spinners are built from the
     * stored string. Fresh and cached data therefore take the same path, and showOpenWeather later
     * reads this same stored string.
     */
    private void onDistTal(ResponseDistTal responseDistTal) {

        Gson gson = new Gson();
        String json = gson.toJson(responseDistTal);
        sharedPrefs.setHavamanVillages(json);
        populateDistricts(sharedPrefs.getHavamanVillages());

    }

    /**
     * Takes district and taluka JSON. distNames and distIds are parallel lists with the prompt and
     * id "0" at index 0, and the taluka lists are rebuilt on each district selection.
     */
    private void populateDistricts(String responseDistTal) {

        ArrayList<String> distNames = new ArrayList<String>();
        ArrayList<String> TalNames = new ArrayList<String>();
        ArrayList<String> distIds = new ArrayList<>();
        ArrayList<String> talIds = new ArrayList<>();
        TalNames.clear();
        talIds.clear();
        distNames.clear();
        distIds.clear();

        distNames.add("-कृपया जिल्हा निवडा-");
        distIds.add("0");

        Log.d("responseDistTal", responseDistTal.toString());


        // This parse is captured by the listeners below, so later district selections filter
        // talukas from this snapshot until the spinners are built again.
        ResponseDistTal responseDistTal2 = new Gson().fromJson(responseDistTal.toString(), ResponseDistTal.class);
        for (int i = 0; i < responseDistTal2.getDistMaster().size(); i++) {
            distNames.add(responseDistTal2.getDistMaster().get(i).getDistNameMarathi());
            distIds.add(String.valueOf(responseDistTal2.getDistMaster().get(i).getDistID()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_expandable_list_item_1, distNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        districtSpinner.setAdapter(adapter);

        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // The taluka lists are cleared and refilled in place, and a new adapter wraps
                // them, so talIds always matches the positions the taluka spinner shows.
                TalNames.clear();
                talIds.clear();

                TalNames.add("-कृपया तालुका निवडा-");
                talIds.add("0");
                for (int i = 0; i < responseDistTal2.getTalMaster().size(); i++) {

                    // Ids are compared as strings. The initial position 0 fires too and filters on
                    // "0", which keeps only talukas whose district id is 0.
                    if ((distIds.get(pos).toString()).equals(String.valueOf(responseDistTal2.getTalMaster().get(i).getDistID()))) {
                        TalNames.add(responseDistTal2.getTalMaster().get(i).getTalNameMarathi());
                        talIds.add(String.valueOf(responseDistTal2.getTalMaster().get(i).getTalID()));
                    }

                }
                ArrayAdapter<String> tal_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_expandable_list_item_1, TalNames);
                tal_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                talukaSpinner.setAdapter(tal_adapter);
                // The taluka listener is set again on each district selection. Position 0, which
                // Android also reports when the adapter is set, is ignored, so villages load only
                // after a real taluka choice.
                talukaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        if (pos != 0) {

                            loadVillageDetails(talIds.get(pos));

                        }


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }


    /**
     * Sends shareText as plain text through the system chooser, so the user picks the receiving
     * app.
     */
    private void shareWeather() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }


}
