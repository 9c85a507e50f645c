/*
 * Shows four livestock-feed category buttons. Each opens a Dialog that displays a bundled HTML
 * page from assets in a WebView. A click stores the asset file name in Sharedpreferances, shows
 * the dialog, and calls loadWebPage, which starts an AsyncTask that reads the stored name back.
 * The preference must therefore be written before the task runs. The dialog is inflated from the
 * same layout as the activity, so it has its own copies of the buttons. Its category buttons are
 * hidden while a page shows, and its result button closes the dialog and restores them.
 */
package com.norravo.krushik.calculations;

import android.app.Dialog;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.fcm.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FeedProducts extends AppCompatActivity {
    /**
     * This WebView belongs to the dialog's layout, not the activity's. Back-key handling and page
     * loads act on the dialog copy.
     */
    WebView webView;
    Dialog dialog;
    Sharedpreferances preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_products);
        preferences = new Sharedpreferances(this);
        setTitle("फिड");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dialog = new Dialog(this);
        // Reuses the activity layout, so every view looked up through dialog is a separate
        // instance from the one found by the activity's findViewById.
        dialog.setContentView(R.layout.activity_feed_products);
        webView = (WebView) dialog.findViewById(R.id.webview);
        final AppBarLayout appBarLayout = (AppBarLayout)dialog.findViewById(R.id.ss);
        // Hides the app bar copy inside the dialog so only the page and buttons show.
        appBarLayout.setVisibility(View.GONE);
        final Button resultButton = (Button) dialog.findViewById(R.id.result3);
        final Button vasaruButton1 = (Button)dialog.findViewById(R.id.vasaru);
        final Button  dudhalButton1 = (Button)dialog.findViewById(R.id.dudhal_janavare);
        final Button bhakadButton1 = (Button)dialog.findViewById(R.id.bhakad);
        final Button itarButton1 = (Button)dialog.findViewById(R.id.itarkhaspashukhadye);

        // These are the activity's own buttons. Their clicks open the dialog, while the dialog
        // copies above are only hidden or shown.
        final Button vasaruButton = (Button)findViewById(R.id.vasaru);
        final Button dudhalButton = (Button)findViewById(R.id.dudhal_janavare);
        final Button bhakadButton = (Button)findViewById(R.id.bhakad);
        final Button itarButton = (Button)findViewById(R.id.itarkhaspashukhadye);


        vasaruButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                // Written before loadWebPage because the async loader reads the file name from
                // preferences, not from a parameter. Swapping the order would load the previously
                // chosen page.
                preferences.setSetUrl("feed_vasare.html");
                webView.setVisibility(View.VISIBLE);
                resultButton.setVisibility(View.VISIBLE);
                vasaruButton1.setVisibility(View.GONE);
                dudhalButton1.setVisibility(View.GONE);
                bhakadButton1.setVisibility(View.GONE);
                itarButton1.setVisibility(View.GONE);
                loadWebPage();
            }
        });
        dudhalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                preferences.setSetUrl("feed_dudhal_janaware.html");
                webView.setVisibility(View.VISIBLE);
                resultButton.setVisibility(View.VISIBLE);
                vasaruButton1.setVisibility(View.GONE);
                dudhalButton1.setVisibility(View.GONE);
                bhakadButton1.setVisibility(View.GONE);
                itarButton1.setVisibility(View.GONE);
                loadWebPage();
            }
        });
        bhakadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                preferences.setSetUrl("feed_bhakar_janaware.html");
                webView.setVisibility(View.VISIBLE);
                resultButton.setVisibility(View.VISIBLE);
                vasaruButton1.setVisibility(View.GONE);
                dudhalButton1.setVisibility(View.GONE);
                bhakadButton1.setVisibility(View.GONE);
                itarButton1.setVisibility(View.GONE);
                loadWebPage();
            }
        });
        itarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                preferences.setSetUrl("feed_itar_khas_pashu_khadhye.html");
                webView.setVisibility(View.VISIBLE);
                resultButton.setVisibility(View.VISIBLE);
                vasaruButton1.setVisibility(View.GONE);
                dudhalButton1.setVisibility(View.GONE);
                bhakadButton1.setVisibility(View.GONE);
                itarButton1.setVisibility(View.GONE);
                loadWebPage();
            }
        });


        // Dismisses the dialog and puts the dialog's controls back to their initial visibility.
        // Each category click sets them again, so the state is consistent on every open.
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                webView.setVisibility(View.GONE);
                resultButton.setVisibility(View.GONE);
                vasaruButton1.setVisibility(View.VISIBLE);
                dudhalButton1.setVisibility(View.VISIBLE);
                bhakadButton1.setVisibility(View.VISIBLE);
                itarButton1.setVisibility(View.VISIBLE);

            }
        });

    }

    private void loadWebPage() {
        // JavaScript and DOM storage are enabled so the asset pages can run their scripts. The
        // client set at this point is replaced by MyWebViewClient when the asset is loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new Callback());
        OpenWebSiteInWebView openWebSiteInWebView = new OpenWebSiteInWebView();
        // Passing a String array keeps the (String[]) cast in doInBackground valid, since the raw
        // AsyncTask receives this array as its params.
        openWebSiteInWebView.execute(new String[0]);
    }


    /**
     * Returning false lets the WebView follow links itself. This client stays in effect only until
     * loadAssetPage installs MyWebViewClient.
     */
    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is always consumed. It steps back in the WebView's history when the view is
        // on screen and has history, and otherwise closes the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.isShown() && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity, which Android
        // would report as a leaked window.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Intercepts every link the page opens. With a network it loads the URL in the same view, and
     * without one it opens MainActivity. Returning true stops the WebView from loading the URL a
     * second time.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isNetworkAvailable()) {
                view.loadUrl(url);
            } else {
                startMainActivity();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
        }
    }

    public void startMainActivity() {
        startActivity(new Intent(FeedProducts.this, MainActivity.class));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cManager.getActiveNetworkInfo();
        // Counts "connecting" as available, so a link may start loading before the connection is
        // fully up.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }


    /**
     * The background step only posts work to the UI thread and returns null at once. The asset
     * read and the page load therefore run on the main thread, and onPostExecute hands null to
     * showResult, which does nothing.
     */
    private class OpenWebSiteInWebView extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return loadAssetPage((String[])params);
        }
        @Override
        protected void onPostExecute(Object result) {
            showResult((String)result);
        }
        @Override
        protected void onPreExecute() {
        }
        protected String loadAssetPage(String... params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Installed just before loading, so links on the page go through the network
                    // check in MyWebViewClient.
                    webView.setWebViewClient(new MyWebViewClient());
                    try {
                        // Opens whichever asset name the last category click stored. A missing or
                        // misspelled name throws here and lands in the catch below.
                        InputStream inputStream = getAssets().open(preferences.getSetUrl().toString());
                        // try-with-resources closes the reader and the asset stream it wraps once
                        // the page text is built.
                        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                            StringBuilder stringBuilder = new StringBuilder();
                            String line;
                            while ((line = bufferedReader.readLine()) != null) {
                                // readLine strips line endings, so a newline is appended to keep
                                // the HTML's line structure.
                                stringBuilder.append(line).append("\n");
                            }
                            // With a null base URL the page is loaded from the string, and
                            // relative links in it have no asset folder to resolve against.
                            webView.loadDataWithBaseURL(null, stringBuilder.toString(), "text/html", "UTF-8", null);
                        }
                    } catch (Exception e) {
                        // Any read failure is only logged, and the WebView keeps whatever it
                        // showed before.
                        Log.e("FeedProducts", "Load assets/jwari.html", e);
                    }
                }
            });
            return null;
        }
        protected void showResult(String result) {
        }

    }
}
