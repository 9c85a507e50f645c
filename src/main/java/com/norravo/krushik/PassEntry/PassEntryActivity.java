/*
 * Language picker screen with two layout rows. The view with id english opens
 * PassEntryActivityHome_English, and the view with id marathi opens PassEntryActivityHome. Neither
 * intent carries any extras.
 */
package com.norravo.krushik.PassEntry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norravo.krushik.R;

public class PassEntryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_entry);

        LinearLayout english=findViewById(R.id.english);
        LinearLayout marathi=findViewById(R.id.marathi);

        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PassEntryActivity.this,PassEntryActivityHome_English.class));
            }
        });

        marathi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PassEntryActivity.this,PassEntryActivityHome.class));
            }
        });
    }
}
