/*
 * Shows a radio description as HTML in a WebView and opens the radio link from a button. On create
 * it builds a fixed HTML head with meta tags and inline CSS. When a network is connected, it
 * fetches radio info through requestData, stores the link and description from the first "Cargo"
 * entry in Sharedpreferances, and appends the description after the head before loading the page.
 * Offline, or when the JSON cannot be parsed, it loads the description last stored in preferences
 * instead.
 */
package com.norravo.krushik;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioActivity extends AppCompatActivity {
    /**
     * Wraps the "krushik" preferences file; the fetch writes the radio link and description here,
     * and both the page and the button read them back.
     */
    Sharedpreferances preferences;
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        preferences=new Sharedpreferances(this);
        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView=(WebView)findViewById(R.id.message);
        // Final so the anonymous callback can keep appending to it after onCreate returns; the
        // page body is whatever is appended after the closing head tag.
        final StringBuilder htmlText=new StringBuilder();
        htmlText.append("<!Doctype>");
        htmlText.append("<head>");
        htmlText.append("\t\t<meta charset=\"utf-8\">");
        htmlText.append("\t\t<meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width\">");

        htmlText.append("<style type=\"text/css\">" +
                "\tstrong{" +
                "\t\tcolor: #ec5628;" +
                "\t\ttext-shadow: 2px 2px 2px 2px;" +
                "\t\ttext-align: center, font-weight: bolder;" +
                "\t}" +
                "\t body {/* Permalink - use to edit and share this gradient: http://colorzilla.com/gradient-editor/#f8ffe8+18,e3f5ab+46,b7df2d+100 */" +
                "background: #f8ffe8; /* Old browsers */" +
                "background: -moz-linear-gradient(-45deg, #f8ffe8 1%, #e3f5ab 5%, #b7df2d 100%); /* FF3.6-15 */" +
                "background: -webkit-linear-gradient(-45deg, #f8ffe8 1%,#e3f5ab 5%,#b7df2d 100%); /* Chrome10-25,Safari5.1-6 */" +
                "background: linear-gradient(135deg, #f8ffe8 1%,#f8ffe8 5%,#f8ffe8 100%); /* W3C, IE10+, FF16+, Chrome26+, Opera12+, Safari7+ */" +
                "filter: progid:DXImageTransform.Microsoft.gradient( startColorstr='#f8ffe8', endColorstr='#b7df2d',GradientType=1 ); /* IE6-9 fallback on horizontal gradient */" +
                "}" +
                "</style>");
        htmlText.append("</head>");
        if (isNetworkAvailable(RadioActivity.this)) {
            // The endpoint is the url1 string resource followed by "/getRadioinfo"; the response
            // arrives later through ResponseCallback, after onCreate has finished.
            requestData(RadioActivity.this, getResources().getString(R.string.url1) + "/getRadioinfo", new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Expects an object with a "Cargo" array and reads only its first element;
                        // a missing key, an empty array or a missing "link" or "description1"
                        // throws JSONException and lands in the catch below.
                        JSONArray jsonArray = jsonObject.getJSONArray("Cargo");
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        // Both values are committed before rendering, so later offline visits show
                        // this same description and the button keeps this link.
                        preferences.setLinkOfRadio(jsonObject1.getString("link"));
                        preferences.setDescOfRadio(jsonObject1.getString("description1"));
                        htmlText.append(preferences.getDescOfRadio());
                        webView.getSettings().setJavaScriptEnabled(true);
                        // Loads the string directly with a null base URL and UTF-8 encoding; the
                        // description is inserted as raw HTML, not escaped.
                        webView.loadDataWithBaseURL(null, htmlText.toString(), "text/html", "utf-8", null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse failure, shows the description saved by an earlier successful
                        // fetch, or the empty default if none was ever saved.
                        htmlText.append(preferences.getDescOfRadio());
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.loadDataWithBaseURL(null, htmlText.toString(), "text/html", "utf-8", null);
                    }
                }

                @Override
                public void onFailure(String result) {

                }
            });
        } else {
            htmlText.append(preferences.getDescOfRadio());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, htmlText.toString(), "text/html", "utf-8", null);
        }

        Button button=(Button)findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored link at click time, so it uses whatever the last successful
                // fetch saved, and hands it to whichever app handles ACTION_VIEW for that URI.
                Intent viewIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse(preferences.getLinkOfRadio()));
                startActivity(viewIntent);
            }
        });



    }

    /**
     * Returns true only when an active network exists and reports connected; a null active network
     * yields false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = ((ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Loads the URI as a string through Ion without blocking and forwards the outcome: on error it
     * calls onFailure with the exception's text and returns, so onSuccess is never also called; a
     * null callback makes both outcomes silent.
     */
    public void requestData(Context context, String uri, final ResponseCallback responseCallback) {
        Ion.with(context)
                .load(uri)
                .asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
                if (e != null) {
                    if (responseCallback != null) {
                        responseCallback.onFailure(e.toString());
                    }
                    return;
                }

                if (responseCallback != null) {
                    responseCallback.onSuccess(result);
                }
            }
        });

    }
}
