/*
 * Shows a menu screen with two tappable layouts. Each tap logs one visit row in the local count
 * database and then opens an order screen. Both handlers build a Data row from the current
 * timestamp, a fixed screen label and the user value from preferences. They insert that row before
 * starting the target activity, so every tap through this menu leaves one logged row ahead of the
 * navigation.
 */
package com.norravo.krushik.order_bal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.count.Data;
import com.norravo.krushik.count.MyDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainCommonActivity extends AppCompatActivity {

    LinearLayout poultryLayout, feedLayout;
    MyDatabase database;
    Sharedpreferances prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_balkvk);
        // The database and preference helpers are created before the click listeners are attached
        // because both handlers read them at tap time.
        database = new MyDatabase(MainCommonActivity.this);
        prefs = new Sharedpreferances(this);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar's bar after setSupportActionBar has run, so
        // these two steps must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        poultryLayout = findViewById(R.id.poltry);
        feedLayout = findViewById(R.id.feed);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        poultryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Data dat = new Data();
                // The timestamp is formatted with the device's default time zone and locale, down
                // to whole seconds.
                dat.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                dat.activityName = "BAL Order Screen";//title
                dat.imei = prefs.getUserForTra().toString();//name
                database.insertData(dat);
                Intent i = new Intent(MainCommonActivity.this, CommonOrderActivity.class);
                startActivity(i);
            }
        });

        feedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Data dat = new Data();
                dat.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                dat.activityName = "KVK Order Screen";//title
                dat.imei = prefs.getUserForTra().toString();//name
                database.insertData(dat);
                // This handler follows the same logging pattern as the first one, differing only
                // in the label written and the activity opened.
                Intent i = new Intent(MainCommonActivity.this, KVKCommonOrderActivity.class);
                startActivity(i);
            }
        });
    }
}
