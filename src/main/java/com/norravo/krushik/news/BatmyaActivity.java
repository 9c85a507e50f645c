/*
 * Lists news items for the profile's city from the local SQLite store and refills that store from
 * a SOAP web service. onCreate reads the city code and binds the stored rows. When online, it
 * first clears the news rows and runs AsyncCallWS; fetchNews calls getnews, inserts each record
 * not already stored, and onPostExecute binds a new adapter over the table. Tapping a row stores
 * its id in Sharedpreferances, reads that item's "@"-joined details into a dialog, and wires the
 * row's share icon and data text. onCreate also stores a fragment title, calls finish() and starts
 * CommonActivity.
 */
package com.norravo.krushik.news;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norravo.krushik.CommonActivity;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Fields hold the state of the last tapped item: its id, heading, description, reference and
 * reference date. The share listener builds its text from these fields, so it reflects whichever
 * row was tapped most recently.
 */
public class BatmyaActivity extends AppCompatActivity {
    //CALLING WEB SERVICE DATA
    private static String SOAP_ACTION = "http://tempuri.org/getnews";
    /**
     * Used as the request object's method name in fetchNews; the SOAP action header comes from
     * SOAP_ACTION, and both sit under the same tempuri namespace.
     */
    private static String METHOD_NAME = "getnews";
    private ArrayList<Object> fetchedData = new ArrayList<>();
    String TAG = null;


    TextView tv_newsDescription;
    TextView tv_newsHeading;
    TextView tv_newsref;
    TextView tv_newsRefDate;
    String newsId;
    String newsname;
    String newsdesc;
    String newsRef;
    String newsRefDate;
    String shareValues;
    RecyclerView rv;
    TextView tv_date;
    ImageView imv_share;
    TextView tv_newsData;
    String newsDetails;
    DBHelper dbHelper;
    Sharedpreferances ses;
    int newsListSize;
    List<YojanaData> news = new ArrayList<YojanaData>();

    /**
     * cityID is the value fetchNews sends as cityid. cityFormSqlite holds the profile city code
     * read in onCreate and is copied into cityID right before each fetch.
     */
    String cityID;
    String cityFormSqlite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batmya);
        setTitle(getResources().getString(R.string.batmyaFormTitle));

        // Allows the web service call on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // This is needed because the refresh button calls fetchNews directly rather than through
        // execute(), so that network call runs on the UI thread. Under the default policy Android
        // throws NetworkOnMainThreadException there.
        StrictMode.setThreadPolicy(policy);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        ses = new Sharedpreferances(BatmyaActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // finish() only asks for the activity to close once onCreate returns, so the setup below
        // still runs. Before CommonActivity starts, its fragment title is stored in preferences.
        finish();
        ses.setFragment1("कृषिवार्ता");
        Intent i = new Intent(this, CommonActivity.class);
        startActivity(i);

        // ---------getting batamya:
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline taps only show a toast and leave the stored rows and the shown list
                // untouched.
                if (!isOnline()) {
                    Toast.makeText(getApplicationContext(), "You not connected to internet. Please activate internet and " +
                            "try again.", Toast.LENGTH_LONG).show();


                } else {

                    // The table is cleared first. fetchNews skips any id that findNewsIdById still
                    // finds, so clearing makes every returned record get inserted afresh.
                    dbHelper.deleteNewsRows();
                    cityID = cityFormSqlite;
                    AsyncCallWS task = new AsyncCallWS();
                    // Called directly, fetchNews runs synchronously, so the list built right after
                    // already holds what it inserted. A failure is only logged and leaves the
                    // table empty or partly filled.
                    task.fetchNews();

                    DBHelper helper = DBHelper.getInstance(getApplicationContext());
                    YojanaListAdapterNews newsAdpater = new YojanaListAdapterNews(getApplicationContext(), helper.getNews());
                    rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                    newsAdpater.notifyDataSetChanged();
                    rv.setAdapter(newsAdpater);


                }
            }
        });

        rv = (RecyclerView) findViewById(R.id.rv_newsContent);


        tv_date = (TextView) findViewById(R.id.tv_newsFormDate);

        // Stamps the header with the current time as an abbreviated month, a two-digit day, the
        // year, and 12-hour time with an AM/PM marker.
        long yourmilliseconds = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy h:mm a");

        tv_date.setText(sdf.format(yourmilliseconds));

        rv.setLayoutManager(new LinearLayoutManager(this));


        // The DBHelper singleton has to be set here, before the online branch below uses it. The
        // refresh listener above reads dbHelper only when tapped, which is after onCreate has
        // finished.
        dbHelper = DBHelper.getInstance(getApplicationContext());

        // The profile's city code selects which news the web service returns.
        cityFormSqlite = dbHelper.getProfileCityCode();
        System.out.println("CITY FOR NEWS CODE FROM SQLITE" + cityFormSqlite);
        // Rows are deleted only when online, just before the fetch, so when offline the list
        // below is built from the stored rows.
        if (!isOnline()) {
            Toast.makeText(getApplicationContext(), "You not connected to internet. Please activate internet and " +
                    "try again.", Toast.LENGTH_LONG).show();

        } else {
            dbHelper.deleteNewsRows();
            cityID = cityFormSqlite;
            AsyncCallWS task = new AsyncCallWS();
            // execute() runs fetchNews on a background thread. The list bound below is therefore
            // read right after the rows were deleted, and may be empty until onPostExecute binds
            // an adapter over the inserted rows.
            task.execute();
        }

        DBHelper helper = DBHelper.getInstance(getApplicationContext());
        YojanaListAdapterNews newsAdpater = new YojanaListAdapterNews(getApplicationContext(), helper.getNews());
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        newsAdpater.notifyDataSetChanged();
        rv.setAdapter(newsAdpater);

        // Counts the rows the adapter received at this moment; while a fetch is still running,
        // this can be lower than the final number.
        newsListSize = newsAdpater.getItemCount();

        // On each tap, the row's id text is stored in preferences and read back as newsId. A fresh
        // dialog is filled from that item's stored details. Listeners are attached to the tapped
        // row's share icon and data text, so later taps on those views share the item or show the
        // dialog.
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getBaseContext(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        TextView newsID = (TextView) view.findViewById(R.id.tv_newsid);
                        String newsReftext = newsID.getText().toString();
                        ses.setNewsId(newsReftext);

                        final Dialog myDialog = new Dialog(BatmyaActivity.this);
                        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        myDialog.setContentView(R.layout.newsdescription);

                        tv_newsDescription = (TextView) myDialog.findViewById(R.id.tv_newsDescription);
                        tv_newsHeading = (TextView) myDialog.findViewById(R.id.tv_newsHeading);
                        tv_newsref = (TextView) myDialog.findViewById(R.id.tv_newsref);
                        tv_newsRefDate = (TextView) myDialog.findViewById(R.id.tv_newsRefDate);

                        imv_share = (ImageView) view.findViewById(R.id.imv_share);
                        tv_newsData = (TextView) view.findViewById(R.id.tv_newData);
                        dbHelper = DBHelper.getInstance(getApplicationContext());

                        imv_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The share text is the heading, reference date, reference and
                                // store link, one per line. These values come from the fields
                                // filled by the latest row tap, not by this row's own lookup.
                                shareValues = newsname + "\n" + newsRefDate + "\n" + newsRef + "\n"
                                        + "https://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en";
                                shareNews();
                            }
                        });

                        // Setting the click to see data:
                        tv_newsData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only this view shows the dialog; the row tap itself just
                                // prepares it.
                                myDialog.show();
                            }
                        });


                        ses.getNewsId();
                        newsId=ses.getNewsId();

                        // Getting data from SQLITE:
                        dbHelper = DBHelper.getInstance(getApplicationContext());

                        // getNewsDetails looks the item up by the id text read from the row.
                        newsDetails = dbHelper.getNewsDetails(newsId);
                        // The details are four fields joined by "@": description, heading,
                        // reference, reference date. For example, "d@h@r@t" gives
                        // {"d","h","r","t"}. The negative limit keeps trailing empty parts, so
                        // "d@h@r@" still gives four parts. An "@" inside a field shifts every
                        // later field.
                        String[] separated = newsDetails.split("@", -1);
                        newsdesc = separated[0];
                        newsname = separated[1];
                        newsRef = separated[2];
                        newsRefDate = separated[3];

                        tv_newsDescription.setText(newsdesc);
                        tv_newsHeading.setText(newsname);
                        tv_newsref.setText(newsRef);
                        tv_newsRefDate.setText(newsRefDate);
                    }
                }));

    }

    // Checks whether an active network is available
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns true for any non-null active network record, and false when the system reports
        // none.
        return netInfo != null;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.newsmenu, menu);
        // Returning true makes the inflated newsmenu items appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    // AND TO CALL SHARE OPTION ON OUR BUTTON
    public void shareNews() {
        // Sends shareValues as plain text through the system chooser; the subject extra is always
        // the empty string.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareValues);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }

    /**
     * The refresh button calls fetchNews directly, so on that path onPreExecute,
     * doInBackground and onPostExecute never run.
     */
    public class AsyncCallWS extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.i(TAG, "doInBackground");
            fetchNews();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i(TAG, "onPostExecute");
            // This runs on the UI thread after doInBackground finishes. That makes it the place to
            // bind a fresh adapter over whatever rows the table now holds, including after a
            // logged failure.
            rv.setAdapter(new YojanaListAdapterNews(getApplicationContext(),
                    DBHelper.getInstance(getApplicationContext()).getNews()));
        }

        /**
         * Sends cityID to the SOAP service and walks the response down to its list of news
         * records. Each record whose NewsId isn't stored yet is inserted. Any exception, whether
         * from the network, a missing property or a bad cast, is caught and logged, and rows
         * inserted before it remain.
         */
        public void fetchNews() {
            String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
            String SOAP_ADDRESS = "" + getResources().getString(R.string.url1);
            try {
                // Add Parameters
                SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, METHOD_NAME);
                PropertyInfo piSrc = new PropertyInfo();

                // Concatenating with "" turns a null city into the text "null".
                request.addProperty("cityid",""+cityID); // ADDING DYNAMIC CITY ID
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet = true makes ksoap2 write the request in the form ASP.NET services
                // expect, with parameters qualified by the method's namespace.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
                androidHttpTransport.call(SOAP_ACTION, envelope);
                // Get the response
                SoapObject response = (SoapObject) envelope.getResponse();
                System.out.println("ROOT VALUSE*************" + response);
                Log.w("check", "1");
                System.out.println("1" + response);

                // limit is only logged, never used to bound a loop.
                int limit = response.getPropertyCount();
                Log.w("check", "2");
                System.out.println("2" + limit);

                // The records sit two levels down: first the second child of the response, then
                // that child's first child, whose children are the news entries.
                SoapObject physical_root = (SoapObject) response.getProperty(1);
                System.out.println("ROOT2 VALUSE*************" + physical_root);
                Log.w("check", "3");
                SoapObject physical_root3 = (SoapObject) physical_root.getProperty(0);
                System.out.println("ROOT3 VALUSE*************" + physical_root3);
                Log.w("check", "4");

                int counts = physical_root3.getPropertyCount();
                System.out.println("DATE COUNT VALUSE************" + counts);
                // testing and firstNews are the same first entry, read only for logging.
                SoapObject testing = (SoapObject) physical_root3.getProperty(0);
                System.out.println("*******GET NEWS DATA : " + testing.getPropertyCount());
                SoapObject firstNews = (SoapObject) physical_root3.getProperty(0);
                System.out.println("*******GET MOHAN VALUSE DATA : " + firstNews);

                for (int i = 0; i < counts; i++) {
                    SoapObject innerObject = (SoapObject) physical_root3.getProperty(i);
                    // NewsId must parse as an int. A non-numeric id throws NumberFormatException,
                    // which ends the whole loop in the catch below.
                    int newIdInt = Integer.parseInt(innerObject.getProperty("NewsId").toString());
                    int countss = dbHelper.findNewsIdById(newIdInt);

                    // findNewsIdById returns a count, and zero or less means the id is new. This
                    // skips duplicates, both already-stored ones and repeats within one response:
                    // ids 7, 8, 7 insert two rows.
                    if (countss <= 0) {
                        YojanaData addNews = new YojanaData();
                        addNews.newsId = (innerObject.getProperty("NewsId").toString());
                        // Each property name must match the service's field exactly, including the
                        // casing of NewsTYpe. A missing property throws and stops the loop at that
                        // record.
                        addNews.date = (innerObject.getProperty("Date").toString());
                        addNews.data = (innerObject.getProperty("News").toString());
                        addNews.cityId = (innerObject.getProperty("CityId").toString());
                        addNews.newsDesc = (innerObject.getProperty("NewsDesc").toString());
                        addNews.newsType = (innerObject.getProperty("NewsTYpe").toString());
                        addNews.newsReference = (innerObject.getProperty("NewsReference").toString());
                        addNews.newsDate = (innerObject.getProperty("newsdate").toString());
                        dbHelper.insertNews(addNews);
                    }


                    System.out.println("COLUNM DATA i***********************" + innerObject.getProperty("newsdate").toString());
                }


                Log.i(TAG, "Result location: " + response);
            } catch (Exception e) {
                // Errors are only logged; the caller gets no signal either way.
                Log.e(TAG, "" + e.toString());
            }
        }
    }


}
