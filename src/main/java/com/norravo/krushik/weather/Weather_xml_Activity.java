/*
 * Screen that binds a weather layout's text views and a city button. Pressing the button calls the
 * SOAP method getWeatherdate with a fixed location code through WebserviceCall on a background
 * thread and only prints the reply. None of the bound text views are filled by this code. An
 * options menu is inflated, and its settings item is consumed without any action.
 */
package com.norravo.krushik.weather;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norravo.krushik.ConnectionDetector;
import com.norravo.krushik.R;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;

import java.util.ArrayList;
import java.util.List;

public class Weather_xml_Activity extends Activity {

    List<YojanaData> yojanaList = new ArrayList<>();
    WebserviceCall webservice = new WebserviceCall();
    TextView cityField, updatedField, minTempText, maxTempText,
            windText, humidityText, valMinTempText,currentDateText,
            valMaxTempText, valWindText, valHumidityText, commentText,
            valCommentText, longCommentText, currentCityText;
    Button getCityButton;
    EditText cityEditText;
    DBHelper dbHelper;
    String tag = "WeatherData";
    final Context context = this;
    int counter = 0;

    @Override
    protected void onStart() {
        super.onStart();
        // permitAll turns off StrictMode's thread checks for the main thread, so network or disk
        // calls made there are not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Boolean isInternetPresent = false;
        ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
        Boolean isInternetPresent1 = cd.isConnected();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_xml_);
        dbHelper = DBHelper.getInstance(getApplicationContext());

        // These lookups must follow setContentView, since before the layout is set findViewById
        // finds nothing.
        currentDateText = (TextView) findViewById(R.id.tv_curdate);
        currentCityText = (TextView) findViewById(R.id.tv_curcity);
        cityField = (TextView) findViewById(R.id.tv_city_field);
        updatedField = (TextView) findViewById(R.id.tv_updated_field);
        minTempText = (TextView) findViewById(R.id.tv_mintemp);
        maxTempText = (TextView) findViewById(R.id.tv_maxtemp);
        windText = (TextView) findViewById(R.id.tv_wind);
        humidityText = (TextView) findViewById(R.id.tv_humidity);

        valMinTempText = (TextView) findViewById(R.id.tv_val_mintemp);
        valMaxTempText = (TextView) findViewById(R.id.tv_val_max_temp);
        valWindText = (TextView) findViewById(R.id.tv_val_wind);
        valHumidityText = (TextView) findViewById(R.id.tv_val_humidity);

        commentText = (TextView) findViewById(R.id.tv_comt);
        valCommentText = (TextView) findViewById(R.id.tv_val_comt);
        longCommentText = (TextView) findViewById(R.id.tv_longcomt);

        cityEditText = (EditText) findViewById(R.id.ed11);
        getCityButton = (Button) findViewById(R.id.btn_getCity);

        getCityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply is only printed, so the call runs on its own thread and the screen
                // does not wait for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String METHOD_NAME = "getWeatherdate";
                            String location = "4420";
                            // A new WebserviceCall is built with the url1 address on each click.
                            // invokeMethod returns null on failure, so toString() then throws, the
                            // empty catch swallows it, and nothing is printed.
                            Object response = new WebserviceCall(getString(R.string.url1)).invokeMethod(METHOD_NAME, location);
                            String line = response.toString();
                            System.out.println("Line 2 Len-----> " + line);

                        } catch (Exception e) {
                        }
                    }
                }).start();
            }
        });

    }


    /**
     * Returning true lets the inflated menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.weather_xml_, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings click as handled, with no further action.
            return true;
        }

        // Any other item falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }


}
