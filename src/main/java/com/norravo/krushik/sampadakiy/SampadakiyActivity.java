package com.norravo.krushik.sampadakiy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;

/**
 * Expert articles ("कृषिक तज्ञ") of the home menu. The tree names no source for the articles, so
 * the screen shows only its title.
 */
public class SampadakiyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("कृषिक तज्ञ");
    }
}
