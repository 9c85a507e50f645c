/*
 * Fills the plain page with the app name followed by the package's version name, under a Marathi
 * title.
 */
package com.norravo.krushik.menu;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;

/**
 * About screen of the drawer: the app's name and version.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("आमच्याविषयी");
        String version = "";
        // If the lookup throws, version stays "" and the text ends in a trailing space; a null
        // versionName leaves just the app name.
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        ((TextView) findViewById(R.id.text)).setText(getString(R.string.app_name) + (version == null ? "" : " " + version));
    }
}
