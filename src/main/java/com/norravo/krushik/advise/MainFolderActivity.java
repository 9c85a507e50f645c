/*
 * Shows the crops of one folder as an animated grid loaded from the server, and opens
 * Advisory41Activity for the tapped crop. onCreate sets up the toolbar, progress dialog, adapter
 * and click listener. It then calls loadCrops with the crop id held in Sharedpreferances, which
 * MainFolderActivity1 sets to the id of the folder the user tapped. loadCrops fetches a JSON array
 * through AsyncHttpClient, turns each object into a FolderListClass and appends it to the adapter.
 * A tap stores fragment id "One" plus the crop's id and name, then starts Advisory41Activity. The
 * exception is a cell with id "12", which only shows a notice dialog.
 */
package com.norravo.krushik.advise;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFolderActivity extends AppCompatActivity {
    GridView gridView;
    FolderListAdapter adapter;
    Sharedpreferances prefs;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder1);


        // Replaces this thread's policy with one that permits everything, so StrictMode neither
        // reports nor blocks disk or network access on it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);


        setTitle(getResources().getString(R.string.piksalla));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs=new Sharedpreferances(getApplicationContext());
        // Created once and reused: loadCrops shows it, and both response callbacks hide it.
        progressDialog = new ProgressDialog(MainFolderActivity.this);
        progressDialog.setTitle("Loading...");
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_icon_drawable_animation));
        progressDialog.setMessage("Please wait...");
        adapter = new FolderListAdapter(MainFolderActivity.this,
                R.layout.card_view_row);
        gridView = (GridView) findViewById(R.id.token);
        Animation animation = AnimationUtils.loadAnimation(MainFolderActivity.this,
                R.anim.grid_item_anim);
        GridLayoutAnimationController controller = new GridLayoutAnimationController(
                animation, .2f, .2f);
        gridView.setLayoutAnimation(controller);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // The hidden temp1 view holds the cell's id, taken from the server's Cropid field,
                // while the token view holds the displayed name.
                TextView temp = (TextView) v.findViewById(R.id.temp1);
                TextView tokenNo = (TextView) v.findViewById(R.id.token);
                // The id is compared as text, so only the exact string "12" takes this branch.
                // That cell opens nothing and shows only the notice.
                if(temp.getText().toString().equals("12"))
                {
                    AlertDialog.Builder adb = new AlertDialog.Builder(MainFolderActivity.this);

                    adb.setMessage("आधुनिक शेतकरी व शेतीतज्ञाद्वारे  भाजीपाला-फळपीकांची सल्ले अॅपवर लवकरच उपलब्ध होतील.");
                    adb.show();
                }
                else
                {
                    // All three values are stored before the next screen is started. The crop id
                    // and name come from the tapped cell's own views, not from the adapter.
                    prefs.setFragmentId("One");
                    prefs.setCropId(temp.getText().toString());
                    prefs.setCropName(tokenNo.getText().toString());
                    startActivity(new Intent(MainFolderActivity.this, Advisory41Activity.class));
                }


            }
        });

        // At this point getCropId() holds the folder id written by MainFolderActivity1. The
        // adapter is attached while still empty, and items arrive later through the asynchronous
        // callback.
        loadCrops(prefs.getCropId());
        gridView.setAdapter(adapter);
    }

    /**
     * Sends s as the query parameter "s" to getCroListData1 on the server named by the url1 string
     * resource. Because of the string concatenation, a null s is sent as the text "null". Results
     * are appended to the existing adapter, so calling this twice would list the crops twice.
     */
    public void loadCrops(String s)
    {
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("s", ""+s);
        progressDialog.show();

            client.get(getResources().getString(R.string.url1)+"/getCroListData1",params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      byte[] response) {
                    // a screen already left has no window to show the dialog in
                    if (!isFinishing()) progressDialog.show();
                    // called when response HTTP status is "200 OK"
                    String result = null;
                    if (response != null) {
                        try
                        {
                            // Decodes the body with the handler's configured charset. If decoding
                            // fails, result stays null and the parse below fails.
                            result = new String(response, getCharset());


                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    System.out.println(result);
                    try
                    {
                        // Expects a top-level JSON array whose objects each have CropName_English,
                        // CropImage_Path and Cropid. A missing key throws partway through the
                        // loop, which leaves the items already added in the grid and shows the
                        // server-error toast.
                        JSONArray arr = new JSONArray(result);

                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            FolderListClass beanClassForRecyclerView_contacts = new FolderListClass(
                                    obj.getString("CropName_English"),
                                    obj.getString("CropImage_Path"), obj
                                    .getString("Cropid").toString());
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
                    // hide keeps the dialog object, so the same dialog can be shown again by a
                    // later loadCrops call.
                    progressDialog.hide();

                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      byte[] errorResponse, Throwable e) {
                    // The status code picks the message: 404 and 500 get their own text, and any
                    // other code, including when no HTTP response arrived, is reported as a
                    // connectivity problem.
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
