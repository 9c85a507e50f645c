/*
 * Screen that lets the user pick a district and then a taluka, and shows a product stock table for
 * that taluka in a WebView. onCreate wires the views, the Retrofit api and the shared Room
 * database, then calls loadTalukas. The taluka response is cached in the Room table and read back
 * to fill the district spinner; picking a district refills the taluka spinner from the same table.
 * Picking a taluka looks up its id and calls loadProductStock, whose response becomes an HTML
 * table. Network work runs on the io scheduler, and results and errors come back on the main
 * thread, where the DAO calls also run.
 */
package com.norravo.krushik.productStock;

import android.app.ProgressDialog;
import android.os.Build;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;
import com.norravo.krushik.api.KrushikApi;
import com.norravo.krushik.api.RetrofitClient;
import com.norravo.krushik.entity.productStocks.ResTalukaMaster;
import com.norravo.krushik.entity.productStocks.Trans.ResProductStocks;
import com.norravo.krushik.entity.productStocks.Trans.TProductStockItem;
import com.norravo.krushik.handler.MandiData;
import com.norravo.krushik.mandi.SharedPreferancesMandi;
import com.norravo.krushik.mandi.SharedPreference;
import com.norravo.krushik.room.db.AppDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ProductStocksGov extends AppCompatActivity {

    KrushikApi api;

    WebView webView;
    Spinner distSpinner;
    Spinner talukaSpinner;

    /**
     * Despite its name, this holds the district spinner entries: a placeholder at index 0, then
     * the distinct district names from the cached table.
     */
    ArrayList<String> talukaNames;
    /**
     * Placeholder plus the taluka names of the currently selected district; rebuilt on every
     * district pick.
     */
    ArrayList<String> filteredTalukaNames;
    /**
     * Reassigned twice: first to the district spinner's adapter, then on each district pick to the
     * taluka spinner's adapter.
     */
    ArrayAdapter<String> talukaAdapter;
    AppDatabase appDatabase;

    ProgressDialog progressDialog;
    SharedPreference sharedPreference;
    ArrayList<String> productNames = new ArrayList<String>();
    List<MandiData> mandiListFirst = new ArrayList<>();
    int selectedIndex = 0;
    List<MandiData> mandiListSecond = new ArrayList<>();

    final String[] languageNames = {" PHP", " JAVA", " JSON", " C#", " Objective-C"};

    public final String baseUrl = "https://portal.example/";
    public final String selectedDataMethod = "get_selected_data";
    public final String unitName = "Fahrenheit";
    public final String selectedDataUrl = baseUrl + selectedDataMethod;

    public final String soapServiceUrl = "http://soap.example/Service.asmx";

    TextView titleView;

    ImageView iconView;

    SharedPreferancesMandi sharedPrefsMandi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mandi_market_new_gov);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("लोडिंग...");
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_icon_drawable_animation));
        progressDialog.setMessage("लोडिंग होत आहे...");
        sharedPrefsMandi = new SharedPreferancesMandi(this);
        //toolbar
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The api returns RxJava streams that loadTalukas and loadProductStock subscribe to.
        api = RetrofitClient.getInstance(this).create(KrushikApi.class);

        // getSupportActionBar is only non-null after setSupportActionBar above, so these two calls
        // must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        iconView = findViewById(R.id.icon2);
        titleView = findViewById(R.id.title);
        titleView.setText("खत उपलब्धता");
        sharedPreference = new SharedPreference();

        this.distSpinner =  this.findViewById(R.id.sp_dist);
        this.talukaSpinner =  this.findViewById(R.id.sp_taluka);
        this.webView =  this.findViewById(R.id.webView);
        // Must be set before loadTalukas runs, because populateTalukas reads and writes through
        // this database.
        this.appDatabase = AppDatabase.getInstance(this);

        loadTalukas();

    }

    /**
     * Requests the taluka master with the arguments "GetTaluka" and "0". The request runs on the
     * io scheduler and the callbacks run on the main thread, because both touch views.
     */
    public void loadTalukas(){
        api.getTalukaProductStocks("GetTaluka","0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::populateTalukas, this::handleError);

    }

    /**
     * talukaId is the id looked up from the cached table. Each taluka pick issues its own request,
     * and each successful response replaces the WebView page.
     */
    public void loadProductStock(String talukaId){
        Log.d("Alex",talukaId);
        api.getProductStocks("GetProductStock",talukaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStocks, this::handleError);

    }

    private void showStocks(ResProductStocks resTalukaMaster) {
        // renderStockTable iterates with Iterable.forEach and java.util.function.Consumer, which
        // need API 24 (N). Below that, the response is dropped and the WebView keeps its old
        // content.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            renderStockTable(resTalukaMaster);

        }
    }

    private void populateTalukas(ResTalukaMaster resTalukaMaster) {

        // Deleting before inserting makes the table mirror only the latest response. These queries
        // run on the main thread, which AppDatabase permits through allowMainThreadQueries.
        appDatabase.getViewTalukaItemDao().deleteAll();
        appDatabase.getViewTalukaItemDao().insertAll(resTalukaMaster.getViewTaluka());

        talukaNames = new ArrayList<String>();
        // Index 0 is a placeholder. Both listeners return early on position 0, which also absorbs
        // the initial selection event a Spinner fires when its adapter is set.
        talukaNames.add("निवडा");

        for (String districtName: appDatabase.getViewTalukaItemDao().getDistinctDistrictNames()) {
            Log.d("dataList Alex", districtName);
            talukaNames.add(districtName);
        }

        // spinner_layout is the row layout and R.id.txt is the TextView inside it that receives
        // each string.
        talukaAdapter = new ArrayAdapter<String>(this.getApplicationContext(),R.layout.spinner_layout, R.id.txt, talukaNames);

        distSpinner.setAdapter(talukaAdapter);
        distSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
            {

                if(pos==0){
                    return;
                }

                filteredTalukaNames = new ArrayList<String>();
                filteredTalukaNames.add("निवडा");

                // The selected item text is a district name taken from the cached table, so it can
                // be passed straight back as the query key.
                for (String talukaName: appDatabase.getViewTalukaItemDao().
                        getTalukaNamesByDistrict(distSpinner.getSelectedItem().toString())) {
                    filteredTalukaNames.add(talukaName);
                }

                // A fresh adapter resets the taluka spinner to the placeholder. Stock therefore
                // loads only after the user picks a taluka in the newly selected district.
                talukaAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_layout, R.id.txt, filteredTalukaNames);
                talukaSpinner.setAdapter(talukaAdapter);

                talukaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
                    {

                        if(pos==0){
                            return;
                        }

                        // The id is found by the displayed taluka name and turned into text with
                        // String.valueOf for the request.
                        loadProductStock(String.valueOf(appDatabase.getViewTalukaItemDao().
                                getTalukaIdByName(talukaSpinner.getSelectedItem().toString())));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView)
                    {

                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

    }

    private void handleError(Throwable t) {
        // Errors are logged and reported to the user.
        Log.e("ProductStocksGov", "Request failed", t);
        Toast.makeText(this, "Unable to load data. Please try again.", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a complete HTML document in one StringBuilder: styles, a script block, a date
     * heading, a header row and one row per stock item. It then hands the document to the WebView.
     */
    public void renderStockTable(ResProductStocks resProductStocks){

        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>");
        html.append("<html>");
        html.append("<head>");
        html.append("<style>");
        html.append("table {" +
                "  width:100%; font-size:12px" +
                "}");
        html.append("table, th, td {" +
                "  border: 1px solid black;" +
                "  border-collapse: collapse;" +
                "}");
        html.append("th, td {" +
                "  padding: 5px;" +
                "  text-align: left;" +
                "}");
        html.append("table#t01 tr:nth-child(even) {" +
                "  background-color: #eee;" +
                "}");
        html.append("table#t01 tr:nth-child(odd) {" +
                " background-color: #fff;" +
                "}");
        html.append("table#t01 th {" +
                "  background-color: black;" +
                "  color: white;" +
                "}");

        html.append("</style>");
        html.append("    <script type=\"text/javascript\">");
        html.append("function myFunction(test,InTime,OutTime,shiftInTime,shiftOutTime,AttendanceDetailsId) {");
        html.append("Interface.javaMehod(test,InTime,OutTime,shiftInTime,shiftOutTime,AttendanceDetailsId);");
        html.append("}");
        html.append("</script>");
        html.append("</head>");
        html.append("<body>");
        // Needs at least one stock item. With an empty list this throws, the error handler
        // reports it, and the WebView keeps its old content.
        String  stockDate = resProductStocks.getTProductStock().get(0).getCreatedOn().toString();

        // Takes the part before "T" and splits it on "-" into year, month and day, then prints
        // them reversed. For example, a value shaped "yyyy-MM-ddThh:mm:ss" prints as "dd-MM-yyyy".
        // A value with fewer than two dashes throws here, just like an empty list does.
        String[] stockDateArray = stockDate.split("T")[0].split("-");
        html.append("<h4> Date : "+ stockDateArray[2] + "-"+stockDateArray[1]+ "-"+stockDateArray[0]+"</h4>");

        html.append("<table>");
        html.append("  <tr>");
        html.append("    <th nowrap height='18px'> Retailer Name </th>");
        html.append("    <th nowrap height='18px'> Mobile</th>");
        html.append("    <th nowrap height='18px'> Product</th>");
        html.append("    <th nowrap height='18px'> Stock(T)</th>");
        html.append("  </tr>");


        // Appends one row per item, in list order. The anonymous Consumer can append to html
        // because that local is effectively final.
        resProductStocks.getTProductStock().forEach(
                new Consumer<TProductStockItem>() {


                    public void accept(TProductStockItem tProductStockItem) {
                        appendRow(tProductStockItem);
                    }

                    public void appendRow(TProductStockItem tProductStockItem){
                        html.append("  <tr height='18px'>");
                        // String.valueOf turns a null field into the text "null", and htmlEncode
                        // escapes markup characters so server text shows literally inside the
                        // cell.
                        html.append("    <td nowrap height='18px'>"+ TextUtils.htmlEncode(String.valueOf(tProductStockItem.getRetailerName())) +"</td>");
                        html.append("    <td nowrap height='18px'>"+ TextUtils.htmlEncode(String.valueOf(tProductStockItem.getMobile())) +"</td>");
                        html.append("    <td nowrap height='18px'>"+ TextUtils.htmlEncode(String.valueOf(tProductStockItem.getProduct())) +"</td>");
                        html.append("    <td nowrap height='18px'>"+ TextUtils.htmlEncode(String.valueOf(tProductStockItem.getStock())) +"</td>");
                        html.append("</tr>");
                    }

                });

        html.append("</table>");

        // Posting queues the load on the WebView's message queue, so it runs after the current
        // callback returns.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // A null base URL, with the data declared as UTF-8, so non-ASCII text in the cells
                // is decoded intact.
                webView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
            }
        });
    }

}
