/*
 * Computes a daily feed ration for a cow or buffalo from its body weight and daily milk yield,
 * then opens a separate result screen. onCreate wires three pieces. A dialog turns girth and
 * length into a weight and writes it into the read-only weight field. A calculate button checks
 * the spinner, weight and milk fields. calculateRations does the arithmetic and stores one
 * formatted string through Sharedpreferances.setResult. The button handler calls calculateRations
 * before starting FeedResultActivity, so the text is stored before that screen opens.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;
import com.norravo.krushik.SharedPreferancesCalculations;
import com.norravo.krushik.Sharedpreferances;

public class Feed_Calculations extends AppCompatActivity {

    Button calculateButton;
    Dialog dialog;
    Spinner animalSpinner;
    EditText animalWeight,feedMilkProduction,feedDar,feedSnf,feedFat;
    /**
     * calculateRations writes its result through this object, which is only created in onCreate,
     * so calculateRations must not run before onCreate.
     */
    Sharedpreferances sharedPreferences;
    TextView resultText;
    SharedPreferancesCalculations sharedPreferencesCalculations;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_calculations);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = new Sharedpreferances(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("लोडिंग...");
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_icon_drawable_animation));
        progressDialog.setMessage("लोडिंग होत आहे...");
        sharedPreferencesCalculations = new SharedPreferancesCalculations(Feed_Calculations.this);

        feedDar = findViewById(R.id.feed_dar);
        feedSnf = findViewById(R.id.feed_snf);
        feedFat = findViewById(R.id.feed_fat);
        resultText = findViewById(R.id.maincal);

        feedMilkProduction = findViewById(R.id.feed_dush_utpadan_pratidiwas);
        animalWeight = findViewById(R.id.feed_janavarache_vajan);

        // The weight dialog is built once and reused, so each tap on the weight field shows the
        // same instance and its girth and length fields keep their earlier text.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.janavar_layout);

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
                    // Girth is squared, multiplied by length, divided by 660 and rounded to two
                    // decimals with Math.round(x*100)/100.0; girth 150 and length 120 give
                    // 2,700,000/660 = 4090.909..., shown as 4090.91.
                    double sum = Math.round(((valueone * valueone * valuetwo)/660) * 100.0)/100.0;
                    animalWeight.setText(sum+"");
                    dialog.dismiss();

                }
            }
        });

        // With focus turned off the keyboard never edits this field, so a tap opens the dialog and
        // the weight reaches the field only from there.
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

                // The first spinner entry is a prompt, and choosing calculate while it is selected
                // only shows a toast; the checks stop at the first failure, so one error appears
                // per tap.
                if(animalSpinner.getSelectedItem().toString().equals("जनावर निवडा")){
                    Toast.makeText(Feed_Calculations.this, "जनावर निवडा", Toast.LENGTH_SHORT).show();
                }else if(animalWeight.getText().toString().isEmpty()){
                    animalWeight.setError("वजन टाका.");
                }else if(feedMilkProduction.getText().toString().isEmpty()){
                    feedMilkProduction.setError("दुध उत्पादन प्रती दिवस(लिटर) टाका.");
                }else {
                    double valueone = Double.parseDouble("0");
                    double valuetwo = Double.parseDouble("0");
                    double valuethree = Double.parseDouble("0");
                    // Text that is not a number, such as ".", shows the field error instead.
                    double valuefour;
                    try {
                        valuefour = Double.parseDouble(feedMilkProduction.getText().toString());
                    } catch (NumberFormatException e) {
                        feedMilkProduction.setError("दुध उत्पादन प्रती दिवस(लिटर) टाका.");
                        return;
                    }
                    // The weight text is only written by the dialog as sum+"", a Double string
                    // such as 4090.91, which Double.parseDouble reads back.
                    double valuefive = Double.parseDouble(animalWeight.getText().toString());
                    calculateRations(valueone, valuetwo, valuethree, valuefour, valuefive);
                    // calculateRations has already stored the result text before this activity
                    // starts.
                    startActivity(new Intent(Feed_Calculations.this,FeedResultActivity.class));
                }
            }
        });

    }
    /**
     * Cow, 450 kg, 10 litres a day: dry matter 2.5*450/100*0.6666 = 7.499, h = 4.999, green figure
     * 4.6*h = 23.0, dry figure 7.499*33.33/80 = 3.12, pellet feed 4.0.
     */
    void calculateRations(
            double dara, double snf, double fat,
            double dush_utpadan_pratidivas, double janawarache_wajan) {
        // dara, snf and fat do not take part in the ration formula
        double caloriespercow = dush_utpadan_pratidivas * (0.4);
        double caloriesbuffs = dush_utpadan_pratidivas * (0.35);
        // Each species factor is capped at 8.0: 25 litres give 10.0 for a cow and 8.75 for a
        // buffalo, and both are cut to 8.0.
        if(caloriesbuffs >= 8.0){
            caloriesbuffs = 8.0;
        }
        if(caloriespercow >= 8.0){
            caloriespercow = 8.0;
        }

        // Any selection other than the cow and buffalo entries leaves a at 0.0, which makes every
        // fodder figure 0 while the pellet figure still uses the cow factor.
        double a = 0.0;
        if(animalSpinner.getSelectedItem().equals("गाय")){
            a = 2.5;
        }else if(animalSpinner.getSelectedItem().equals("म्हैस")){
            a = 3.0;
        }

        double dahypercent = 66.66;
        // For a 450 kg buffalo, a = 3.0 gives 13.5 * 0.6666 = 8.999 of dry matter, and h is again
        // 66.66% of that, 5.999.
        double drymatterpercow = (a * janawarache_wajan)/100 * dahypercent / 100;
        double h = dahypercent * drymatterpercow / 100;
        // The dry-fodder figure is 33.33% of dry matter divided by 0.80: 8.999 * 33.33 / 80 =
        // 3.749, rounded to 3.75 for that buffalo.
        double dryfodder = drymatterpercow * 33.33 / 100 * 100 / 80;
        // The pellet feed takes the species' own capped factor: 10 litres give 4.0 for a cow and
        // 3.5 for a buffalo.
        double l = animalSpinner.getSelectedItem().equals("म्हैस") ? caloriesbuffs : caloriespercow;

        // greenfodder works out to 3*h and dryfodder2 to 1.6*h, so i is 4.6*h; the buffalo above
        // gets 27.59, which is printed as the first figure.
        double greenfodder = 60*h/100*100/20;
        double dryfodder2 = h*40/100*100/25;
        double i = greenfodder + dryfodder2;

        // All three figures are rounded to two decimals. The second printed figure is dryfodder
        // from drymatterpercow, not dryfodder2, which is already counted inside i.
        final double greenfoddeer = Math.round(i * 100.0)/100.0;
        final double dryfodderr = Math.round(dryfodder * 100.0)/100.0;
        final double pelletkhurakks = Math.round(l * 100.0)/100.0;

                // setResult receives one multiline string holding the three figures, separated by
                // blank lines.
                sharedPreferences.setResult(
                        "आदर्श चारा व खाद्ये(प्रती दिवस) : \n\n" +
                                "हिरवा चारा (किलो) : " + greenfoddeer + "\n\n" +
                                "कोरडा चारा (किलो) : " + dryfodderr + "\n\n" +
                                "गोळी पेंड (किलो) : " + pelletkhurakks
                );


    }
}
