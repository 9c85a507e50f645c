/*
 * Serves as an order menu: two panels each store "poltry" or "feed" in shared preferences and open
 * BALOrderActivity, and an inbox icon lists the user's earlier orders. The inbox handler writes
 * the head of an HTML page and posts the stored user id to the getbalorder endpoint through
 * postDevice. When the reply arrives, it appends one accordion button per order, closes the page
 * and shows it in a CommanDialog. A parse error or a request failure ends in a short toast instead
 * of a dialog.
 */
package com.norravo.krushik.order_bal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.CommanDialog;
import com.norravo.krushik.R;
import com.norravo.krushik.ResponseCallback;
import com.norravo.krushik.Sharedpreferances;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonOrderActivity extends AppCompatActivity {

    Sharedpreferances preferences;
    LinearLayout poltryLayout, feedLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_balorder);
        preferences = new Sharedpreferances(this);
        ImageView inbox = (ImageView) findViewById(R.id.inbox);
        inbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                // Declared final so the asynchronous callback can keep appending to it. The head,
                // styles and heading are written now, and the order rows are added only after the
                // response arrives.
                final StringBuilder htmlData = new StringBuilder();
                // The page links a stylesheet from the app's assets and defines the accordion
                // button and hidden panel styles inline.
                htmlData
                        .append("<!DOCTYPE html>")
                        .append("<html>")
                        .append("<head>")
                        .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                        .append("<link rel=\"stylesheet\" href=\"file:///android_asset/common_css/w3.css\">")
                        .append("<style>")
                        .append("button.accordion {")
                        .append("    background-color: #fde3b1;")
                        .append("    color: #444;")
                        .append("    cursor: pointer;")
                        .append("    padding: 18px;")
                        .append("    width: 100%;")
                        .append("    border: none;")
                        .append("    text-align: left;")
                        .append("    outline: none;")
                        .append("    font-size: 15px;")
                        .append("    transition: 0.4s;}")
                        .append("button{")
                        .append("    margin-top:10px;}")
                        .append("button.accordion.active, button.accordion:hover {")
                        .append("    background-color: #f9c670; ")
                        .append("}")

                        .append("div.panel {")
                        .append("    padding: 0 18px;")
                        .append("    display: none;")
                        .append("    background-color: white;")
                        .append("}")
                        .append("</style>")
                        .append("</head>")
                        .append("<body>")


                        .append("<strong>तुमच्या ऑर्डर्सची माहिती</strong>")
                        ;
                // The user id is sent under the form field name "device", not "json" as in
                // Checkout.
                postDevice(CommonOrderActivity.this, preferences.getUserForTra().toString(), getResources().getString(R.string.url1)+"/getbalorder", new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            // The response must be an object with a "balorder" array. A missing
                            // key, or any missing field read below, throws JSONException and falls
                            // through to the toast, so no partial list is shown.
                            JSONArray array = responseObject.getJSONArray("balorder");
                            // An empty array still shows the dialog, holding only the heading.
                            for (int i = 0; i < array.length(); i++) {

                                JSONObject object = array.getJSONObject(i);
                                htmlData.append("<button class=\"accordion\">");
                                // DATE, address and reply are HTML-escaped before insertion, while
                                // order_details is appended unchanged and so may carry its own
                                // markup.
                                htmlData.append("<strong>तारीख </strong> : "+ TextUtils.htmlEncode(object.getString("DATE").toString()) + "<br>");
                                htmlData.append(object.getString("order_details").toString() + "<br>");
                                htmlData.append("<strong>संपूर्ण पत्ता</strong> : "+TextUtils.htmlEncode(object.getString("address").toString()) + "<br>");
                                htmlData.append("<strong>प्रतिक्रिया </strong>: "+TextUtils.htmlEncode(object.getString("reply").toString()) + "<br>");
                                htmlData.append("</button>");
                            }
                            // The body and html tags are closed only on this success path.
                            htmlData.append("</body>");
                            htmlData.append("</html>");
                            CommanDialog dialog = new CommanDialog(CommonOrderActivity.this);
                            dialog.showHtmlData(htmlData.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(CommonOrderActivity.this, "Unable to read order details", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(String error) {
                        // A request error shows a toast, and the partly built page is discarded.
                        Toast.makeText(CommonOrderActivity.this, "Unable to load orders", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        poltryLayout = (LinearLayout)findViewById(R.id.poltry);
        feedLayout = (LinearLayout)findViewById(R.id.feed);
        poltryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two panel handlers differ only in the stored value, which is written before
                // BALOrderActivity starts.
                preferences.setFeedOrPoltry("poltry");
                Intent i1 = new Intent(CommonOrderActivity.this, BALOrderActivity.class);
                startActivity(i1);
            }
        });
        feedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.setFeedOrPoltry("feed");
                Intent i2 = new Intent(CommonOrderActivity.this, BALOrderActivity.class);
                startActivity(i2);
            }
        });
    }

    /**
     * Handles completion the same way as Checkout.postJson but sends the body as form field
     * "device"; a null callback ignores the result.
     */
    public void postDevice(final Context context, final String json, String url, final ResponseCallback responseCallback){
        Ion.with(context)
                .load(url)
                .setBodyParameter("device", "" + json)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if(e != null){
                            if(responseCallback != null){
                               responseCallback.onFailure(e.toString());
                            }
                        }else{
                            if(responseCallback != null){

                                responseCallback.onSuccess(result);
                            }
                        }
                    }
                });
    }
}
