/*
 * Shows a menu of image buttons, and each click opens a calculator screen with an explicit Intent.
 * The soil button first records a usage entry in the local MyDatabase, then opens SoilActivity.
 * That entry holds a timestamp, an activity name and a user value read from Sharedpreferances. The
 * database and preferences objects are created in onCreate before any click can fire, and the soil
 * handler depends on both.
 */
package com.norravo.krushik.calculations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.count.Data;
import com.norravo.krushik.count.MyDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalculationActivity extends AppCompatActivity {


    ImageView pikButton;
    ImageView pashuButton;
    ImageView kukutButton;
    ImageView soilButton;
    ImageView ppmButton;
    Sharedpreferances preferences;
    MyDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be set before the soil listener runs, because that handler writes through both
        // objects.
        database = new MyDatabase(this);
        preferences = new Sharedpreferances(this);
        kukutButton = findViewById(R.id.id_kukut);
        kukutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CalculationActivity.this, Drip_Calculations.class));
            }
        });
        ppmButton = findViewById(R.id.ib_ppm);
        ppmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CalculationActivity.this, PPMActivity.class));
            }
        });
        pashuButton = findViewById(R.id.id_pashu);
        pashuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CalculationActivity.this, Plant_Population_Calculation.class));
            }
        });
        pikButton = findViewById(R.id.ib_pik);
        pikButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CalculationActivity.this, Feed_Calculations.class));
            }
        });
        soilButton = findViewById(R.id.ib_soil);
        soilButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TelephonyManager manager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
                Data data = new Data();
                // Formats the current time in the device's default time zone, as a 24-hour
                // year-month-day hour:minute:second string.
                data.date = "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                data.activityName = "Soil Testing";
                // A return value of 0 means the permission is granted. If READ_PHONE_STATE is
                // missing, the handler returns with nothing logged and no screen opened, so the
                // button appears to do nothing.
                if (ActivityCompat.checkSelfPermission(CalculationActivity.this, "android.permission.READ_PHONE_STATE") != 0) {
                    return;
                }
                // The value stored in the imei field comes from the saved preference, not from the
                // device.
                data.imei = preferences.getUserForTra().toString();
                // The usage row is inserted before navigation, so every successful tap adds one
                // row.
                database.insertData(data);
                startActivity(new Intent(CalculationActivity.this, SoilActivity.class));
            }
        });
    }
}
