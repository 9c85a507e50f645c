/*
 * Converts between a chemical's weight in grams, a ppm concentration and a percent concentration
 * for a given water volume in litres. The first spinner picks the ppm or percent family and
 * reloads the second spinner's entries from a string array. The second spinner's choice sets the
 * hint of the chemical field. The submit handler reads both spinners again to pick one of four
 * formulas and writes the result into a TextView.
 */
package com.norravo.krushik.calculations;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.norravo.krushik.R;

public class PPMActivity extends AppCompatActivity {
    Spinner dravanSpinner,changeSpinner;
    EditText waterAmount,chemicalAmount;
    /**
     * chemicalHintLayout's current hint is also used as the chemical field's error text.
     */
    TextInputLayout chemicalAmountLayout,chemicalHintLayout;
    Button submitButton;
    TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppm);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("द्रावण रूपांतरण");

        waterAmount = findViewById(R.id.ppm_dravan_takke);
        chemicalAmount = findViewById(R.id.rasayanache_prakar);
        resultText = findViewById(R.id.text);

        dravanSpinner = findViewById(R.id.spinner_dravan);
        changeSpinner = findViewById(R.id.spinner_change);

        chemicalAmountLayout = findViewById(R.id.inputppm_dravan_takke);
        chemicalHintLayout = findViewById(R.id.inputrasayanache_prakar);

        submitButton = findViewById(R.id.submit);

        // Picking a family replaces the second spinner's adapter with a new string array; the
        // prompt entry matches neither branch and leaves the adapter as it was.
        dravanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (dravanSpinner.getSelectedItem().equals("पीपीएम रूपांतरण")) {
                    ArrayAdapter<String> arrayAdapter =new ArrayAdapter<String>(PPMActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.ppm_dravan));
                    changeSpinner.setAdapter(arrayAdapter);
                } else if (dravanSpinner.getSelectedItem().equals("% (टक्के) रूपांतरण")) {
                    ArrayAdapter<String> arrayAdapter =new ArrayAdapter<String>(PPMActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.takke_dravan));
                    changeSpinner.setAdapter(arrayAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        changeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                 if (changeSpinner.getSelectedItem().equals("रसायनाचे प्रमाण (ग्रॅम)")) {

                     // Each hint change is posted to run 100 ms later on this thread's looper, so
                     // right after a selection the previous hint is still shown for that moment.
                     new Handler().postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             chemicalHintLayout.setHint("रसायनाचे प्रमाण (ग्रॅम)");
                         }
                     }, 100);
                } else if (changeSpinner.getSelectedItem().equals("पीपीएम द्रावण")) {

                     new Handler().postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             chemicalHintLayout.setHint("पीपीएम द्रावण");
                         }
                     }, 100);
                } else if (changeSpinner.getSelectedItem().equals("% (टक्के) द्रावण")) {

                     new Handler().postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             chemicalHintLayout.setHint("% (टक्के) द्रावण");
                         }
                     }, 100);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt entries are rejected first with a toast, then the chemical field is
                // checked before water; only the first failure is reported.
                if (dravanSpinner.getSelectedItem().equals("द्रावण रुपांतरण निवडा")) {
                    Toast.makeText(PPMActivity.this, "द्रावण रुपांतरण निवडा", Toast.LENGTH_SHORT).show();
                } else if (changeSpinner.getSelectedItem().equals("पीपीएम रूपांतरण निवडा")) {
                    Toast.makeText(PPMActivity.this, "पीपीएम रूपांतरण निवडा", Toast.LENGTH_SHORT).show();
                } else if (changeSpinner.getSelectedItem().equals("% (टक्के) रूपांतरण निवडा")) {
                    Toast.makeText(PPMActivity.this, "% (टक्के) रूपांतरण निवडा", Toast.LENGTH_SHORT).show();
                } else if (chemicalAmount.getText().toString().isEmpty()) {
                    // The error text is whatever hint is in place at that moment, so it names the
                    // quantity the second spinner asked for.
                    chemicalAmount.setError("" + chemicalHintLayout.getHint());
                } else if (waterAmount.getText().toString().isEmpty()) {
                    waterAmount.setError("पाण्याचे प्रमाण (लिटर)");
                }else {
                    // Input that is not a number, such as "-", gets the same field error as an
                    // empty field.
                    double chemicalAmountFinal;
                    double waterAmountFinal;
                    try {
                        chemicalAmountFinal = Double.parseDouble(chemicalAmount.getText().toString());
                    } catch (NumberFormatException e) {
                        chemicalAmount.setError("" + chemicalHintLayout.getHint());
                        return;
                    }
                    try {
                        waterAmountFinal = Double.parseDouble(waterAmount.getText().toString());
                    } catch (NumberFormatException e) {
                        waterAmount.setError("पाण्याचे प्रमाण (लिटर)");
                        return;
                    }
                    // Only the grams entry is checked against the family spinner; the ppm and
                    // percent entries are matched on the second spinner alone. If no branch
                    // matches, result stays null and setText receives that null.
                    String result = null;
                    if (changeSpinner.getSelectedItem().equals("रसायनाचे प्रमाण (ग्रॅम)") &&
                            dravanSpinner.getSelectedItem().equals("पीपीएम रूपांतरण")) {
                        // Grams to ppm is grams*1000 / litres, so 2 g in 10 L gives 200.0.
                        double finaldatarasayan = ((chemicalAmountFinal*1000)/waterAmountFinal);
                        result = "पीपीएम द्रावण : "+finaldatarasayan;
                    }else if (changeSpinner.getSelectedItem().equals("रसायनाचे प्रमाण (ग्रॅम)") &&
                            dravanSpinner.getSelectedItem().equals("% (टक्के) रूपांतरण")) {
                        // Grams to percent is grams*100 / (litres*1000), so 2 g in 10 L gives
                        // 0.02.
                        double finaldata = ((chemicalAmountFinal * 100)/(waterAmountFinal*1000));
                        result = "% (टक्के) द्रावण  : "+finaldata;
                    }else if (changeSpinner.getSelectedItem().equals("पीपीएम द्रावण")) {
                        // Ppm back to grams is ppm*litres/1000; 200 ppm in 10 L gives 2.0, the
                        // inverse of the grams-to-ppm branch.
                        double finaldata = ((chemicalAmountFinal * waterAmountFinal) / 1000);
                        result = "रसायनाचे प्रमाण (ग्रॅम)  : "+finaldata;
                    }else if (changeSpinner.getSelectedItem().equals("% (टक्के) द्रावण")) {
                        // Percent back to grams is percent*litres*1000/100; 0.02 % in 10 L gives
                        // 2.0, the inverse of the grams-to-percent branch.
                        double finaldata = ((chemicalAmountFinal * (waterAmountFinal*1000)) / 100);
                        result = "रसायनाचे प्रमाण (ग्रॅम)  : "+finaldata;
                    }
                    // The double is appended without rounding, so it appears in Java's default
                    // double text, such as 200.0 or 0.02.
                    resultText.setText(result);
                }
            }
        });

    }
}
