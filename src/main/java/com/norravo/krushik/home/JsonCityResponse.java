/*
 * Downloads a city list when created, stores each city in the local database and then moves on to
 * the profile screen. onCreate relaxes StrictMode, runs the blocking HTTP fetch inline, and only
 * afterwards builds the profile intent and passes control to startProfileAfterDelay, which starts
 * it and finishes this activity. Network and parsing failures are printed and swallowed, so the
 * profile screen opens whether or not any cities were stored.
 */
package com.norravo.krushik.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Toast;

import com.norravo.krushik.R;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.menu.MyPorfileActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonCityResponse extends Activity {

    /**
     * This must be set before startProfileAfterDelay runs, because that method starts whatever
     * this field holds.
     */
    Intent nextIntent;
    DBHelper dbHelper;
    String pendingValue = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_json_city_response);
        dbHelper = DBHelper.getInstance(getApplicationContext());

        // permitAll lets the HTTP request in fetchCityData run on the main thread without
        // StrictMode rejecting the network access.
        android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        fetchCityData();

        nextIntent = new Intent(getApplicationContext(), MyPorfileActivity.class);
        startProfileAfterDelay(100);

    }

    /**
     * Sleeps for delay milliseconds, then starts nextIntent and calls finish so this screen leaves
     * the back stack.
     */
    public void startProfileAfterDelay(final int delay) {
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startActivity(nextIntent);
                finish();
            }
        });
        thread.run();
    }

    public String fetchCityData() {

        // The endpoint is the url1 string resource with "/getdata" appended.
        String address = "" + getString(R.string.url1) + "/" + "getdata";
        try {
            try {
                StringBuilder response = new StringBuilder();

                System.out.println("ravi" + address);
                HttpURLConnection urlconn = null;
                URL url;
                url = new URL(address);
                urlconn = (HttpURLConnection) url.openConnection();
                urlconn.setDoOutput(true);
                urlconn.setRequestMethod("POST");
                // This sets a process-wide system property, so it affects later HttpURLConnection
                // use across the app, not only this request.
                System.setProperty("http.keepAlive", "false");
                urlconn.setRequestProperty("Charset", "UTF-8");
                urlconn.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded" + ";charset=" + "UTF-8");
                urlconn.connect();

            /* Get Response */
                StringBuffer sb = new StringBuffer();
                // Lines are appended without separators, which is harmless for JSON because its
                // line breaks are only whitespace.
                BufferedReader br = new BufferedReader(new java.io.InputStreamReader(urlconn.getInputStream()));
                String temp;
                while ((temp = br.readLine()) != null) {
                    sb.append(temp);
                }
                System.out.println(sb);
                JSONObject firstObject = null;
                firstObject = new JSONObject(sb.toString());
                // Expects a top-level object with a "Cargo" array. Each element needs City_Code,
                // City_EngName, City_MrtName and City_DistictName as strings, spelled exactly as
                // here.
                JSONArray CargoArray = firstObject.getJSONArray("Cargo");
                for (int i = 0; i < CargoArray.length(); i++) {

                    YojanaData yojnaData = new YojanaData();

                    JSONObject employee = CargoArray.getJSONObject(i);
                    yojnaData.cityCode = employee.getString("City_Code");
                    yojnaData.englishName = employee.getString("City_EngName");
                    yojnaData.marathiName = employee.getString("City_MrtName");
                    yojnaData.districtName = employee.getString("City_DistictName");
                    // Rows are inserted one at a time. If the element at index 3 lacks a field,
                    // getString throws, the three rows before it stay stored, and the rest are
                    // skipped.
                    dbHelper.insertCity(yojnaData);
                    System.out.println("COLUNM DATA i***********************" + yojnaData.toString());
                    System.out.println("COLUNM DATA i***********************" + employee.getString("City_Code"));
                    System.out.println("COLUNM DATA i***********************" + employee.getString("City_EngName"));
                    System.out.println("COLUNM DATA i***********************" + employee.getString("City_MrtName"));
                    System.out.println("COLUNM DATA i***********************" + employee.getString("City_DistictName"));
                }
                Toast.makeText(getApplicationContext(), response.toString(), Toast.LENGTH_LONG).show();
                System.out.println("Amit " + response.toString());
            } catch (SocketException ex) {
                ex.printStackTrace();
            } catch (Exception ex2) {
                // JSON errors and any other non-socket failures end here and are only printed.
                ex2.printStackTrace();
            }
        } catch (Exception ex3) {
        }
        // Always returns an empty string, and onCreate ignores the result.
        return "";
    }
}
