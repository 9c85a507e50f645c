/*
 * Lists news items from the local database and refreshes them from a SOAP service on demand.
 * onCreate binds a RecyclerView to dbHelper.getNews, reads the profile city code once, and wires
 * the refresh button to an AsyncTask. The task fetches rows for that city on a worker thread,
 * replaces the stored news only after every row has parsed, and then rebinds the list from the
 * database on the UI thread. Tapping a row stores its news id in Sharedpreferances and opens
 * DisplayNews.
 */
package com.norravo.krushik.home;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.news.DisplayNews;
import com.norravo.krushik.news.RecyclerItemClickListener;
import com.norravo.krushik.news.YojanaListAdapterNews;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Main3Activity extends AppCompatActivity {
    RecyclerView newsList;
    List<YojanaData> newsItems = new ArrayList<>();
    DBHelper dbHelper;
    /**
     * selectedCityId is copied from cityCodeFromDb on each refresh click, and fetchNews reads it
     * as the request's city.
     */
    String selectedCityId ,cityCodeFromDb;

    private ArrayList<Object> pendingItems = new ArrayList<Object>();
    Button refreshButton;
    String logTag = null;
    Sharedpreferances prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        try{
            Log.d("SSSSSSS","SSSSSSS");
            prefs=new Sharedpreferances(this);

            // Relaxes the main-thread policy checks for this screen.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            refreshButton = (Button) findViewById(R.id.imv_refresh);
            // The listener set further down replaces this one, so this one stays in place only if
            // onCreate throws before reaching that point.
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getApplicationContext(),"Amit",Toast.LENGTH_SHORT).show();
                }
            });

            //Database Helper
            dbHelper = DBHelper.getInstance(getApplicationContext());
// Initialize recycler view
            newsList = (RecyclerView) findViewById(R.id.rv_contactlist);
            newsList.setLayoutManager(new LinearLayoutManager(this));


            // The adapter is built from the database here; the refresh button replaces the stored
            // rows with the fetched ones and rebinds the list.
            YojanaListAdapterNews yojnalistAdapter = new YojanaListAdapterNews (getApplicationContext(), dbHelper.getNews());
// Linear Layout Manager
            newsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            yojnalistAdapter.notifyDataSetChanged();

// Set CustomAdapter as the adapter for RecyclerView.
            newsList.setAdapter(yojnalistAdapter);

            // The id comes from the tv_newsid view inside the tapped row and is passed through
            // Sharedpreferances rather than as an intent extra.
            newsList.addOnItemTouchListener(new RecyclerItemClickListener(getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    TextView textView = (TextView)view.findViewById(R.id.tv_newsid);
                    prefs.setNewsId(textView.getText().toString());
                    startActivity(new Intent(Main3Activity.this, DisplayNews.class));


                }
            }));

            // The code is read once here, so a city changed elsewhere is not picked up until this
            // activity is created again.
            cityCodeFromDb=dbHelper.getProfileCityCode();
            System.out.println("CITY FOR NEWS CODE FROM SQLITE"+cityCodeFromDb);
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This only checks that an active network exists. If the server still cannot
                    // be reached, the fetch fails and sets fetchFailed.
                    if(isNetworkAvailable()){

                        selectedCityId=cityCodeFromDb;
                        System.out.println("CITY FOR NEWS1 CODE FROM SQLITE"+selectedCityId);
                        Log.d("SSSSSSS","AAAAAAAAAAAAA");
                        // The fetch runs in the background; onPostExecute rebinds the list.
                        new AsyncCallWS().execute();

                    }else {
                        Toast.makeText(getApplicationContext(),"You not connected to internet. Please activate internet and try again.", Toast.LENGTH_LONG).show();
                    }

                }
            });

        }catch (Exception e){

            // Failures during layout setup, database reads or listener wiring are shown in a toast
            // instead of crashing the screen.
            Toast.makeText(getApplicationContext(),"Amit Deshmukh : "+e, Toast.LENGTH_LONG).show();
        }

    }
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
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

        // The settings item is consumed here without any action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * doInBackground runs fetchNews off the UI thread, and onPostExecute then runs on the UI
     * thread, where touching newsList is allowed. fetchFailed is written during the fetch and read
     * only afterwards, and each new task instance starts with it false.
     */
    public class AsyncCallWS extends AsyncTask<Void, Void, Void> {
        boolean fetchFailed;
        @Override
        protected void onPreExecute() {
            Log.i(logTag, "onPreExecute");

        }
        @Override
        protected Void doInBackground(Void... params) {
            Log.i(logTag, "doInBackground");
            fetchNews();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            Log.i(logTag, "onPostExecute");
            // The list is rebuilt from the database on both outcomes. After a failure it shows the
            // rows that were already stored, because deletion happens only after a full parse.
            newsList.setAdapter(new YojanaListAdapterNews(getApplicationContext(), dbHelper.getNews()));
            if (fetchFailed) {
                Toast.makeText(getApplicationContext(), "Could not refresh news. Please try again.", Toast.LENGTH_LONG).show();
            }


        }

        public void fetchNews()
        {
            String URL = "" ;
            URL=URL+Main3Activity.this.getResources().getString(R.string.url1);
            String METHOD_NAME = "getnews";
            String NAMESPACE = "http://tempuri.org/";
            String SOAP_ACTION = NAMESPACE+"getnews";
            String CITYCODE="cityid";
            String cityNumber=selectedCityId;

            try {
                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                PropertyInfo cityCodeNo = new PropertyInfo();
                // String concatenation turns a null city id into the text "null", which is sent as
                // it is.
                request.addProperty(CITYCODE, ""+cityNumber);
                // Builds a SOAP 1.1 envelope; with dotNet set, ksoap2 uses its .NET-compatible
                // encoding.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport
                        = new HttpTransportSE(URL);
                androidHttpTransport.call(SOAP_ACTION, envelope);
                SoapObject response = (SoapObject) envelope.getResponse();
                System.out.println("ROOT VALUSE*************"+response);
                Log.w("check", "1");
                System.out.println("1"+response);
                int propertyCount=response.getPropertyCount();
                Log.w("check", "2");
                System.out.println("2"+propertyCount);
                // The reply is unwrapped by position: property 1 of the response, then property 0
                // of that, holds one child per news row. A reply with fewer children throws here
                // and ends in the catch.
                SoapObject resultObject=(SoapObject) response.getProperty(1);
                System.out.println("ROOT2 VALUSE*************"+resultObject);
                Log.w("check", "3");

                SoapObject newsRows=(SoapObject) resultObject.getProperty(0);
                System.out.println("ROOT3 VALUSE*************"+newsRows);
                Log.w("check", "4");
                int newsCount=newsRows.getPropertyCount();
                System.out.println("DATE COUNT VALUSE************"+newsCount);

                // This row is read only for logging. With zero rows getProperty(0) throws, so an
                // empty reply counts as a failure and leaves the stored news untouched.
                SoapObject firstNews=(SoapObject) newsRows.getProperty(0);
                System.out.println("*******GET NEWS DATA : "+firstNews.getPropertyCount());

                SoapObject sampleNews=(SoapObject) newsRows.getProperty(0);
                System.out.println("*******GET ANAND VALUSE DATA : "+sampleNews);



                // Parsed rows are collected first, so the table is cleared only when every row in
                // the reply has parsed.
                List<YojanaData> fetchedNews = new ArrayList<>();
                for(int i=0;i<newsCount;i++) {

                    YojanaData yojnaData = new YojanaData();
                    SoapObject newsRow=(SoapObject) newsRows.getProperty(i);


                    // Property names are case-sensitive, including "NewsTYpe". A missing name
                    // throws and stops the loop before any row is stored.
                    yojnaData.newsId=newsRow.getProperty("NewsId").toString();
                    yojnaData.date=newsRow.getProperty("Date").toString();
                    yojnaData.data=newsRow.getProperty("News").toString();
                    yojnaData.cityId=newsRow.getProperty("CityId").toString();
                    yojnaData.newsDesc=newsRow.getProperty("NewsDesc").toString();
                    yojnaData.newsType=newsRow.getProperty("NewsTYpe").toString();
                    yojnaData.newsReference=newsRow.getProperty("NewsReference").toString();
                    yojnaData.newsDate=newsRow.getProperty("newsdate").toString();
                    fetchedNews.add(yojnaData);

                    System.out.println("COLUNM DATA i***********************"+ yojnaData.toString());
                    System.out.println("COLUNM DATA i***********************"+ newsRow.getProperty("NewsDesc").toString());
                }

                // Clears the stored news, then writes the fetched rows in the order the reply
                // listed them.
                dbHelper.deleteNewsRows();
                for (YojanaData fetched : fetchedNews) {
                    dbHelper.insertNews(fetched);
                }

                Log.i(logTag, "Result location: " + response);
            } catch (Exception ex) {
                // Any exception, from the network call to a bad cast or a missing property, marks
                // the task as failed so onPostExecute shows the retry toast.
                Log.e(logTag, "" + ex.toString());
                fetchFailed = true;
            }

        }

    }
}
