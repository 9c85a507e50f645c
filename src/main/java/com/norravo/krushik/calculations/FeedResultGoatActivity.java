/*
 * Shows a stored goat feed result, then lets the user open one of four bundled HTML feed guides in
 * a web view hosted by a dialog. The activity uses the goat layout, but its dialog inflates the
 * general feed result layout, so the goat layout must hold the same toolbar, result and category
 * button ids or the lookups in onCreate fail. A category tap saves an asset name in preferences,
 * shows the dialog and calls loadWebContent. That method's AsyncTask posts the asset read back to
 * the UI thread, and MyWebViewClient then handles tapped links with a network check.
 */
package com.norravo.krushik.calculations;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.fcm.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FeedResultGoatActivity extends AppCompatActivity
{

    /**
     * Carries the chosen asset name from a click handler to the loader, and supplies the result
     * text.
     */
    Sharedpreferances preferences;
    /**
     * Taken from the dialog's layout; all loading and back steps act on this view.
     */
    WebView webView;
    Dialog dialog;
    /**
     * App bar inside the dialog, hidden so only the page and its buttons show there.
     */
    AppBarLayout appBarLayout;

    /**
     * resultView is the dialog's text view and resultText the activity's; they share an id but are
     * different views.
     */
    TextView resultView,resultText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_goat_result);
        preferences = new Sharedpreferances(this);



        setTitle("शेळी आदर्श खाद्य");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null because a toolbar was installed just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resultText = findViewById(R.id.result);
        // A null from getResult would make toString throw here.
        resultText.setText(preferences.getResult().toString());

        // The feed result layout is inflated inside a dialog that hosts the web view.
        dialog=new Dialog(this);
        dialog.setContentView(R.layout.activity_feed_result);
        // Lookups on the dialog return that layout's own instances, separate from the activity
        // views.
        webView = dialog.findViewById(R.id.webview);

        appBarLayout=dialog.findViewById(R.id.ss);
        appBarLayout.setVisibility(View.GONE);

        resultView=dialog.findViewById(R.id.result);


        // Same view as resultView under another name.
        TextView ss=dialog.findViewById(R.id.result);






        Button showMsgMatherBut=findViewById(R.id.result1);
        Button showMsgMatherBut1=dialog.findViewById(R.id.result3);

        Button showMsgMatherBut122=(Button) dialog.findViewById(R.id.result1);

        // Hides the dialog's result text and result1 button and shows its web view and result3
        // button, without showing the dialog itself.
        showMsgMatherBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ss.setVisibility(View.GONE);
                showMsgMatherBut122.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                showMsgMatherBut1.setVisibility(View.VISIBLE);

            }
        });


        // showMsgMatherBut11 below is this same result3 view, so its listener replaces this one,
        // and this handler never runs on a tap.
        showMsgMatherBut1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ss.setVisibility(View.VISIBLE);
                showMsgMatherBut.setVisibility(View.VISIBLE);

                webView.setVisibility(View.GONE);
                showMsgMatherBut1.setVisibility(View.GONE);

            }
        });


        Button showMsgMatherBut11=(Button) dialog.findViewById(R.id.result3);

        // The dialog's own category buttons, hidden each time a guide opens.
        Button ss21=(Button) dialog.findViewById(R.id.vasaru);
        Button ss22=(Button) dialog.findViewById(R.id.dudhal_janavare);
        Button ss23=(Button) dialog.findViewById(R.id.bhakad);
        Button ss24=(Button) dialog.findViewById(R.id.itarkhaspashukhadye);

        // The activity's category buttons; tapping one opens the dialog.
        Button ss31=(Button) findViewById(R.id.vasaru);
        Button ss32=(Button) findViewById(R.id.dudhal_janavare);
        Button ss33=(Button) findViewById(R.id.bhakad);
        Button ss34=(Button) findViewById(R.id.itarkhaspashukhadye);

        // Each handler stores its asset name before calling loadWebContent. The loader has no
        // argument and reads the name back from preferences, so swapping the order would load the
        // previous choice.
        ss31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                preferences.setSetUrl("feed_vasare.html");
                webView.setVisibility(View.VISIBLE);
                showMsgMatherBut11.setVisibility(View.VISIBLE);
                ss21.setVisibility(View.GONE);
                ss22.setVisibility(View.GONE);
                ss23.setVisibility(View.GONE);
                ss24.setVisibility(View.GONE);
                showMsgMatherBut122.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.GONE);
                resultView.setVisibility(View.GONE);
                loadWebContent();
            }
        });

        ss32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                preferences.setSetUrl("feed_dudhal_janaware.html");
                webView.setVisibility(View.VISIBLE);
                showMsgMatherBut11.setVisibility(View.VISIBLE);
                ss21.setVisibility(View.GONE);
                ss22.setVisibility(View.GONE);
                ss23.setVisibility(View.GONE);
                ss24.setVisibility(View.GONE);
                showMsgMatherBut122.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.GONE);
                resultView.setVisibility(View.GONE);
                loadWebContent();
            }
        });


        ss33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                preferences.setSetUrl("feed_bhakar_janaware.html");
                webView.setVisibility(View.VISIBLE);
                showMsgMatherBut11.setVisibility(View.VISIBLE);
                ss21.setVisibility(View.GONE);
                ss22.setVisibility(View.GONE);
                ss23.setVisibility(View.GONE);
                ss24.setVisibility(View.GONE);
                showMsgMatherBut122.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.GONE);
                resultView.setVisibility(View.GONE);
                loadWebContent();
            }
        });

        ss34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                preferences.setSetUrl("feed_itar_khas_pashu_khadhye.html");
                webView.setVisibility(View.VISIBLE);
                showMsgMatherBut11.setVisibility(View.VISIBLE);
                ss21.setVisibility(View.GONE);
                ss22.setVisibility(View.GONE);
                ss23.setVisibility(View.GONE);
                ss24.setVisibility(View.GONE);
                showMsgMatherBut122.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.GONE);
                resultView.setVisibility(View.GONE);
                loadWebContent();
            }
        });


        // Dismisses the dialog, hides the web view and restores the dialog's category buttons. The
        // result text and result1 button inside the dialog stay GONE after any guide has opened.
        showMsgMatherBut11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                webView.setVisibility(View.GONE);
                showMsgMatherBut11.setVisibility(View.GONE);
                ss21.setVisibility(View.VISIBLE);
                ss22.setVisibility(View.VISIBLE);
                ss23.setVisibility(View.VISIBLE);
                ss24.setVisibility(View.VISIBLE);

            }
        });
        }

        /**
         * Enables JavaScript and DOM storage, installs Callback as a temporary client, then starts
         * the loader, which replaces Callback with MyWebViewClient on the UI thread before
         * loading.
         */
        private void loadWebContent() {


        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new Callback());
        // The empty array arrives in doInBackground and is not read.
        new OpenWebSiteInWebView().execute(new String[0]);
    }

    /**
     * Returns true so the web view never follows a link by itself. Links load through view.loadUrl
     * only while a network is connected or connecting; otherwise MainActivity is started.
     */
    private class MyWebViewClient extends WebViewClient
    {
        @Override
        public boolean
        shouldOverrideUrlLoading(WebView view,
                                 String url)
        {
            if (isNetworkAvailable()) {
                view.loadUrl(url);
            } else{
                openMainActivity();
            }

            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // Writes to standard output when a page finishes; nothing reads it.
            System.out.println("on finish");
        }
    }
    /**
     * Returning false lets the web view follow every URL on its own.
     */
    private class Callback extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return (false);
        }
    }
    /**
     * doInBackground calls loadHtmlAsset, which only posts work to the UI thread and returns null.
     * The asset read and page load happen later on the UI thread, and onPostExecute gets null.
     */
    private class OpenWebSiteInWebView extends AsyncTask {
        @Override
        protected void onPreExecute() {}
        @Override
        protected Object doInBackground(Object[] objects) {
            // The String[] given to execute is the varargs array itself, so the cast holds.
            Object result = loadHtmlAsset((String[]) objects);
            return result;
        }
        @Override
        protected void onPostExecute(Object param) {
            showResult((String) param);
        }
        /**
         * Does nothing with the null it receives.
         */
        protected void showResult(String param) {}
        protected String loadHtmlAsset(String... params) {
            FeedResultGoatActivity.this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    webView.setWebViewClient(new MyWebViewClient());
                    try {


                        StringBuilder htmlContent = new StringBuilder();
                        // The inner try-with-resources closes the asset stream before the page is
                        // loaded. A missing asset or a null stored name reaches the outer catch,
                        // which logs it and leaves the web view as it was.
                        try (InputStream inStr = getAssets().open(preferences.getSetUrl().toString());
                             BufferedReader buf = new BufferedReader(new InputStreamReader(inStr))) {
                        String line = "";
                        while ((line = buf.readLine()) != null) {
                            // Appending a newline after each line keeps the page's line breaks;
                            // for example, three lines give three newline characters.
                            htmlContent.append(line).append("\n");
                        }
                        }
                        // The base URL and history URL are null, and the content is declared as
                        // UTF-8 HTML.
                        webView.loadDataWithBaseURL(
                                null, htmlContent.toString(), "text/html", "UTF-8", null);
                    }
                    catch (Exception exception) {
                        Log.e("FeedResult", "Load assets/jwari.html", exception);
                    }


                }
            });

            return null;
        }}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back steps through the shown dialog's web view history first and finishes otherwise.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (dialog.isShowing() && webView.canGoBack())
                webView.goBack();
            else
                finish();
            return (true);
        }
        return (super.onKeyDown(keyCode, event));
    }


    @Override
    protected void onDestroy() {
        // The null check guards onDestroy running before onCreate assigned the dialog; dismissing
        // first keeps its window from outliving the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Reached from MyWebViewClient when a link is tapped with no network.
     */
    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Returns true for a connected or connecting network, and false when there is no active
     * network at all.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInformation = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInformation != null && activeNetworkInformation.isConnectedOrConnecting();
    }

}
