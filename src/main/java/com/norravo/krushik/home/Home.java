/*
 * Shows the activity_home layout and adds no behavior of its own beyond the AppCompatActivity
 * defaults.
 */
package com.norravo.krushik.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norravo.krushik.R;

public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
