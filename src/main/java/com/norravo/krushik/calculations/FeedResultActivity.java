/*
 * Shows a stored feed result and lets the user open one of four bundled HTML feed guides in a web
 * view hosted by a dialog. onCreate fills the screen, inflates the same layout again inside a
 * Dialog, and wires the screen's buttons to open that dialog. Each category button saves an asset
 * file name in preferences and calls loadWebContent. That method sets up the web view and starts
 * an AsyncTask whose work is posted back to the UI thread, where the named asset is read and
 * loaded as HTML, and links tapped in the page then go through MyWebViewClient.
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

public class FeedResultActivity extends AppCompatActivity 
{

    /**
     * Shared by the click handlers and the loader: handlers write the chosen asset name, the
     * loader reads it back, and it also supplies the result text shown on screen.
     */
    Sharedpreferances preferences;
    /**
     * Belongs to the dialog's copy of the layout, not the activity's; every page load and back
     * step targets this instance.
     */
    WebView webView;
    Dialog dialog;
    /**
     * The dialog's app bar, kept hidden so the dialog shows only the page and its buttons.
     */
    AppBarLayout appBarLayout;

    /**
     * resultView comes from the dialog's layout and resultText from the activity's, though both
     * are looked up with the same id.
     */
    TextView resultView,resultText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_result);
        preferences = new Sharedpreferances(this);



        setTitle("फिड");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because a toolbar was installed on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resultText = findViewById(R.id.result);
        // The toString call means getResult must not return null, or onCreate throws.
        resultText.setText(preferences.getResult().toString());

        // The same layout is inflated a second time inside a dialog that hosts the web view.
        dialog=new Dialog(this);
        dialog.setContentView(R.layout.activity_feed_result);
        // Views looked up on the dialog are separate instances from the activity's views that
        // carry the same ids.
        webView = dialog.findViewById(R.id.webview);

        appBarLayout=dialog.findViewById(R.id.ss);
        appBarLayout.setVisibility(View.GONE);

        resultView=dialog.findViewById(R.id.result);


        // ss is the same view as resultView; both names are used in the handlers below.
        TextView ss=dialog.findViewById(R.id.result);






        Button showMsgMatherBut=findViewById(R.id.result1);
        Button showMsgMatherBut1=dialog.findViewById(R.id.result3);

        Button showMsgMatherBut122=(Button) dialog.findViewById(R.id.result1);

        // Swaps the dialog's result text and result1 button for its web view and result3 button.
        // It does not call dialog.show, so the change appears only the next time the dialog opens.
        showMsgMatherBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ss.setVisibility(View.GONE);
                showMsgMatherBut122.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                showMsgMatherBut1.setVisibility(View.VISIBLE);

            }
        });


        // showMsgMatherBut1 and showMsgMatherBut11 are both the dialog's result3 view, so the
        // listener set later replaces this one, and only that later handler runs on a tap.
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

        // Dialog copies of the four category buttons; they are hidden whenever a guide opens.
        Button ss21=(Button) dialog.findViewById(R.id.vasaru);
        Button ss22=(Button) dialog.findViewById(R.id.dudhal_janavare);
        Button ss23=(Button) dialog.findViewById(R.id.bhakad);
        Button ss24=(Button) dialog.findViewById(R.id.itarkhaspashukhadye);

        // Activity copies of the same four buttons; these are the ones that open the dialog.
        Button ss31=(Button) findViewById(R.id.vasaru);
        Button ss32=(Button) findViewById(R.id.dudhal_janavare);
        Button ss33=(Button) findViewById(R.id.bhakad);
        Button ss34=(Button) findViewById(R.id.itarkhaspashukhadye);

        // The four handlers differ only in the asset name. The name must be stored before
        // loadWebContent runs, because the loader reads it back from preferences rather than
        // taking it as an argument.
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


        // Closes the dialog, hides the web view and brings back the category buttons. The dialog's
        // result text and result1 button stay hidden, since opening a guide set them GONE.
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
         * Turns on JavaScript and DOM storage and installs Callback, then starts the loader.
         * Callback stays in place only until the loader's UI-thread step swaps in MyWebViewClient
         * just before the page loads.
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
        // An empty String array is passed, and its contents are never read.
        new OpenWebSiteInWebView().execute(new String[0]);
    }

    /**
     * Returning true stops the web view from navigating on its own. Each tapped link is loaded
     * through view.loadUrl only while isNetworkAvailable reports a network; otherwise MainActivity
     * is started and the current page stays.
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
            // Prints to standard output when a page finishes loading; nothing else depends on it.
            System.out.println("on finish");
        }
    }
    /**
     * Returning false lets the web view load any URL itself, with no network check.
     */
    private class Callback extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return (false);
        }
    }
    /**
     * doInBackground runs loadHtmlAsset off the UI thread, but that method only posts a Runnable
     * to the UI thread and returns null at once. The asset is therefore read and loaded on the UI
     * thread, and onPostExecute receives null.
     */
    private class OpenWebSiteInWebView extends AsyncTask {
        @Override
        protected void onPreExecute() {}
        @Override
        protected Object doInBackground(Object[] objects) {
            // execute was given a String[] as its varargs array, so this cast succeeds.
            Object result = loadHtmlAsset((String[]) objects);
            return result;
        }
        @Override
        protected void onPostExecute(Object param) {
            showResult((String) param);
        }
        /**
         * Empty hook; the null result goes nowhere.
         */
        protected void showResult(String param) {}
        protected String loadHtmlAsset(String... params) {
            FeedResultActivity.this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    webView.setWebViewClient(new MyWebViewClient());
                    // Reads the stored asset name line by line and appends a newline after each
                    // line, so the page keeps its line breaks. A missing asset or a null stored
                    // value lands in the catch, which logs it and leaves the web view's content
                    // unchanged.
                    try (InputStream inStr = getAssets().open(preferences.getSetUrl().toString());
                         BufferedReader buf = new BufferedReader(new InputStreamReader(inStr))) {
                        StringBuilder htmlContent = new StringBuilder();
                        String line = "";
                        while ((line = buf.readLine()) != null) {
                            htmlContent.append(line).append("\n");
                        }
                        // Passes a null base URL and a null history URL, with the string declared
                        // as UTF-8 HTML.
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
        // Back is consumed here. It steps back through the web view's history first while the web
        // view is shown, and otherwise finishes the activity.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // isShown is true only when the web view and all its ancestors are visible and
            // attached, so the dialog's window must be on screen.
            if (webView.isShown() && webView.canGoBack())
                webView.goBack();
            else
                finish();
            return (true);
        }
        return (super.onKeyDown(keyCode, event));
    }


    @Override
    protected void onDestroy() {
        // Dismissing before super keeps the dialog's window from outliving the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Called from MyWebViewClient when a link is tapped while no network is available.
     */
    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Counts a network that is still connecting as available; returns false when there is no
     * active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInformation = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInformation != null && activeNetworkInformation.isConnectedOrConnecting();
    }

}
