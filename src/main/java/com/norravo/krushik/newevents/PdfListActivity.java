package com.norravo.krushik.newevents;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;

/**
 * Farm schemes ("कृषि योजना") of the home menu. The tree names no source for the scheme documents,
 * so the screen shows only its title.
 */
public class PdfListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("कृषि योजना");
    }
}
