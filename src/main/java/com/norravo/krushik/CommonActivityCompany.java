/*
 * Shows a company screen: a toolbar with up navigation, CommonCompanyFragment placed in
 * root_frame, and a title read from stored preferences. Tapping the inbox icon starts an HTML page
 * with accordion styling, then postRequest posts the device value and company id to the
 * getOtherOrders endpoint. On success each entry of the "balorder" array becomes one button row,
 * and the finished page is shown in a CommanDialog. A network error or a JSON error shows a toast
 * instead. The click handler and the async callback share one StringBuilder, so the page is closed
 * only after every row has been appended.
 */
package com.norravo.krushik;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.norravo.krushik.order_bal.company.CommonCompanyFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonActivityCompany extends AppCompatActivity{

    TextView titleView;
    /**
     * Assigned in onCreate after the inbox listener is registered, which still works because the
     * listener reads it only when tapped, after onCreate has finished.
     */
    Sharedpreferances sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common2);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was called with the
        // toolbar just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView = (TextView)findViewById(R.id.title);
        ImageView inbox = findViewById(R.id.inbox);
        inbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                // Declared final so the anonymous callback can append to it; each tap builds a new
                // one, so pages from earlier taps never accumulate.
                final StringBuilder builder = new StringBuilder();
                builder.append("<!DOCTYPE html>");
                builder.append("<html>");
                builder.append("<head>");
                builder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
                builder.append("<link rel=\"stylesheet\" href=\"file:///android_asset/common_css/w3.css\">");
                builder.append("<style>");
                builder.append("button.accordion {");
                builder.append("    background-color: #b1fde6;");
                builder.append("    color: #444;");
                builder.append("    cursor: pointer;");
                builder.append("    padding: 18px;");
                builder.append("    width: 100%;");
                builder.append("    border: none;");
                builder.append("    text-align: left;");
                builder.append("    outline: none;");
                builder.append("    font-size: 15px;");
                builder.append("    transition: 0.4s;}");
                builder.append("button{");
                builder.append("    margin-top:10px;}");
                builder.append("button.accordion.active, button.accordion:hover {");
                builder.append("    background-color: #f9c670; ");
                builder.append("}");
                builder.append("div.panel {");
                builder.append("    padding: 0 18px;");
                builder.append("    display: none;");
                builder.append("    background-color: white;");
                builder.append("}");
                builder.append("</style>");
                builder.append("</head>");
                builder.append("<body>");
                builder.append("<strong>तुमच्या ऑर्डर्सची माहिती</strong>");
                // The stored user value is sent as the "device" form field, and the reply must be
                // JSON holding a "balorder" array.
                postRequest(CommonActivityCompany.this, sharedPreferences.getUserForTra().toString(),getResources().getString(R.string.url1) + "/getOtherOrders", new ResponseCallback() {
                    @Override
                    public void onFailure(String failed) {
                        Toast.makeText(CommonActivityCompany.this, "Unable to load orders", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String result) {

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray array=jsonObject.getJSONArray("balorder");
                            // An empty array still produces a valid page holding only the heading.
                            for (int i=0; i<array.length(); i++) {

                                JSONObject d = array.getJSONObject(i);
                                builder.append("<button class=\"accordion\">");
                                // getString throws JSONException when a key is missing, so one
                                // incomplete entry abandons the whole page and falls to the catch
                                // below; date, address and reply pass through htmlEncode so
                                // characters like < and & display as text.
                                builder.append("<strong>तारीख </strong> : " + TextUtils.htmlEncode(d.getString("DATE").toString()) + "<br>");
                                builder.append(d.getString("order_details").toString() + "<br>");
                                builder.append("<strong>संपूर्ण पत्ता</strong> : " + TextUtils.htmlEncode(d.getString("address").toString()) + "<br>");
                                builder.append("<strong>प्रतिक्रिया </strong>: " + TextUtils.htmlEncode(d.getString("reply").toString()) + "<br>");
                                builder.append("</button>");

                            }


                            // Closing tags go on only after the loop, so the dialog receives one
                            // complete document.
                            builder.append("</body>");
                            builder.append("</html>");
                            new CommanDialog(CommonActivityCompany.this).showHtmlData(builder.toString());
                        } catch (JSONException e) {
                            // A malformed body or a missing "balorder" key ends here: no dialog is
                            // opened, only the toast.
                            e.printStackTrace();
                            Toast.makeText(CommonActivityCompany.this, "Unable to load orders", Toast.LENGTH_SHORT).show();
                        }

                    }
                });


            }
        });

        sharedPreferences=new Sharedpreferances(this);

        Fragment fragment;
        FragmentManager manager;

            fragment=new CommonCompanyFragment();
            manager=getSupportFragmentManager();

            // replace swaps out whatever sits in root_frame, and this runs on every onCreate,
            // including when the activity is recreated.
            manager.beginTransaction().replace(R.id.root_frame,fragment).commit();

        titleView.setText(sharedPreferences.getFragmentCompany().toString());
    }
    /**
     * Sends a form-encoded POST with "device" and "CompanyId" fields and reports through the
     * handler: onFailure receives the exception text and onSuccess receives the raw body; a null
     * handler just drops the outcome.
     */
    public void postRequest( final Context context, String number, String url, final ResponseCallback handler)
    {


        Ion.with(context)
                .load(url)
                .setBodyParameter("device",""+number+"")
                .setBodyParameter("CompanyId",""+sharedPreferences.getCompanyId()+"")
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {

                        // Ion signals failure through e, and in that case result is not used.
                        if (e != null)
                        {

                            if (handler != null)
                                handler.onFailure(e.toString());
                            return;
                        }

                        if (handler != null)
                            handler.onSuccess(result);
                    }
                });
    }


}
