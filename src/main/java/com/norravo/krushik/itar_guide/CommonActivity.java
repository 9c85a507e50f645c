package com.norravo.krushik.itar_guide;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;

/**
 * Shows one of the bundled topic pages of "कृषिक प्लस". The page's file name (under assets) is
 * the value krushik_plus.ItarActivity stores with setCropId just before opening this screen.
 */
public class CommonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itar_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/" + new Sharedpreferances(this).getCropId());
    }
}
