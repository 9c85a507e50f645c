/*
 * Lists news items for the city saved in the user's profile and opens one in full when it is
 * tapped. A fetch starts in onCreate and from the refresh button, but only when a network is
 * found. Each fetch runs an AsyncCallWS that empties the local news table, calls a SOAP getnews
 * service with the city id, inserts each returned record and then sets a fresh adapter over the
 * stored rows. Until that finishes, the list shows whatever rows the database already holds. The
 * activity and its inner task share dbHelper, cityId and recyclerView, and a tap passes the chosen
 * id to DisplayNews through shared preferences rather than the intent.
 */
package com.norravo.krushik.news;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class NewsActivity extends Activity {
    TextView dateView;
    String city;
    private ArrayList<Object> cache = new ArrayList<>();
    String logTag = null;
    List<YojanaData> newsList = new ArrayList<>();
    RecyclerView recyclerView;
    DBHelper dbHelper;
    String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        Log.d("SSSSSSS","SSSSSSS");
        // Relaxes the main-thread policy checks for this screen.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        dateView=(TextView) findViewById(R.id.tv_news_cdate);

        long date = System.currentTimeMillis();

        // The pattern gives the abbreviated month, a two-digit day, a four-digit year and a
        // 12-hour clock with an AM/PM marker, in the device's default locale. The header shows
        // when the screen was created, and refresh does not update it.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy h:mm a");
        String dateString = sdf.format(date);
        dateView.setText(dateString);
        System.out.println("CCCCCCCCCCCCCCCCCCC"+dateString);

        recyclerView = (RecyclerView) findViewById(R.id.rv_contactlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        dbHelper = DBHelper.getInstance(getApplicationContext());
        // The city code is read once here, so each fetch on this screen sends this value until the
        // activity is created again.
        city = dbHelper.getProfileCityCode();
        System.out.println("CITY FOR NEWS CODE FROM SQLITE"+city);


        // With no network nothing is fetched, and the list keeps the rows stored by the last
        // fetch.
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "You not connected to internet. Please activate internet and try again.", Toast.LENGTH_LONG).show();

        } else {
            // fetchNews reads cityId, so it must be set before each fetch. doInBackground clears
            // the stored rows just before fetching, so a second opening does not list each item
            // twice.
            cityId= city;
            AsyncCallWS newss = new AsyncCallWS();
            // This runs in the background. onPostExecute sets an adapter with the inserted rows.
            newss.execute();

        }
        Button refreshButton= (Button) findViewById(R.id.imv_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isNetworkAvailable()){
                    Toast.makeText(getApplicationContext(), "You not connected to internet. Please activate internet and try again.", Toast.LENGTH_LONG).show();

                }
                else {

                    // doInBackground clears the rows before fetching, so the table holds only this
                    // fetch's result. If the fetch fails, the table stays empty.
                    cityId= city;
                    AsyncCallWS newss = new AsyncCallWS();
                    newss.execute();

                }
            }
        });

        DBHelper dbHelper = DBHelper.getInstance(getApplicationContext());
        // This reads the stored rows at once, while the task started above may be deleting or
        // inserting them on its worker thread, so this first list can hold old, partial or no
        // rows. onPostExecute cannot run before onCreate returns, since both use the main thread,
        // so its adapter replaces this one.
        YojanaListAdapterNews newsListAdapter = new YojanaListAdapterNews(getApplicationContext(), dbHelper.getNews());

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());


        recyclerView.setLayoutManager(layoutManager1);

        newsListAdapter.notifyDataSetChanged();

        recyclerView.setAdapter(newsListAdapter);
        // The position is ignored. The id is taken from the row's tv_newsid text, which
        // YojanaListAdapterNews fills with the item's newsId.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {

                        TextView idView = (TextView) view.findViewById(R.id.tv_newsid);
                        // The id must be saved before startActivity, because DisplayNews reads it
                        // from preferences in its onCreate; the intent itself carries no extras.
                        new Sharedpreferances(NewsActivity.this).setNewsId(idView.getText().toString());
                        Intent i= new Intent(NewsActivity.this,DisplayNews.class);
                        startActivity(i);


                    }
                })
        );
    }

    /**
     * Returns true whenever the system reports an active network, without checking that it is
     * connected or can reach the service.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.news, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * doInBackground clears the stored rows and runs fetchNews on a worker thread; onPostExecute
     * shows the stored rows.
     */
    public class AsyncCallWS extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            Log.i(logTag, "onPreExecute");
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.i(logTag, "doInBackground");
            dbHelper.deleteNewsRows();
            fetchNews();


            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            Log.i(logTag, "onPostExecute");
            // Runs on the main thread after fetchNews returns, whether the fetch succeeded or
            // failed. It builds a new adapter each time, so each refresh replaces the whole list
            // with the table's current contents.
            recyclerView.setAdapter(new YojanaListAdapterNews(getApplicationContext(), dbHelper.getNews()));
        }

        public void fetchNews() {

            String NAMESPACE = "http://tempuri.org/";
            String URL =""+ getResources().getString(R.string.url1);
            String SOAP_ACTION ="http://tempuri.org/getnews";
            String METHOD_NAME = "getnews";

            try {
                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                new PropertyInfo();
                // The "" + concatenation turns a null cityId into the text "null" rather than
                // throwing.
                request.addProperty("cityid", ""+cityId);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                //set output SOAP object
                envelope.setOutputSoapObject(request);
                //create HttpTransportSE object
                HttpTransportSE  ht  = new HttpTransportSE(URL);
                //Invoke web service
                ht.call(SOAP_ACTION, envelope);
                //Get the response
                SoapObject responses = (SoapObject) envelope.getResponse();
                System.out.println("ROOT VALUSE*************"+responses);

                Log.w("check","1");
                System.out.println("1"+responses);


                int cc=responses.getPropertyCount();

                Log.w("check","2");
                System.out.println("2"+cc);
                // Records are reached by position: the response's second property, then its first
                // child, whose children are one record each. Any other shape throws
                // ClassCastException or an index error, which the catch below only logs, leaving
                // the table empty because the rows were already deleted.
                SoapObject root = (SoapObject) responses.getProperty(1);
                System.out.println("ROOT2 VALUSE*************"+root);

                Log.w("check","3");
                SoapObject setail = (SoapObject) root.getProperty(0);
                System.out.println("ROOT3 VALUSE*************"+setail);

                Log.w("check","4");
                int dataCount = setail.getPropertyCount();
                System.out.println("DATE COUNT VALUSE************"+dataCount);

                // With zero records, getProperty(0) throws here, before the loop, and the catch
                // leaves the same empty table.
                SoapObject data = (SoapObject) setail.getProperty(0);
                System.out.println("*******GET NEWS DATA : " + data.getPropertyCount());

                SoapObject getNewsDataP = (SoapObject) setail.getProperty(0);
                System.out.println("*******GET ALEX VALUSE DATA : " + getNewsDataP);

                // Each record is read by property name, spelled as the service sends it, including
                // NewsTYpe and lower-case newsdate. A record missing one of these makes
                // getProperty throw, which ends the loop, and records inserted before it stay in
                // the table.
                for(int i=0; i<dataCount; i++) {
                    YojanaData mainCategory = new YojanaData();
                    SoapObject getNewsData = (SoapObject) setail.getProperty(i);
                    mainCategory.newsId = getNewsData.getProperty("NewsId").toString();
                    mainCategory.date = getNewsData.getProperty("Date").toString();
                    mainCategory.data = getNewsData.getProperty("News").toString();
                    mainCategory.cityId = getNewsData.getProperty("CityId").toString();
                    mainCategory.newsDesc = getNewsData.getProperty("NewsDesc").toString();
                    mainCategory.newsType = getNewsData.getProperty("NewsTYpe").toString();
                    mainCategory.newsReference = getNewsData.getProperty("NewsReference").toString();
                    mainCategory.newsDate = getNewsData.getProperty("newsdate").toString();

                    dbHelper.insertNews(mainCategory);
                    System.out.println("COLUNM DATA i***********************"+getNewsData.getProperty("newsdate").toString());
                }
                Log.i(logTag, "Result location: "+responses);
            } catch (Exception e) {
                Log.e(logTag, e.toString() + "");
            }
        }

    }
}
