/*
 * Top screen for crop advice. It shows crop folders from the server in an animated grid, a banner
 * ad controlled by a preference, and an inbox icon that opens the user's earlier questions with
 * their replies. loadFolders fetches getCropFolder with AsyncHttpClient and fills the adapter from
 * the "Cargo" array. Tapping a folder opens MainFolderActivity and stores the folder id as the
 * crop id in Sharedpreferances, and that screen passes the stored id to loadCrops. showFeedback
 * sends the user identifier through postRequest, which uses Ion. On success it builds a dialog via
 * CommanDialog that holds a list of feedback rows.
 */
package com.norravo.krushik.advise;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.feedback.CompaintClass;
import com.norravo.krushik.feedback.NewsListAdapter;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFolderActivity1 extends AppCompatActivity {
    GridView gridView;
    FolderListAdapter adapter;
    Sharedpreferances prefs;
    ImageView inboxImage;
    ProgressDialog progressDialog;
    /**
     * The three feedback fields are reassigned on each successful showFeedback call.
     * feedbackDialog is kept as a field so its button listener can dismiss it.
     */
    NewsListAdapter feedbackAdapter;
    ListView feedbackList;
    NiftyDialogBuilder feedbackDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        // Permits everything on this thread, so StrictMode neither reports nor blocks disk or
        // network access here.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setTitle("पिक सल्ला");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        inboxImage=(ImageView)findViewById(R.id.inbox);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs=new Sharedpreferances(getApplicationContext());
        // A missing ad view, or a failure while requesting an ad, is only logged, so setup of the
        // rest of the screen continues.
        try
        {
            final AdView adView = (AdView) findViewById(R.id.adView);
            if(prefs.getIsShowAds())
            {
                Log.d("Nikhil", "No Ads");
                AdRequest adRequest = new AdRequest.Builder()
                        .setRequestAgent("android_studio:ad_template").build();

                // Load the adView with the ad request.
                adView.loadAd(adRequest);
                adView.setVisibility(View.VISIBLE);
            }
            else
            {
                adView.setVisibility(View.GONE);
                Log.d("Nikhil", "No Ads");
            }

        }
        catch (Exception e)
        {
            Log.d("Nikhil P ", e.toString());
        }
        // Shown by loadFolders and closed by its callbacks. The feedback request does not use it.
        progressDialog = new ProgressDialog(MainFolderActivity1.this);
        progressDialog.setTitle("Loading...");
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_icon_drawable_animation));
        progressDialog.setMessage("Please wait...");
        adapter = new FolderListAdapter(MainFolderActivity1.this,
                R.layout.card_view_row);
        gridView = (GridView) findViewById(R.id.token);
        Animation animation = AnimationUtils.loadAnimation(MainFolderActivity1.this,
                R.anim.grid_item_anim);
        GridLayoutAnimationController controller = new GridLayoutAnimationController(
                animation, .2f, .2f);
        gridView.setLayoutAnimation(controller);

        // Each tap sends a new feedback request and builds a new dialog from its result.
        inboxImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showFeedback();
                Log.d("Nikhil", "Pawar");
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // temp1 holds the folder_id that loadFolders read from the server.
                TextView temp = (TextView) v.findViewById(R.id.temp1);
                startActivity(new Intent(MainFolderActivity1.this, MainFolderActivity.class));
                // The folder id is saved under the crop-id key. MainFolderActivity reads it back
                // with getCropId() and sends it as the "s" parameter of getCroListData1.
                prefs.setCropId(temp.getText().toString());
            }
        });
        // The adapter is attached while still empty, and the folder items arrive later in the
        // request callback.
        loadFolders();
        gridView.setAdapter(adapter);

    }
    /**
     * Posts the value of getUserForTra() as the "imei" body parameter to getAnimalFeedback. The
     * response must be a JSON object with a "feedback" array. Each row's text is CropName_Marathi
     * and msg joined by a newline, the reply is prefixed with a fixed label, and DATE is passed as
     * the last field.
     */
    public void showFeedback()
    {

        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        postRequest(MainFolderActivity1.this, prefs.getUserForTra().toString(), getResources().getString(R.string.url1)+"/getAnimalFeedback", new ResponseCallback() {
            @Override
            public void onSuccess(String result) {

                try
                {
                    // A parse error is caught below and only printed, so the user sees no dialog
                    // and no message.
                    JSONObject jsnArr = new JSONObject(result);
                    JSONArray arr=jsnArr.getJSONArray("feedback");
                    // The dialog is created only after the "feedback" array has been read. A
                    // response without that key never gets as far as building the dialog.
                    CommanDialog alertDialog = new CommanDialog(MainFolderActivity1.this);
                    feedbackDialog= alertDialog.createTitledLayoutDialog(R.layout.fregment_feedback_show, "प्रश्न");


                    feedbackDialog.setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            feedbackDialog.dismiss();

                        }
                    });
                    // The list is looked up inside the dialog's own layout,
                    // fregment_feedback_show, and not in the activity layout.
                    feedbackList = (ListView) feedbackDialog.findViewById(R.id.list);
                    feedbackAdapter = new NewsListAdapter(MainFolderActivity1.this, R.layout.feedback_list_row);
                    // With an empty array the list gets no adapter, so the dialog opens with an
                    // empty list and no explanation.
                    if (arr.length() > 0)
                    {
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);

                            CompaintClass beanClassForRecyclerView_contacts = new CompaintClass(obj.getString("id"), obj.getString("CropName_Marathi")+"\n"+obj.getString("msg"), "प्रतिक्रिया : "+obj.getString("reply"), obj.getString("DATE"));
                            feedbackAdapter.addItem(beanClassForRecyclerView_contacts);
                        }
                        feedbackList.setAdapter(feedbackAdapter);
                    }


                } catch (JSONException e)
                {
                    e.printStackTrace();
                }

            }

            // A failed request is ignored, and the user sees no dialog and no message.
            @Override
            public void onFailure(String error) {

            }
        });

    }

    /**
     * Sends two form body parameters: ph as "imei", and "IsAnimal" fixed at "0". Exactly one of
     * the two callback methods is called, chosen by whether Ion reported an exception. A null
     * responseCallback is allowed, and the result is then simply dropped.
     */
    public void  postRequest(Context context, String ph, String encodedUrl, final ResponseCallback responseCallback) {


        Ion.with(context)
                .load(encodedUrl).setBodyParameter("imei", ph).setBodyParameter("IsAnimal","0").asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
                if (e != null) {
                    if (responseCallback != null) {
                        responseCallback.onFailure(e.toString());
                    }
                } else {
                    if (responseCallback != null) {
                        responseCallback.onSuccess(result);
                    }
                }
            }
        });
    }
    /**
     * Sends a request with no parameters. The response must be a JSON object whose "Cargo" array
     * holds objects with foldername, imagepath and folder_id. As in loadCrops, each call appends
     * to the existing adapter.
     */
    public void loadFolders()
    {
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        progressDialog.show();

            client.get(getResources().getString(R.string.url1)+"/getCropFolder",params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                              byte[] response) {
                    // The dialog is closed as soon as any successful response arrives, before
                    // decoding or parsing begins.
                    progressDialog.dismiss();
                    // called when response HTTP status is "200 OK"
                    String result = null;
                    if (response != null) {
                        try
                        {
                            result = new String(response, getCharset());


                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    System.out.println(result);
                    try
                    {
                        // If a key is missing, the items added before it stay in the grid, and the
                        // server-error toast is shown.
                        JSONObject jsnArr = new JSONObject(result);
                        JSONArray arr=jsnArr.getJSONArray("Cargo");

                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            FolderListClass beanClassForRecyclerView_contacts = new FolderListClass(
                                    obj.getString("foldername"),
                                    obj.getString("imagepath"), obj
                                    .getString("folder_id").toString());
                            adapter.addItem(beanClassForRecyclerView_contacts);
                        }

                        // Re-attaching the adapter makes the grid rebuild its cells from the items
                        // just added.
                        gridView.setAdapter(adapter);

                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(getApplication(),
                                "Something went wrong at server end",
                                Toast.LENGTH_LONG).show();
                    }
                    progressDialog.hide();

                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                              byte[] errorResponse, Throwable e) {
                    // The status code picks the message: 404 and 500 get their own text, and any
                    // other code, including when no response arrived, is treated as a connectivity
                    // problem.
                    progressDialog.hide();
                    // called when the request fails or the server returns an error status
                    if (statusCode == 404) {
                        Toast.makeText(getApplication(),
                                "Requested resource not found", Toast.LENGTH_LONG)
                                .show();
                    } else if (statusCode == 500) {
                        Toast.makeText(getApplication(),
                                "Something went wrong at server end",
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(
                                getApplication(),
                                "Most common Error: Device might not be connected to Internet",
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
    }




}
