/*
 * Shows one of four bundled HTML pages in a WebView, picking the page from the fragment id stored
 * in Sharedpreferances. onCreateView inflates the layout and sets webView and prefs, and only then
 * calls setUpWebView, which turns on JavaScript and DOM storage, installs Callback and starts
 * OpenWebSiteInWebView. That task does no work off the UI thread: it posts a Runnable that swaps
 * in MyWebViewClient, reads the chosen asset line by line and hands the text to the WebView. The
 * task returns null, so onResult receives null.
 */
package com.norravo.krushik.advise;

import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

public class AnimalHasbandryFragment extends Fragment {
    WebView webView;
    Sharedpreferances prefs;
    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return (false);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Neither parameter is stored; the fragment gets an empty argument Bundle.
     */
    public static AnimalHasbandryFragment newInstance(String param1, String param2) {
        AnimalHasbandryFragment fragment = new AnimalHasbandryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_animal_hasbandry, container, false);
        webView = view.findViewById(R.id.webview);
        // prefs must be set before setUpWebView runs, because the posted Runnable reads
        // prefs.getFragmentId().
        prefs = new Sharedpreferances(getActivity());
        setUpWebView();
        return view;
    }

    private void setUpWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Callback returns false, so the WebView handles navigation itself until the Runnable
        // replaces it with MyWebViewClient.
        webView.setWebViewClient(new Callback());
        new OpenWebSiteInWebView().execute(new String[0]);
    }

    private class OpenWebSiteInWebView extends AsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            return loadPage((String[])params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onResult((String)result);
        }

        protected String loadPage(String... params) {
            // The asset read and all WebView calls run through runOnUiThread because WebView may
            // only be touched on the UI thread; requireNonNull throws if the fragment has no
            // activity when the task runs.
            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                public void run() {
                    webView.setWebViewClient(new MyWebViewClient());
                    try {
                        AssetManager am = getActivity().getAssets();
                        InputStream inputStream;
                        // For example, id "Seven1" opens Pashu_Prajanan.html, while any id other
                        // than the three listed falls back to Dr_A_B_Pawar.html.
                        if(prefs.getFragmentId().equals("Six1")) {
                            inputStream = am.open("Dr_Kulkarni1.html");
                        } else if(prefs.getFragmentId().equals("Seven1")){
                            inputStream = am.open("Pashu_Prajanan.html");
                        } else if(prefs.getFragmentId().equals("Eight1")){
                            inputStream = am.open("Prakalp_Mahiti.html");
                        } else {
                            inputStream = am.open("Dr_A_B_Pawar.html");
                        }

                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        try {
                            // readLine strips line endings, so "\n" is appended to keep the page's
                            // original line breaks.
                            while ((line = bufferedReader.readLine()) != null) {
                                sb.append(line);
                                sb.append("\n");
                            }
                        } finally {
                            bufferedReader.close();
                        }

                        // With a null base URL, relative references in the page resolve against
                        // about:blank.
                        webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);

                    }
                    catch (Exception e) {
                        // A missing asset or a read error is only logged, and the WebView keeps
                        // whatever it showed before.
                        Log.e("Kiran", "Load assets/jwari.html", e);
                    }

                }
            });
            return null;
        }

        @Override
        protected void onPreExecute() {
            // NOTE: You can call UI Element here.

        }

        // Called from onPostExecute
        protected void onResult(String result) {
        }

    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each clicked link is loaded in this same WebView, and returning true marks the
            // navigation as handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            System.out.println("on finish");
        }

    }
}
