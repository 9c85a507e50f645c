/*
 * Menu screen for the advisory section. Each of four image buttons writes a fragment id string
 * ("One", "Two", "Three" or "Four1") into Sharedpreferances and then starts an activity.
 */
package com.norravo.krushik.advise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;

public class MainAdvisoryActivity extends AppCompatActivity {
    ImageView kukutButton, pashuButton, pikButton;
    Sharedpreferances prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_advisory);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = new Sharedpreferances(this);
        kukutButton = (ImageView) findViewById(R.id.id_kukut);
        kukutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is saved before startActivity, so it is already stored when the started
                // activity is created; the "Two", "Three" and "Four1" buttons open the same
                // Advisory41Activity and differ only by this id.
                prefs.setFragmentId("Two");
                startActivity(new Intent(MainAdvisoryActivity.this, Advisory41Activity.class));
            }
        });
        pashuButton = (ImageView) findViewById(R.id.id_pashu);
        pashuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFragmentId("Three");
                startActivity(new Intent(MainAdvisoryActivity.this, Advisory41Activity.class));
            }
        });
        pikButton = (ImageView) findViewById(R.id.ib_pik);
        pikButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFragmentId("One");
                // Unlike the other three buttons, "One" opens MainFolderActivity1.
                startActivity(new Intent(MainAdvisoryActivity.this, MainFolderActivity1.class));
            }
        });

        ImageView mushImageView = (ImageView) findViewById(R.id.ib_sheli);
        mushImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setFragmentId("Four1");
                startActivity(new Intent(MainAdvisoryActivity.this, Advisory41Activity.class));

            }
        });
    }
}
