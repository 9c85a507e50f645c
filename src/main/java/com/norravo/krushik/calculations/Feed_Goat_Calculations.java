/*
 * Computes a goat's daily feed from its body weight and a chosen growth or breeding stage. A
 * dialog turns girth and length into a weight and writes it into the read-only weight field. The
 * calculate button checks the stage spinner and the weight, then calls calculateGoatRations. That
 * method stores one formatted string through Sharedpreferances.setResult before
 * FeedResultGoatActivity starts.
 */
package com.norravo.krushik.calculations;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;
import com.norravo.krushik.SharedPreferancesCalculations;
import com.norravo.krushik.Sharedpreferances;

import java.text.DecimalFormat;

public class Feed_Goat_Calculations extends AppCompatActivity {

    Button calculateButton;
    Dialog dialog;
    Spinner animalSpinner;
    EditText animalWeight;
    Sharedpreferances sharedPreferences;
    SharedPreferancesCalculations sharedPreferencesCalculations;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_goat_calculations);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = new Sharedpreferances(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("लोडिंग...");
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_icon_drawable_animation));
        progressDialog.setMessage("लोडिंग होत आहे...");
        sharedPreferencesCalculations = new SharedPreferancesCalculations(Feed_Goat_Calculations.this);

        animalWeight = findViewById(R.id.feed_janavarache_vajan);

        // The dialog is built once and shown again on each tap, so earlier girth and length text
        // stays in its fields.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.janavar_layout_goat);

        final EditText gyrath = (EditText) dialog.findViewById(R.id.janavar_grith);
        final EditText lamb = (EditText) dialog.findViewById(R.id.janavar_lambi);
        Button calculate = (Button) dialog.findViewById(R.id.calculate_janavar);

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open while a field is empty, so its error shows.
                if(gyrath.getText().toString().isEmpty()){
                    gyrath.setError("घेर टाका.");
                }else if(lamb.getText().toString().isEmpty()){
                    lamb.setError("लांबी टाका.");
                }else {
                    // body weight from heart girth and body length
                    double valueone, valuetwo;
                    try {
                        valueone = Double.parseDouble(gyrath.getText().toString());
                    } catch (NumberFormatException e) {
                        gyrath.setError("घेर टाका.");
                        return;
                    }
                    try {
                        valuetwo = Double.parseDouble(lamb.getText().toString());
                    } catch (NumberFormatException e) {
                        lamb.setError("लांबी टाका.");
                        return;
                    }
                    // Girth squared times length is divided by 300, scaled by 0.45 and rounded to
                    // two decimals; girth 60 and length 70 give 252,000/300 = 840, times 0.45 =
                    // 378.0.
                    double sum = Math.round(((valueone * valueone * valuetwo)/300) * 0.45 * 100.0)/100.0;
                    animalWeight.setText(sum+"");
                    dialog.dismiss();

                }
            }
        });

        // The keyboard cannot edit the weight field, so a tap opens the dialog and the weight only
        // arrives from it.
        animalWeight.setFocusable(false);
        animalWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });

        calculateButton = findViewById(R.id.calculate);
        animalSpinner = findViewById(R.id.spinner_janavar);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first stage entry is a prompt; while it is selected the button only shows a
                // toast and nothing is stored or started.
                if(animalSpinner.getSelectedItem().toString().equals("शेळीचा वाढीची अवस्था निवडा")){
                    Toast.makeText(Feed_Goat_Calculations.this, "शेळीचा वाढीची अवस्था निवडा", Toast.LENGTH_SHORT).show();
                }else if(animalWeight.getText().toString().isEmpty()){
                    animalWeight.setError("वजन टाका.");
                }else {
                    // The spinner itself is passed so calculateGoatRations can read the chosen
                    // stage; the weight text comes only from the dialog's Double string.
                    calculateGoatRations(Double.parseDouble(animalWeight.getText().toString()),animalSpinner);
                    startActivity(new Intent(Feed_Goat_Calculations.this,FeedResultGoatActivity.class));
                }
            }
        });

    }
    /**
     * Daily intake is a stage-dependent percentage of body weight, turned into grams and split
     * into dry fodder, green fodder and concentrate, plus a mineral amount that depends only on
     * weight.
     */
    void calculateGoatRations(double wajan,Spinner goatweight){
        double percentageofweight = 0.0;
        int mineralmixture = 20;
        // Weights below 30 get 10 for the mineral mix; 30 and above keep 20.
        if(wajan < 30.0){
            mineralmixture = 10;
        }
        // A stage matching none of the listed entries leaves the percentage at 0.0, which zeroes
        // every figure except the mineral mix.
        if(goatweight.getSelectedItem().toString().equals("करडांची वजन वाढीची अवस्था") || goatweight.getSelectedItem().toString().equals("पैदाशीचा बोकड")){
            percentageofweight = 3.4;
        }else if(goatweight.getSelectedItem().toString().equals("भाकडकाळ")){
            percentageofweight = 2.4;
        }else if(goatweight.getSelectedItem().toString().equals("शेळी गाभण (प्रारंभिक अवस्था)")){
            percentageofweight = 2.8;
        }else if(goatweight.getSelectedItem().toString().equals("शेळी गाभण (उत्तरावस्था)")){
            percentageofweight = 3.0;
        }else if(goatweight.getSelectedItem().toString().equals("दुधाळ शेळी (विल्यानंतर)")){
            percentageofweight = 4.0;
        }

        // Example: a 25 kg goat in the milking stage (4.0) gives wajanproduct = 1.0 and dryfeed =
        // 1000.
        double wajanproduct = (wajan * percentageofweight) / 100;
        double dryfeed = wajanproduct * 1000;

        // Two thirds of dryfeed (660) is split 1:2 into dry fodder (220) and green fodder (440),
        // while the concentrate is a third of the full dryfeed, 333.33, not of the 660.
        double totaldryfeed = dryfeed * (0.66);
        double khurak1 = 0.3333333;
        double khurak2 = 0.6666666;
        double khurak3 = dryfeed * (0.3333333);

        double karda = totaldryfeed * khurak1;
        double hirava = totaldryfeed * khurak2;

        // The green share is multiplied by 5, so the example's 440 becomes 2200.
        hirava = hirava * 5;
        double khurak = khurak3;

        // The fodder figures are divided by 1000 and the concentrate is not, matching the kilogram
        // and gram labels; the example prints 0.220, 2.200, 333.333 and mineral 10.
        DecimalFormat df = new DecimalFormat("##0.000");
        String kardafinal = df.format(karda / 1000);
        String hiravafinal = df.format(hirava / 1000);
        String khurakfinal = df.format(khurak);
        String mineralfinal = String.valueOf(mineralmixture);

     // All four figures go to setResult as one multiline string.
     sharedPreferences.setResult(
                "शेळी आदर्श खाद्य (प्रती दिवस) : \n\n" +
                        "कोरडा चारा (किलो) : " + kardafinal + "\n\n" +
                        "हिरवा चारा (किलो) : " + hiravafinal + "\n\n" +
                        "खुराक (ग्रॅम) : " + khurakfinal + "\n\n" +
                        "खनिज मिश्रणे (ग्रॅम) : " + mineralfinal

        );
    }
}
