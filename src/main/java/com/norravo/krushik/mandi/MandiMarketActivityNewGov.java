/*
 * Fetches market rate records from the API, caches them in a local database table, and shows a
 * chosen market's rates as an HTML table in a WebView. onCreate sets up the views, the API client
 * and the database, then calls loadMarkets. The request runs on an IO thread, and its result
 * reaches storeMarkets on the main thread, or handleError if it fails. storeMarkets refills the
 * table and the spinner, and each spinner selection calls showTable, which groups that market's
 * rows under date headings read from the same table.
 */
package com.norravo.krushik.mandi;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;
import com.norravo.krushik.api.KrushikApi;
import com.norravo.krushik.api.RetrofitClient;
import com.norravo.krushik.entity.marketData.ResponseMarket;
import com.norravo.krushik.handler.MandiData;
import com.norravo.krushik.room.db.AppDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MandiMarketActivityNewGov extends AppCompatActivity {

    ProgressDialog progressDialog;
    Spinner marketSpinner;
    ArrayList<String> marketList = new ArrayList<>();
    ArrayList<String> marketNames;
    ArrayAdapter<String> spinnerAdapter;

    KrushikApi api;
    AppDatabase database;
    /**
     * Current market request, kept so that a new request or onDestroy can cancel it before its
     * callbacks run.
     */
    private Disposable marketsDisposable;


    List<MandiData> mandiData = new ArrayList<>();
    int index = 0;

    List<MandiData> mandiList = new ArrayList<>();

    TextView titleView;
    ImageView iconView;

    WebView webView;

    final String[] languages = {" PHP", " JAVA", " JSON", " C#",
            " Objective-C"};

    SharedPreferancesMandi preferences;
    SharedPreference sharedPreference;

    public final String baseUrl = "https://msamb.com/";
    public final String selectedDataPath = "get_selected_data";
    public final String unitName = "Fahrenheit";
    public final String selectedDataUrl = baseUrl + selectedDataPath;
    public final String soapUrl = "http://kvkb.msamb.com/Krushik.asmx";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mandi_market_new);

        progressDialog = new ProgressDialog(MandiMarketActivityNewGov.this);
        progressDialog.setTitle("लोडिंग...");
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_icon_drawable_animation));
        progressDialog.setMessage("लोडिंग होत आहे...");

        preferences = new SharedPreferancesMandi(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        api = RetrofitClient.getClient(this).create(KrushikApi.class);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        iconView = findViewById(R.id.icon2);
        titleView = findViewById(R.id.title);
        titleView.setText("बाजार भाव");
        sharedPreference = new SharedPreference();
        marketSpinner = findViewById(R.id.sp_market_name);
        webView = findViewById(R.id.webView);
        database = AppDatabase.getInstance(this);
        // The API client, spinner, web view and database must all be assigned before this call,
        // because the request and its callbacks use them.
        loadMarkets();

    }

    public void loadMarkets() {
        // Cancels any earlier request so its result cannot arrive after this one's; on the first
        // call the field is still null.
        if (marketsDisposable != null) {
            marketsDisposable.dispose();
        }
        marketsDisposable = api.getMarketRates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::storeMarkets
                        , this::handleError
                );
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps storeMarkets and handleError from being called on a destroyed activity.
        if (marketsDisposable != null) {
            marketsDisposable.dispose();
        }
        super.onDestroy();
    }

    private void storeMarkets(@NonNull List<ResponseMarket> data) {
        database.getResponseMarketDao().deleteAll();
        database.getResponseMarketDao().insertAll(data);

        // The spinner names below are read back from the table after the insert, not taken from
        // the response list itself.
        marketNames = new ArrayList<String>();
        // Prompt entry at position 0, ahead of the market names; when it is selected, its text is
        // passed to showTable like any other entry.
        marketNames.add("बाजारपेठ निवडा");

        for (String s : database.getResponseMarketDao().getMarketNames()) {
            Log.d("dataList Alex", s);

            marketNames.add(s);
        }


        // A new list and a new adapter are built on every response, so a repeated load replaces
        // the spinner contents instead of extending them.
        spinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_layout, R.id.txt, marketNames);
        marketSpinner.setAdapter(spinnerAdapter);
        marketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the whole page from the database on every selection, using the selected
                // entry's text as the market key.
                showTable(marketSpinner.getSelectedItem().toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Errors arrive here on the main thread because of observeOn, so the toast can be shown
     * directly; the spinner keeps whatever it showed before.
     */
    private void handleError(Throwable e) {
        Log.e("MandiMarket", "Unable to load markets", e);
        Toast.makeText(this, "Unable to load markets", Toast.LENGTH_LONG).show();
    }

    public void showTable(String marketname) {

        // The page has the styles, a header row with seven column titles, and then, for each date
        // of the market, a full-width date row followed by one row per record for that market and
        // date.
        final StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>");
        html.append("<html>");
        html.append("<head>");
        html.append("<style>");
        html.append("table {");
        html.append("  width:100%; font-size:12px");
        html.append("}");
        html.append("table, th, td {");
        html.append("  border: 1px solid black;");
        html.append("  border-collapse: collapse;");
        html.append("}");
        html.append("th, td {");
        html.append("  padding: 5px;");
        html.append("  text-align: left;");
        html.append("}");
        html.append("table#t01 tr:nth-child(even) {");
        html.append("  background-color: #eee;");
        html.append("}");
        html.append("table#t01 tr:nth-child(odd) {");
        html.append(" background-color: #fff;");
        html.append("}");
        html.append("table#t01 th {");
        html.append("  background-color: black;");
        html.append("  color: white;");
        html.append("}");
        html.append("</style>");
        html.append("    <script type=\"text/javascript\">");
        html.append("function myFunction(test,InTime,OutTime,shiftInTime,shiftOutTime,AttendanceDetailsId) {");
        html.append("Interface.javaMehod(test,InTime,OutTime,shiftInTime,shiftOutTime,AttendanceDetailsId);");
        html.append("}");
        html.append("</script>");
        html.append("</head>");
        html.append("<body>");
        html.append("<table>");
        html.append("  <tr>");
        html.append("    <th>बाजारपेठ</th>");
        html.append("    <th>शेतीमाल</th> ");
        html.append("    <th>जात/प्रत</th>");
        html.append("    <th>परिमाण</th>");
        html.append("    <th>किमान दर</th>    ");
        html.append("    <th>कमाल दर</th>    ");
        html.append("    <th>सर्वसाधारण दर</th>    ");
        html.append("  </tr>");


        // Each string returned for the market is parsed as a serialized date and is also passed
        // back as the key that selects the records shown under it.
        for (String dateStr : database.getResponseMarketDao().getMarketNamesByKey(marketname)) {
            Log.d("strDate", dateStr);

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

            // dates arrive as "/Date(<millis>)/"
            long milliSeconds = Long.parseLong(dateStr.replace("/Date(", "").replace(")/", ""));
            System.out.println(milliSeconds);
            Calendar calendar = Calendar.getInstance();
            // The day shown depends on the device's default time zone, which both
            // Calendar.getInstance and SimpleDateFormat use.
            calendar.setTimeInMillis(milliSeconds);
            System.out.println(sdf.format(calendar.getTime()));

            Log.d("strDate", sdf.format(calendar.getTime()));

            html.append("  <tr height='18px'>");
            // colspan 7 stretches the date across all seven header columns.
            html.append("    <td nowrap height='18px' colspan='7'><strong>" + sdf.format(calendar.getTime()) + "</td></strong>");
            html.append("</tr>");


            for (ResponseMarket data : database.getResponseMarketDao().getMarketsByKeys(marketname, dateStr)) {

                DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                Date startDate = new Date();

                html.append("  <tr height='18px'>");
                // Every field passes through htmlText, so characters such as < or & in the data
                // show as text instead of changing the page markup.
                html.append("    <td nowrap height='18px'>" + htmlText(data.getApmcName()) + "</td>");
                html.append("    <td nowrap height='18px'>" + htmlText(data.getCommName()) + "</td>");
                html.append("    <td nowrap height='18px'>" + htmlText(data.getVarietyName()) + "</td>");
                html.append("    <td nowrap height='18px'>" + htmlText(data.getUnit()) + "</td>");
                html.append("    <td nowrap height='18px'>" + htmlText(data.getMin()) + "</td>");
                html.append("    <td nowrap height='18px'>" + htmlText(data.getMax()) + "</td>");
                html.append("    <td nowrap height='18px'>" + htmlText(data.getModel()) + "</td>");
                html.append("</tr>");
            }


        }

        html.append("</table>");

        // The load is queued on the WebView's message queue rather than run inline; a null base
        // URL renders the string as a standalone page.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
            }
        });
    }

    /**
     * TextUtils.htmlEncode escapes markup characters, so 5 & 6 becomes 5 &amp; 6. String.valueOf
     * turns a null field into the text null, which then prints instead of throwing.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

}
