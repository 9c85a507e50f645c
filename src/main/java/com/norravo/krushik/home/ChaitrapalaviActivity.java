/*
 * Shows a registration screen with a toolbar, two tappable language rows and a WebView filled from
 * a bundled HTML asset. The English row opens PassEntryActivityHome_English and the Marathi row
 * opens PassEntryActivityHome, and each one starts its screen on top of this one. The asset is
 * read synchronously during onCreate, so a missing or unreadable file leaves the WebView empty but
 * does not stop the screen from opening.
 */
package com.norravo.krushik.home;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.PassEntry.PassEntryActivityHome;
import com.norravo.krushik.PassEntry.PassEntryActivityHome_English;
import com.norravo.krushik.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ChaitrapalaviActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaitrapalavi);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This relies on the toolbar installed as the action bar just above; reversing the two
        // calls would leave getSupportActionBar without that toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("चैत्रपालवी २०१८ नोंदणी");
        LinearLayout english=(LinearLayout) findViewById(R.id.english);
        LinearLayout marathi=(LinearLayout) findViewById(R.id.marathi);
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChaitrapalaviActivity.this, PassEntryActivityHome_English.class));
            }
        });
        marathi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChaitrapalaviActivity.this, PassEntryActivityHome.class));
            }
        });
        WebView chaitra =(WebView) findViewById(R.id.wV);

        AssetManager assetManager = this.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("chaitrapalavi/index.html");
            // The reader uses the platform default charset, which on Android is UTF-8, matching
            // the encoding passed to the WebView below.
            BufferedReader bufferedReader= new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line;
            while((line=bufferedReader.readLine())!=null){
                // readLine strips line terminators, so each line gets "\n" back; without it,
                // adjacent lines would run together, which matters inside script blocks or pre
                // elements.
                builder.append(line).append("\n");
            }
            // With a null base URL, relative paths in the page do not resolve against the
            // chaitrapalavi asset folder.
            chaitra.loadDataWithBaseURL(null,builder.toString(),"text/html","UTF-8",null);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block also runs after an IOException while reading, so the asset stream
            // is closed on both outcomes; closing the underlying stream is enough for the reader
            // wrapped around it.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
