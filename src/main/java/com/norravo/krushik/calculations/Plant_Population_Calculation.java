/*
 * Computes, for a plot given as acres or as two lengths and two widths in feet, either a plant
 * count with its nursery cost or a seed weight with its cost. loadPlantData fills parallel
 * crop-name and price lists from a server call. Those lists back two crop spinners, whose
 * listeners store the chosen prices in fields and a mode string through sp. Submit routes on the
 * measurement spinner to calculateArea or calculateLengthWidth, which check the mode and inputs,
 * parse them and call one of four result methods. Each result method rounds its figures, writes
 * them into the shared result dialog and opens a WebView dialog showing them as an HTML table.
 */
package com.norravo.krushik.calculations;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norravo.krushik.R;
import com.norravo.krushik.SharedPreferancesCalculations;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are assigned in onCreate, in the listeners it registers or in the load callback, so every
 * method below relies on onCreate having run first.
 */
public class Plant_Population_Calculation extends AppCompatActivity {
    /**
     * spinner picks the measurement mode by its displayed text, and spinner_plant_type picks the
     * crop group. Choosing a group shows one of spinner_nagadi and spinner_kaddhanye and hides the
     * other.
     */
    Spinner spinner,spinner_plant_type, spinner_nagadi, spinner_kaddhanye;
    /**
     * All are read as decimal text. platEker is used in acre mode. The two lambi fields and the
     * two rundi fields are each averaged in length/width mode. The two olitilAntar values are
     * multiplied into the ground per plant, and only plant-count mode reads them.
     */
    EditText platEker, plantLambi1,plantLambi2,plantRundi1,plantRundi2, olitilAntar1,olitilAntar2;
    /**
     * Prices are copied as text from the price lists at the selected crop position and parsed only
     * at Submit. They stay null until the matching crop spinner reports a selection. The heading
     * row stores the text "price" in them, which is why Submit checks the mode string before
     * parsing.
     */
    String nagadiPrice, pricePerKilo,pricePerEkar;
    /**
     * Carries the mode string from the selection listeners to Submit; the plant-type listener's
     * comment lists its values.
     */
    SharedPreferancesCalculations sp;
    /**
     * Shown by loadPlantData before the request; onSuccess and onFailure each dismiss it.
     */
    ProgressDialog pd;
    Button submit;
    /**
     * Holds the length and width inputs. It is visible only in length/width mode, while platEker
     * is visible only in acre mode.
     */
    LinearLayout container1;
    /**
     * Result dialog built once in onCreate and reused by all four result methods. It is not
     * cancelable, so its calculate button, whose listener hides it, closes it.
     */
    Dialog dialog;
    /**
     * nagadi and nagadi_price are parallel lists. Spinner row i is nagadi.get(i) and its price is
     * nagadi_price.get(i). Index 0 is the heading and placeholder pair added in onSuccess.
     */
    ArrayList<String> nagadi = new ArrayList<>();
    ArrayList<String> nagadi_price = new ArrayList<>();
    /**
     * kaddhanye and the two rate lists are parallel in the same way, with one entry per crop in
     * each and the heading row at index 0.
     */
    ArrayList<String> kaddhanye = new ArrayList<>();
    ArrayList<String> kaddhanye_rate_perkilo = new ArrayList<>();
    ArrayList<String> kaddhanye_rate_perekar = new ArrayList<>();

    /**
     * Rebuilt by every loadPlantData call over the same list objects above; adapter1 backs
     * spinner_nagadi and adapter2 backs spinner_kaddhanye.
     */
    ArrayAdapter<String> adapter1, adapter2;



    /**
     * Builds the progress and result dialogs, binds the views and registers four listeners.
     * Nothing is fetched here. loadPlantData runs from the plant-type listener whenever the
     * selected item is neither crop group, and Android reports a spinner's initial selection
     * through that listener as well.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant__population__calculation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar registered on the line above, so these two calls
        // must stay in this order.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The result dialog's layout is inflated once; the result methods look up its views on
        // every call and overwrite their text.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.plant_result);
        dialog.setCancelable(false);
        container1 = findViewById(R.id.container1);


        // Indeterminate progress dialog with a custom animated drawable, shown while the crop
        // lists load.
        pd = new ProgressDialog(this);
        pd.setTitle("लोडिंग...");
        pd.setIndeterminate(true);
        pd.setIndeterminateDrawable(getResources().getDrawable(R.drawable. progress_dialog_icon_drawable_animation));
        pd.setMessage("लोडिंग होत आहे...");


        platEker = findViewById(R.id.plat_eker);
        spinner_plant_type = findViewById(R.id.spinner_plant_type);
        spinner_nagadi = findViewById(R.id.spinner_nagadi);
        spinner_kaddhanye = findViewById(R.id.spinner_kaddhanye);
        // sp links the selection listeners, which write the mode string, to the two calculate
        // methods, which read it.
        sp = new SharedPreferancesCalculations(this);
        plantLambi1 = findViewById(R.id.plat_lambi1);
        plantLambi2 = findViewById(R.id.plat_lambi2);
        plantRundi1 = findViewById(R.id.plat_rundi1);
        plantRundi2 = findViewById(R.id.plat_rundi2);
        olitilAntar1 = findViewById(R.id.don_olitil_antar);
        olitilAntar2 = findViewById(R.id.don_ropatil_antar2);
        submit = findViewById(R.id.submit);
        spinner = (Spinner) findViewById(R.id.spinner_type);
        // Switches between acre input and length/width input by comparing the selected text with
        // fixed literals. These must match the spinner's entries exactly, and any other entry
        // leaves visibility unchanged.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(spinner.getSelectedItem().equals("क्षेत्र (एकर)")){
                    platEker.setVisibility(View.VISIBLE);
                    container1.setVisibility(View.GONE);

                } else if(spinner.getSelectedItem().equals("सरासरी लांबी/रुंदी")){
                    // Hiding platEker here means acre-mode input is not visible while the length
                    // and width fields are in use.
                    platEker.setVisibility(View.GONE);
                    container1.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Switches the crop spinner and spacing fields for the chosen group and sets the mode
        // string from the current crop position. Any other entry starts a fresh load of both crop
        // lists.
        spinner_plant_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if(spinner_plant_type.getSelectedItem().equals("भाजीपाला / फळे / नगदी पिके")){
                    spinner_nagadi.setVisibility(View.VISIBLE);
                    spinner_kaddhanye.setVisibility(View.GONE);
                    // The value written through sp picks the calculation at Submit. "no" means
                    // plant-count mode and "yes" means seed mode. "error1" and "error2" mean the
                    // heading row of a crop list is selected (or the list is empty). The crop
                    // spinners' listeners also write this value, and the last write wins.
                    sp.setYes(spinner_nagadi.getSelectedItemPosition() > 0 ? "no" : "error1");
                    // Plant-count mode divides area by the product of both spacings, so both
                    // fields are shown for this group.
                    olitilAntar1.setVisibility(View.VISIBLE);
                    olitilAntar2.setVisibility(View.VISIBLE);
                } else if (spinner_plant_type.getSelectedItem().equals("तृणधान्य / कडधान्य पिके")){
                    spinner_kaddhanye.setVisibility(View.VISIBLE);
                    spinner_nagadi.setVisibility(View.GONE);
                    sp.setYes(spinner_kaddhanye.getSelectedItemPosition() > 0 ? "yes" : "error2");
                    // Seed calculations read no spacing, so these fields are hidden for this
                    // group.
                    olitilAntar1.setVisibility(View.GONE);
                    olitilAntar2.setVisibility(View.GONE);
                }

                else {
                    // The adapters are attached right after the request starts. Both spinners
                    // therefore show the just-cleared, empty lists until onSuccess fills them and
                    // notifies the adapters.
                    loadPlantData();
                    spinner_nagadi.setAdapter(adapter1);
                    spinner_kaddhanye.setAdapter(adapter2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Records both rates of the chosen crop, then sets seed mode, or error2 when the heading
        // row is chosen.
        spinner_kaddhanye.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes all three kaddhanye lists because onSuccess appends each crop
                // to all three together. For the heading row both rates are the text "price".
                pricePerKilo = kaddhanye_rate_perkilo.get(i).toString();
                pricePerEkar = kaddhanye_rate_perekar.get(i).toString();

                // The heading is recognised by its text, so a crop whose name equals the heading
                // text would also count as no selection.
                if(spinner_kaddhanye.getSelectedItem().equals("तृणधान्य / कडधान्य पिके")){
                    sp.setYes("error2");

                } else {
                    sp.setYes("yes");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same pattern for the other group: record the price at position i, then set plant-count
        // mode, or error1 for the heading row.
        spinner_nagadi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                nagadiPrice = nagadi_price.get(i).toString();

                if(spinner_nagadi.getSelectedItem().equals("भाजीपाला / फळे / नगदी पिके")){
                    sp.setYes("error1");
                } else {
                    sp.setYes("no");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Only the measurement spinner is checked here; the crop group and mode are checked inside
        // the chosen calculation. Any other measurement text makes Submit do nothing.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(spinner.getSelectedItem().equals("क्षेत्र (एकर)")){
                    calculateArea();

                } else if(spinner.getSelectedItem().equals("सरासरी लांबी/रुंदी")){
                    calculateLengthWidth();
                }
            }
        });
    }

    /**
     * Length/width mode. Checks run in a fixed order, and the first failure shows one toast or one
     * field error and stops, so each Submit reports a single problem. A mode string other than the
     * four handled values does nothing.
     */
    void calculateLengthWidth(){
        // The plant-type heading check comes first because the mode string still holds whatever
        // the last listener wrote, which may come from an earlier selection.
        if(spinner_plant_type.getSelectedItem().toString().equals("पिक निवडा")){
            Toast.makeText(Plant_Population_Calculation.this, "पिक निवडा", Toast.LENGTH_SHORT).show();

        } else if(sp.getYes().equals("error1")){
            Toast.makeText(Plant_Population_Calculation.this, "नगदी पिके निवडा", Toast.LENGTH_SHORT).show();

        } else if(sp.getYes().equals("error2")){
            Toast.makeText(Plant_Population_Calculation.this, "कडधान्य निवडा", Toast.LENGTH_SHORT).show();
        }


        else if(sp.getYes().equals("no")) {
            // Plant-count mode needs six inputs. Empty fields are flagged one at a time, from top
            // to bottom.
            if (plantLambi1.getText().toString().isEmpty()) {
                plantLambi1.setError("एका बाजुच्या प्लॉटची लांबी (फूट) टाका");
            } else if (plantLambi2.getText().toString().isEmpty()) {
                plantLambi2.setError("दुसऱ्या बाजूच्या प्लॉटची लांबी (फूट) टाका");
            } else if (plantRundi1.getText().toString().isEmpty()) {
                plantRundi1.setError("एका बाजूच्या प्लॉटची रुंदी(फूट) टाका");
            } else if (plantRundi2.getText().toString().isEmpty()) {
                plantRundi2.setError("दुसऱ्या बाजूच्या प्लॉटची रुंदी (फूट) टाका");
            } else if (olitilAntar1.getText().toString().isEmpty()) {
                olitilAntar1.setError("दोन ओळीतील अंतर ( फूट) टाका");
            } else if (olitilAntar2.getText().toString().isEmpty()) {
                olitilAntar2.setError("दोन पिकातील अंतर (फूट) टाका");
            } else {
                // nagadiPrice is parsed here, not while loading. A price or field text that is not
                // a number shows a toast instead of throwing.
                try {
                    // Arguments follow showLengthWidthResult's order: price, the two lambi values,
                    // the two rundi values, then the two spacings.
                    showLengthWidthResult(Double.parseDouble(nagadiPrice.toString()),Double.parseDouble(plantLambi1.getText().toString()), Double.parseDouble(plantLambi2.getText().toString()),
                            Double.parseDouble(plantRundi1.getText().toString()), Double.parseDouble(plantRundi2.getText().toString()),
                            Double.parseDouble(olitilAntar1.getText().toString()), Double.parseDouble(olitilAntar2.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(Plant_Population_Calculation.this, "योग्य संख्या टाका", Toast.LENGTH_SHORT).show();
                }
            }
        }


        else if(sp.getYes().equals("yes")) {
            // Seed mode ignores spacing, so the fields are hidden here as well. The plant-type
            // listener shows them again when the other group is chosen.
            olitilAntar1.setVisibility(View.GONE);
            olitilAntar2.setVisibility(View.GONE);

            // Seed mode needs only the four side lengths; the per-kilo and per-acre rates come
            // from the selected crop.
            if (plantLambi1.getText().toString().isEmpty()) {
                plantLambi1.setError("एका बाजुच्या प्लॉटची लांबी (फूट) टाका");
            } else if (plantLambi2.getText().toString().isEmpty()) {
                plantLambi2.setError("दुसऱ्या बाजूच्या प्लॉटची लांबी (फूट) टाका");
            } else if (plantRundi1.getText().toString().isEmpty()) {
                plantRundi1.setError("एका बाजूच्या प्लॉटची रुंदी(फूट) टाका");
            } else if (plantRundi2.getText().toString().isEmpty()) {
                plantRundi2.setError("दुसऱ्या बाजूच्या प्लॉटची रुंदी (फूट) टाका");
            }

            else if(plantRundi2.getText().toString().isEmpty()){
                plantRundi2.setError("दुसऱ्या बाजूच्या प्लॉटची रुंदी (फूट) टाका");
            }  else {
                try {
                    // The per-kilo price comes before the per-acre rate, matching
                    // showSeedCostResult's parameters.
                    showSeedCostResult(Double.parseDouble(pricePerKilo.toString()),Double.parseDouble(pricePerEkar.toString()),Double.parseDouble(plantLambi1.getText().toString()), Double.parseDouble(plantLambi2.getText().toString()),
                            Double.parseDouble(plantRundi1.getText().toString()), Double.parseDouble(plantRundi2.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(Plant_Population_Calculation.this, "योग्य संख्या टाका", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Acre mode. Same check order as calculateLengthWidth, but the plot size is the single
     * platEker value.
     */
    void calculateArea(){
        if(spinner_plant_type.getSelectedItem().toString().equals("पिक निवडा")){
            Toast.makeText(Plant_Population_Calculation.this, "पिक निवडा", Toast.LENGTH_SHORT).show();

        } else if(sp.getYes().equals("error1")){
            Toast.makeText(Plant_Population_Calculation.this, "नगदी पिके निवडा", Toast.LENGTH_SHORT).show();
        } else if(sp.getYes().equals("error2")){
            Toast.makeText(Plant_Population_Calculation.this, "कडधान्य निवडा", Toast.LENGTH_SHORT).show();
        }
        else if(sp.getYes().equals("no")) {
            // Plant-count mode needs the acreage and both spacings, flagged one at a time like the
            // length/width fields.
            if (platEker.getText().toString().isEmpty()) {
                platEker.setError("क्षेत्र (एकर) टाका");
            } else if (olitilAntar1.getText().toString().isEmpty()) {
                olitilAntar1.setError("दोन ओळीतील अंतर ( फूट) टाका");
            } else if (olitilAntar2.getText().toString().isEmpty()) {
                olitilAntar2.setError("दोन पिकातील अंतर (फूट) टाका");
            } else {
                try {
                    // Acreage is passed first and price second, matching showAreaResult's (area,
                    // price, spacing, spacing) order.
                    showAreaResult(Double.parseDouble(platEker.getText().toString()), Double.parseDouble(nagadiPrice.toString()),
                            Double.parseDouble(olitilAntar1.getText().toString()), Double.parseDouble(olitilAntar2.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(Plant_Population_Calculation.this, "योग्य संख्या टाका", Toast.LENGTH_SHORT).show();
                }
            }
        }

        else if(sp.getYes().equals("yes")) {
            // Hidden for the same reason as in calculateLengthWidth: the seed path reads no
            // spacing.
            olitilAntar1.setVisibility(View.GONE);
            olitilAntar2.setVisibility(View.GONE);

            // Seed mode needs only the acreage.
            if (platEker.getText().toString().isEmpty()) {
                platEker.setError("क्षेत्र (एकर) टाका");
            }  else {
                try {
                    // Per-kilo price, per-acre rate, then acreage, as showSeedCostAreaResult
                    // expects.
                    showSeedCostAreaResult(Double.parseDouble(pricePerKilo.toString()),Double.parseDouble(pricePerEkar.toString()),Double.parseDouble(platEker.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(Plant_Population_Calculation.this, "योग्य संख्या टाका", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Plant count from average sides. Example: sides 100 and 120 average to 110, and sides 90 and
     * 110 average to 100, giving 11000 sq ft, shown as 10.1 guntha (11000/1089 is 10.101).
     * Spacings 3 and 2 give 11000/6 = 1833.33 plants, and a price of 2 gives 3666.67.
     */
    void showLengthWidthResult(double price, double lambi1, double lambi2, double rundi1, double rundi2,double antar1, double antar2 ){
        // average length and width
        double wd1 = rundi1+rundi2;
        // Averaging each pair of opposite sides treats the plot as a rectangle of the mean length
        // and mean width.
        double avgRundi = (wd1/2);

        double lg1 = lambi1+lambi2;
        double avgLambi = (lg1/2);


        // area in guntha (1089 sq. ft. each), rounded to two decimals
        double avgArea = (avgLambi*avgRundi)/1089;
        // Math.round(x * 100) / 100 keeps two decimals for display. The plant count below uses the
        // unrounded square feet, not this value.
        double area = (double) Math.round(avgArea * 100d) / 100d;


        // area in square feet
        double lie3 = (avgLambi*avgRundi);

        // number of plants based on area, row gap and plant gap
        double totalPlant = (lie3/(antar1 * antar2));
        // Rounded for display only. A spacing of zero makes the count infinite, and Math.round
        // clamps that to Long.MAX_VALUE, so a very large number is shown instead of an error.
        double totalPlants = (double) Math.round(totalPlant * 100d) / 100d;


        // total cost
        double lie4 = (totalPlant * price);
        // Cost multiplies the unrounded count, so it can differ in the last cent from the shown
        // count times price. For example, 1833.333... times 2 rounds to 3666.67, while 1833.33
        // times 2 is 3666.66.
        double cost = (double) Math.round(lie4 * 100d) / 100d;


        // The summary line shows area and both averages. The averages are not rounded, so sides
        // 101 and 100 show 100.5.
        TextView tv = dialog.findViewById(R.id.tv);
        tv.setText("क्षेत्र (गुंठा) : " + area + "\n\n" + "सरासरी लांबी (फुट): " + avgLambi + "\n\n" + "सरासरी रुंदी (फुट) : " + avgRundi);


        // These three label/value rows are shared by all four result methods. Each method writes
        // its own labels, so no text from an earlier calculation remains.
        TextView t1 = dialog.findViewById(R.id.tv_ekunropanchisankhya_desc);
        TextView tv1 = dialog.findViewById(R.id.tv_ekunropanchisankhya_rate);
        TextView t2 = dialog.findViewById(R.id.tv_ropvatiketil_desc);
        TextView tv2 = dialog.findViewById(R.id.tv_ropvatiketil_rate);
        TextView t3 = dialog.findViewById(R.id.tv_ekunsankhya_desc);
        TextView tv3 = dialog.findViewById(R.id.tv_ekunsankhya_rate);

        t1.setText("एकूण रोपांची संख्या");
        tv1.setText(totalPlants+"");
        t2.setText("रोपवाटीकेतील दर (रू.)");
        tv2.setText(price+"");
        t3.setText("अंदाजे एकूण किंमत (रू.)");
        tv3.setText(cost+"");


        // Values reach the HTML dialog as Double.toString text, which switches to E notation from
        // ten million upward, for example 1.0E7.
        showLengthWidthDialog(area+"", avgLambi+"", avgRundi+"", totalPlants+"", price+"", cost+"");

        // setOnClickListener replaces the previous listener, so repeated Submits still leave one
        // listener, which hides the shared dialog.
        Button button = dialog.findViewById(R.id.calculate);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hide();


            }
        });
    }
    /**
     * Plant count from acreage. Example: 1 acre gives about 43668.12 sq ft, spacings 3 and 2 give
     * 7278.02 plants, and a price of 2 gives 14556.04.
     */
    void showAreaResult(double area, double price, double olitilantar, double ropatilantar)
    {
        // The acreage is rounded to two decimals before use, so 1.234 acres is both computed and
        // shown as 1.23.
        double ar = (double) Math.round(area * 100d) / 100d;

        // area converted from acres to square feet
        double totalnumberofseeds = (ar/2.29e-05);
        // Divides the square feet by the ground per plant, the product of the two spacings. A zero
        // spacing gives an infinite count, as in showLengthWidthResult.
        double totalseeds = (totalnumberofseeds/(olitilantar*ropatilantar));
        double lie = (double) Math.round(totalseeds * 100d) / 100d;
        // Cost uses the unrounded count, as in showLengthWidthResult, then is rounded on the next
        // line.
        double lie1 = (totalseeds * price);
        double lie2 = (double) Math.round(lie1 * 100d) / 100d;



        // Acre mode has no sides to report, so the summary line carries only the rounded acreage.
        TextView tv = dialog.findViewById(R.id.tv);
        tv.setText("क्षेत्र (एकर) : " + ar);


        TextView t1 = dialog.findViewById(R.id.tv_ekunropanchisankhya_desc);
        TextView tv1 = dialog.findViewById(R.id.tv_ekunropanchisankhya_rate);
        TextView t2 = dialog.findViewById(R.id.tv_ropvatiketil_desc);
        TextView tv2 = dialog.findViewById(R.id.tv_ropvatiketil_rate);
        TextView t3 = dialog.findViewById(R.id.tv_ekunsankhya_desc);
        TextView tv3 = dialog.findViewById(R.id.tv_ekunsankhya_rate);

        t1.setText("एकूण रोपांची संख्या");
        tv1.setText(lie+"");
        t2.setText("रोपवाटीकेतील दर (रू.)");
        tv2.setText(price+"");
        t3.setText("अंदाजे एकूण किंमत (रू.)");
        tv3.setText(lie2+"");


        // The same four figures, as text, for the HTML table.
        showAreaDialog(ar+"", lie+"", price+"", lie2+"");


        Button button = dialog.findViewById(R.id.calculate);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hide();
            }
        });
    }
    /**
     * Seed weight from average sides. Example: average length 110 and width 100 give 11000 sq ft,
     * or 10.1 guntha. A rate of 20 kg per acre gives 10.1 × 20 / 40 = 5.05 kg, and 60 per kilo
     * gives 303.0.
     */
    void showSeedCostResult(double priceperkilo, double rateperekar, double lambi1, double lambi2, double rundi1, double rundi2){
        // average length and width
        double wd1 = rundi1 + rundi2;
        double avgrundi = (wd1/2);

        double lg = lambi1+lambi2;
        double avglambi = (lg/2);

        // Square feet of the mean rectangle, as in showLengthWidthResult.
        double totalarea = avgrundi * avglambi;
        double totalareainguntha = (totalarea/1089);
        // Unlike the plant-count path, the seed weight is computed from this rounded guntha value,
        // so it agrees with the area shown.
        double lie = (double) Math.round(totalareainguntha * 100d) / 100d;

        // rate is per acre, 40 guntha make an acre
        double tbk = (lie * rateperekar);
        double tbkg = (tbk/40);
        // The seed weight is rounded to two decimals and used both for display and for the cost.
        double requiredbiyanekilo = (double) Math.round(tbkg * 100d) / 100d;


        // Cost uses the rounded kilos, so it equals the shown kilos times the shown price before
        // its own rounding.
        double tbc = (requiredbiyanekilo * priceperkilo);
        double requiredbiyanecost = (double) Math.round(tbc * 100d) / 100d;


        TextView t1 = dialog.findViewById(R.id.tv_ekunropanchisankhya_desc);
        TextView tv1 = dialog.findViewById(R.id.tv_ekunropanchisankhya_rate);
        TextView t2 = dialog.findViewById(R.id.tv_ropvatiketil_desc);
        TextView tv2 = dialog.findViewById(R.id.tv_ropvatiketil_rate);
        TextView t3 = dialog.findViewById(R.id.tv_ekunsankhya_desc);
        TextView tv3 = dialog.findViewById(R.id.tv_ekunsankhya_rate);

        t1.setText("बियाणे दर(रू.)/ किलो");
        tv1.setText(priceperkilo+"");
        t2.setText("बियाणे किलो");
        tv2.setText(requiredbiyanekilo+"");
        t3.setText("अंदाजे एकूण रक्कम (रू.)");
        tv3.setText(requiredbiyanecost+"");



        // This summary adds the per-acre rate to the area and the two averages.
        TextView tv = dialog.findViewById(R.id.tv);
        tv.setText("क्षेत्र (गुंठा) : " + lie + "\n\n" + "सरासरी लांबी(फुट) : " + avglambi + "\n\n" + "सरासरी रुंदी(फुट) : " + avgrundi + "\n\n" + "बियाणे कि/ एकर : " + rateperekar);

        // The HTML table receives the per-kilo price, kilos and total cost in that argument order.
        showLengthWidthSeedDialog(lie+"", avglambi+"", avgrundi+"", priceperkilo+"", requiredbiyanekilo+"", requiredbiyanecost+"");

        Button button = dialog.findViewById(R.id.calculate);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hide();
            }
        });
    }
    /**
     * Seed weight straight from acreage. Example: 1.5 acres at 20 kg per acre is 30.0 kg, and 60
     * per kilo gives 1800.0.
     */
    void showSeedCostAreaResult(double priceperkilo, double rateperekar, double acre){
        // The acreage is rounded to two decimals first, as in showAreaResult.
        double ace = (double) Math.round(acre * 100d) / 100d;
        double tebk = (ace * rateperekar);
        double requiredbiyanekilo = (double) Math.round(tebk * 100d) / 100d;
        // Cost uses the rounded kilos, as in showSeedCostResult.
        double tebc = (requiredbiyanekilo * priceperkilo);
        double requiredbiyanecost = (double) Math.round(tebc * 100d) / 100d;

        TextView t1 = dialog.findViewById(R.id.tv_ekunropanchisankhya_desc);
        TextView tv1 = dialog.findViewById(R.id.tv_ekunropanchisankhya_rate);
        TextView t2 = dialog.findViewById(R.id.tv_ropvatiketil_desc);
        TextView tv2 = dialog.findViewById(R.id.tv_ropvatiketil_rate);
        TextView t3 = dialog.findViewById(R.id.tv_ekunsankhya_desc);
        TextView tv3 = dialog.findViewById(R.id.tv_ekunsankhya_rate);

        t1.setText("बियाणे दर(रू.)/ किलो");
        tv1.setText(priceperkilo+"");
        t2.setText("बियाणे किलो");
        tv2.setText(requiredbiyanekilo+"");
        t3.setText("अंदाजे एकूण रक्कम (रू.)");
        tv3.setText(requiredbiyanecost+"");

        TextView tv = dialog.findViewById(R.id.tv);
        // The summary shows the acreage and the per-acre rate.
        tv.setText("क्षेत्र (एकर) : " + ace + "\n\n" + "बियाणे कि/ एकर : " + rateperekar);


        // Passes acreage, per-kilo price, kilos and cost to the HTML dialog.
        showAreaSeedDialog(ace+"", priceperkilo+"", requiredbiyanekilo+"", requiredbiyanecost+"");

        Button button = dialog.findViewById(R.id.calculate);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.hide();
            }
        });
    }

    /**
     * Refills both crop lists from the server. The field lists are cleared and new adapters are
     * built over them at once, then the asynchronous response fills them. The caller attaches the
     * adapters right after this returns.
     */
    public void loadPlantData() {
        // Clearing first keeps a reload from appending a second copy of every crop and keeps each
        // name list the same length as its price lists.
        nagadi.clear();
        nagadi_price.clear();
        kaddhanye.clear();
        kaddhanye_rate_perekar.clear();
        kaddhanye_rate_perkilo.clear();

        // ArrayAdapter keeps the given list as its data, so the later addAll plus
        // notifyDataSetChanged is what puts rows into the spinners.
        adapter1 = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_layout, R.id.txt, nagadi);
        adapter2 = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_layout, R.id.txt, kaddhanye);

        // A new client is made for each load.
        AsyncHttpClient client = new AsyncHttpClient();

        // The request carries no query parameters.
        RequestParams params = new RequestParams();

        // Shown before the request starts; both callbacks dismiss it, and onSuccess does so only
        // after the lists are updated.
        pd.show();
        // The base address comes from the url1 string resource.
        client.get(getResources().getString(R.string.url1) + "/getPlantPopulationCalculations", params, new AsyncHttpResponseHandler() {

            // Working lists for one response. They are filled completely before anything is copied
            // into the activity's lists.
            ArrayList<String> nagadi_temp,nagadi_price_temp,kaddhanye_temp,kaddhanye_rate_perkilo_temp,kaddhanye_rate_perekar_temp;
            @Override
            public void onSuccess(int i, Header[] headers, byte[] response) {
                nagadi_temp = new ArrayList<>();
                nagadi_price_temp = new ArrayList<>();
                kaddhanye_temp = new ArrayList<>();
                kaddhanye_rate_perkilo_temp = new ArrayList<>();
                kaddhanye_rate_perekar_temp = new ArrayList<>();

                // The body is decoded with the handler's charset. str stays null if there is no
                // body or the charset is unsupported.
                String str = null;
                if (response != null) {
                    try {
                        str = new String(response, getCharset());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // Prints the raw body to standard output, which Android sends to logcat.
                System.out.println(str);


                try {
                    // Heading rows go in before parsing, so index 0 is the heading in every list
                    // even when parsing fails. The price lists get the text "price" there to stay
                    // aligned with the names.
                    nagadi_temp.add("भाजीपाला / फळे / नगदी पिके");
                    nagadi_price_temp.add("price");
                    kaddhanye_temp.add("तृणधान्य / कडधान्य पिके");
                    kaddhanye_rate_perkilo_temp.add("price");
                    kaddhanye_rate_perekar_temp.add("price");

                    // The expected body is a JSON array whose element 0 holds the
                    // Plant_Population_Nagadi_Pike array and whose element 1 holds the
                    // Plant_Population_Kaddhanye array.
                    JSONArray array = new JSONArray(str);
                    // Nagadi Pike list
                    JSONObject object1 = array.getJSONObject(0);
                    JSONArray plant_population_nagadi_pike_array = object1.getJSONArray("Plant_Population_Nagadi_Pike");
                    // Each entry adds its Name and its Price. A missing key throws JSONException,
                    // which ends all parsing, including the second list.
                    for (int j = 0; j < plant_population_nagadi_pike_array.length(); j++) {
                        JSONObject nagadi_pike = plant_population_nagadi_pike_array.getJSONObject(j);
                        nagadi_temp.add(nagadi_pike.getString("Name"));
                        nagadi_price_temp.add(nagadi_pike.getString("Price"));
                    }

                    // Kaddhanya list
                    JSONObject object2 = array.getJSONObject(1);
                    JSONArray plant_population_kaddhanye_array = object2.getJSONArray("Plant_Population_Kaddhanye");
                    // Each entry adds its Name, PricePerKilo and PricePerEaker to the three
                    // kaddhanye lists, keeping them at equal length.
                    for (int j = 0; j < plant_population_kaddhanye_array.length(); j++) {
                        JSONObject kaddhanye_pike = plant_population_kaddhanye_array.getJSONObject(j);
                        kaddhanye_temp.add(kaddhanye_pike.getString("Name"));
                        kaddhanye_rate_perkilo_temp.add(kaddhanye_pike.getString("PricePerKilo"));
                        kaddhanye_rate_perekar_temp.add(kaddhanye_pike.getString("PricePerEaker"));

                    }


                } catch (JSONException e) {
                    // The error is only printed. The rows parsed so far, including the heading
                    // rows, are still copied below, and pd is still dismissed.
                    e.printStackTrace();
                }

                // Filling the adapter-backed lists and then notifying updates the spinners in
                // place.
                nagadi.addAll(nagadi_temp);
                nagadi_price.addAll(nagadi_price_temp);
                adapter1.notifyDataSetChanged(); // adapter of the nagadi spinner

                kaddhanye.addAll(kaddhanye_temp);
                kaddhanye_rate_perkilo.addAll(kaddhanye_rate_perkilo_temp);
                kaddhanye_rate_perekar.addAll(kaddhanye_rate_perekar_temp);
                adapter2.notifyDataSetChanged(); // adapter of the kaddhanye spinner

                pd.dismiss();
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] errorResponse, Throwable e) {
                // Dismisses the progress dialog and picks a toast by HTTP status: 404 and 500 get
                // their own messages, and any other status gets the connection message. The lists
                // stay empty, as loadPlantData cleared them.
                pd.dismiss();
                if (i == 404) {
                    Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                } else if (i == 500) {
                    Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Most common Error: Device might not be connected to Internet",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Opens a new styled dialog on each call, holding a WebView page with the area, the two
     * averages and a table of plant count, nursery price and total cost. Arguments are pasted into
     * the markup as given; callers pass only number text.
     */
    void showLengthWidthDialog(String area, String avglambi, String avgrundi, String totalcalculatedseeds, String rate, String cost){
        // Bold header paragraphs. In the body markup the width paragraph is preceded by a separate
        // bold word.
        String area1 = "    <strong>क्षेत्र (गुंठा): " +area + "</strong>";
        String avglambi1 = "    <strong>सरासरी लांबी (फुट): " + avglambi + "</strong>";
        String avgrundi1 = "    <strong>रुंदी (फुट): " + avgrundi + "</strong>";

        // A separate dialog from the shared result dialog, created anew on each call and
        // cancelable by default.
        final Dialog alertdialog = new Dialog(this, R.style.MyDialogProgress);

        alertdialog.setContentView(R.layout.soil_dialog_html);

        // JavaScript is enabled so the page's load handler runs; that handler only sets the height
        // of elements with the ui-accordion-content class.
        WebView view = (WebView) alertdialog.findViewById(R.id.webview);
        view.getSettings().setJavaScriptEnabled(true);
        // Page layout: inline CSS, a load script, the three header paragraphs, then a table with a
        // heading row and three value rows.
        String summary = "<!doctype html><html lang=\"en\"><head>" +
                "    <meta charset=\"utf-8\">" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "    <style>" +
                "    body{        font-family: \"Trebuchet MS\", sans-serif;                background:#f9e5be;" +
                "    }" +
                "    .demoHeaders {" +
                "        margin-top: 2em;" +
                "    }" +
                "    #dialog-link {" +
                "        padding: .4em 1em .4em 20px;" +
                "        text-decoration: none;" +
                "        position: relative;" +
                "    }" +
                "    #dialog-link span.ui-icon {" +
                "        margin: 0 5px 0 0;" +
                "        position: absolute;" +
                "        left: .2em;" +
                "        top: 50%;" +
                "        margin-top: -8px;" +
                "    }" +
                "    #icons {" +
                "        margin: 0;" +
                "        padding: 0;" +
                "    }" +
                "    #icons li {" +
                "        margin: 2px;" +
                "        position: relative;" +
                "        padding: 4px 0;" +
                "        cursor: pointer;" +
                "        float: left;" +
                "        list-style: none;" +
                "    }" +
                "    #icons span.ui-icon {" +
                "        float: left;" +
                "        margin: 0 4px;" +
                "    }" +
                "    .fakewindowcontain .ui-widget-overlay {" +
                "        position: absolute;" +
                "    }" +
                "    select {" +
                "        width: 200px;" +
                "    }" +
                "table {" +
                "    border-collapse: collapse;" +
                "    border-spacing: 0;" +
                "    width: 100%;" +
                "    border: 1px solid #ddd;" +
                "}" +
                ".ui-accordion .ui-accordion-content {" +
                "    padding: 0px;" +
                "    border-top: 0;" +
                "    overflow: auto;" +
                "}" +
                "tr:nth-child(even){background-color: #f2f2f2}" +
                ".ui-state-default, .ui-widget-content .ui-state-default, .ui-widget-header .ui-state-default, .ui-button, html .ui-button.ui-state-disabled:hover, html .ui-button.ui-state-disabled:active {" +
                "    border: 2px solid black; " +
                "    color: black; " +
                "        margin:20px;" +
                "    background: green; /* For browsers that do not support gradients */" +
                "    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */" +
                "    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */" +
                "    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */" +
                "    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/" +
                "}" +
                ".ui-state-active, .ui-widget-content .ui-state-active, .ui-widget-header .ui-state-active, a.ui-button:active, .ui-button:active, .ui-button.ui-state-active:hover {" +
                "    border: 1px solid #e9e9e9;" +
                "    background: green; /* For browsers that do not support gradients */" +
                "    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */" +
                "    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */" +
                "    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */" +
                "    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/" +
                "}" +
                "#grad1 {" +
                "    height: 200px;" +
                "}" +
                "tr:nth-child(2n) {" +
                "    background-color: #efefff;" +
                "}" +
                "th {" +
                "    background-color: #90ccf2;" +
                "    border: solid 1px #efad28;" +
                "}" +
                "th, td {" +
                "    border: solid 1px #efad28;" +
                "}" +
                "div{padding:0dp;}" +
                "    </style>" +
                "    <script type=\"text/javascript\">" +
                "    window.addEventListener('load', function() {" +
                "        var els = document.querySelectorAll(\".ui-accordion-content\");" +
                "        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }});" +


                "    </script></head><body><p>"

                +area1+"</p><p>"+avglambi1+"</p><p>"
                +"    <strong>सरासरी</strong>"+avgrundi1+"</p><table border=\"1\" cellspacing=\"0\" cellpadding=\"0\" >"
                +"    <tbody>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>"
                +"                    <strong>तपशील </strong>"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"
                +"                    <strong>रक्कम (रु.)</strong>"
                +"                </p>"
                +"            </td>"
                +"        </tr>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>क्षेत्रासाठी लागणाऱ्या एकूण रोपांची संख्या"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"+  totalcalculatedseeds +
                "                </p>"
                +"            </td>"
                +"        </tr>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>"
                +"                    रोपवाटीकेतील दर"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"+  rate +
                "                </p>"
                +"            </td>"
                +"        </tr>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>"
                +"                    एकूण रोपांसाठी येणारा अंदाजे खर्च"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"+  cost +
                "                </p>"
                +"            </td>"
                +"        </tr>"
                +"    </tbody>"
                +"</table>"
                +"</body></html>";
        // The page is passed as a string with no base URL; nothing in it loads external resources.
        view.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);
        alertdialog.show();
    }
    /**
     * Seed variant of showLengthWidthDialog, with the same header paragraphs. Its table rows are
     * required kilos, price for one kilo and total cost, and the table is left-aligned and 379
     * pixels wide.
     */
    void showLengthWidthSeedDialog(String area, String avglambi, String avgrundi, String pkilo, String reqbiyanekilo, String pcost){
        String area1 = "    <strong>क्षेत्र (गुंठा): " +area + "</strong>";
        String avglambi1 = "    <strong>सरासरी लांबी (फुट): " + avglambi + "</strong>";
        String avgrundi1 = "    <strong>रुंदी (फुट): " + avgrundi + "</strong>";

        final Dialog alertdialog = new Dialog(this, R.style.MyDialogProgress);

        alertdialog.setContentView(R.layout.soil_dialog_html);

        WebView view = (WebView) alertdialog.findViewById(R.id.webview);
        view.getSettings().setJavaScriptEnabled(true);
        // Same CSS and script as showLengthWidthDialog; only the table attributes and row contents
        // differ.
        String summary = "<!doctype html><html lang=\"en\"><head>" +
                "    <meta charset=\"utf-8\">" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "    <style>" +
                "    body{        font-family: \"Trebuchet MS\", sans-serif;                background:#f9e5be;" +
                "    }" +
                "    .demoHeaders {" +
                "        margin-top: 2em;" +
                "    }" +
                "    #dialog-link {" +
                "        padding: .4em 1em .4em 20px;" +
                "        text-decoration: none;" +
                "        position: relative;" +
                "    }" +
                "    #dialog-link span.ui-icon {" +
                "        margin: 0 5px 0 0;" +
                "        position: absolute;" +
                "        left: .2em;" +
                "        top: 50%;" +
                "        margin-top: -8px;" +
                "    }" +
                "    #icons {" +
                "        margin: 0;" +
                "        padding: 0;" +
                "    }" +
                "    #icons li {" +
                "        margin: 2px;" +
                "        position: relative;" +
                "        padding: 4px 0;" +
                "        cursor: pointer;" +
                "        float: left;" +
                "        list-style: none;" +
                "    }" +
                "    #icons span.ui-icon {" +
                "        float: left;" +
                "        margin: 0 4px;" +
                "    }" +
                "    .fakewindowcontain .ui-widget-overlay {" +
                "        position: absolute;" +
                "    }" +
                "    select {" +
                "        width: 200px;" +
                "    }" +
                "table {" +
                "    border-collapse: collapse;" +
                "    border-spacing: 0;" +
                "    width: 100%;" +
                "    border: 1px solid #ddd;" +
                "}" +
                ".ui-accordion .ui-accordion-content {" +
                "    padding: 0px;" +
                "    border-top: 0;" +
                "    overflow: auto;" +
                "}" +
                "tr:nth-child(even){background-color: #f2f2f2}" +
                ".ui-state-default, .ui-widget-content .ui-state-default, .ui-widget-header .ui-state-default, .ui-button, html .ui-button.ui-state-disabled:hover, html .ui-button.ui-state-disabled:active {" +
                "    border: 2px solid black; " +
                "    color: black; " +
                "        margin:20px;" +
                "    background: green; /* For browsers that do not support gradients */" +
                "    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */" +
                "    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */" +
                "    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */" +
                "    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/" +
                "}" +
                ".ui-state-active, .ui-widget-content .ui-state-active, .ui-widget-header .ui-state-active, a.ui-button:active, .ui-button:active, .ui-button.ui-state-active:hover {" +
                "    border: 1px solid #e9e9e9;" +
                "    background: green; /* For browsers that do not support gradients */" +
                "    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */" +
                "    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */" +
                "    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */" +
                "    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/" +
                "}" +
                "#grad1 {" +
                "    height: 200px;" +
                "}" +
                "tr:nth-child(2n) {" +
                "    background-color: #efefff;" +
                "}" +
                "th {" +
                "    background-color: #90ccf2;" +
                "    border: solid 1px #efad28;" +
                "}" +
                "th, td {" +
                "    border: solid 1px #efad28;" +
                "}" +
                "div{padding:0dp;}" +
                "    </style>" +
                "    <script type=\"text/javascript\">" +
                "    window.addEventListener('load', function() {" +
                "        var els = document.querySelectorAll(\".ui-accordion-content\");" +
                "        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }});" +


                "    </script></head><body><p>"

                +area1+"</p><p>"+avglambi1+"</p><p>"
                +"    <strong>सरासरी</strong>"+avgrundi1+"</p><table border=\"1\" cellspacing=\"0\" cellpadding=\"0\" align=\"left\" width=\"379\">"
                +"    <tbody>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>"
                +"                    <strong>तपशील </strong>"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"
                +"                    <strong>रक्कम (रु.)</strong>"
                +"                </p>"
                +"            </td>"
                +"        </tr>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>क्षेत्रासाठी लागणारे बियाणे (किलो)"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"+  reqbiyanekilo +
                "                </p>"
                +"            </td>"
                +"        </tr>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>"
                +"                 1 किलो बियाणासाठी येणारा खर्च "
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"+  pkilo +
                "                </p>"
                +"            </td>"
                +"        </tr>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>"
                +"                    एकूण बियाणासाठी येणारा अंदाजे खर्च"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"+  pcost +
                "                </p>"
                +"            </td>"
                +"        </tr>"
                +"    </tbody>"
                +"</table>"
                +"</body></html>";
        view.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);
        alertdialog.show();
    }
    /**
     * Acre-mode plant dialog: one bold acreage paragraph, then the same three-row table as
     * showLengthWidthDialog.
     */
    void showAreaDialog(String area, String ekunrope, String ropratekatil, String ekuntotalrate)
    {
        String area1 = "    <strong>क्षेत्र (एकर): "+area+ "</strong>";


        // A new dialog per call, as in the other HTML dialogs.
        final Dialog alertdialog = new Dialog(this, R.style.MyDialogProgress);
        alertdialog.setContentView(R.layout.soil_dialog_html);
        WebView view = (WebView) alertdialog.findViewById(R.id.webview);
        view.getSettings().setJavaScriptEnabled(true);
        String summary = "<!doctype html><html lang=\"en\"><head>" +
                "    <meta charset=\"utf-8\">" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "    <style>" +
                "    body{        font-family: \"Trebuchet MS\", sans-serif;                background:#f9e5be;" +
                "    }" +
                "    .demoHeaders {" +
                "        margin-top: 2em;" +
                "    }" +
                "    #dialog-link {" +
                "        padding: .4em 1em .4em 20px;" +
                "        text-decoration: none;" +
                "        position: relative;" +
                "    }" +
                "    #dialog-link span.ui-icon {" +
                "        margin: 0 5px 0 0;" +
                "        position: absolute;" +
                "        left: .2em;" +
                "        top: 50%;" +
                "        margin-top: -8px;" +
                "    }" +
                "    #icons {" +
                "        margin: 0;" +
                "        padding: 0;" +
                "    }" +
                "    #icons li {" +
                "        margin: 2px;" +
                "        position: relative;" +
                "        padding: 4px 0;" +
                "        cursor: pointer;" +
                "        float: left;" +
                "        list-style: none;" +
                "    }" +
                "    #icons span.ui-icon {" +
                "        float: left;" +
                "        margin: 0 4px;" +
                "    }" +
                "    .fakewindowcontain .ui-widget-overlay {" +
                "        position: absolute;" +
                "    }" +
                "    select {" +
                "        width: 200px;" +
                "    }" +
                "table {" +
                "    border-collapse: collapse;" +
                "    border-spacing: 0;" +
                "    width: 100%;" +
                "    border: 1px solid #ddd;" +
                "}" +
                ".ui-accordion .ui-accordion-content {" +
                "    padding: 0px;" +
                "    border-top: 0;" +
                "    overflow: auto;" +
                "}" +
                "tr:nth-child(even){background-color: #f2f2f2}" +
                ".ui-state-default, .ui-widget-content .ui-state-default, .ui-widget-header .ui-state-default, .ui-button, html .ui-button.ui-state-disabled:hover, html .ui-button.ui-state-disabled:active {" +
                "    border: 2px solid black; " +
                "    color: black; " +
                "        margin:20px;" +
                "    background: green; /* For browsers that do not support gradients */" +
                "    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */" +
                "    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */" +
                "    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */" +
                "    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/" +
                "}" +
                ".ui-state-active, .ui-widget-content .ui-state-active, .ui-widget-header .ui-state-active, a.ui-button:active, .ui-button:active, .ui-button.ui-state-active:hover {" +
                "    border: 1px solid #e9e9e9;" +
                "    background: green; /* For browsers that do not support gradients */" +
                "    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */" +
                "    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */" +
                "    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */" +
                "    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/" +
                "}" +
                "#grad1 {" +
                "    height: 200px;" +
                "}" +
                "tr:nth-child(2n) {" +
                "    background-color: #efefff;" +
                "}" +
                "th {" +
                "    background-color: #90ccf2;" +
                "    border: solid 1px #efad28;" +
                "}" +
                "th, td {" +
                "    border: solid 1px #efad28;" +
                "}" +
                "div{padding:0dp;}" +
                "    </style>" +
                "    <script type=\"text/javascript\">" +
                "    window.addEventListener('load', function() {" +
                "        var els = document.querySelectorAll(\".ui-accordion-content\");" +
                "        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }});" +


                "    </script></head><body><p>"

                +area1+"</p><table border=\"1\" cellspacing=\"0\" cellpadding=\"0\" >"
                +"    <tbody>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>"
                +"                    <strong>तपशील </strong>"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"
                +"                    <strong>रक्कम (रु.)</strong>"
                +"                </p>"
                +"            </td>"
                +"        </tr>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>क्षेत्रासाठी लागणाऱ्या एकूण रोपांची संख्या"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"+  ekunrope +
                "                </p>"
                +"            </td>"
                +"        </tr>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>"
                +"                    रोपवाटीकेतील दर"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"+  ropratekatil +
                "                </p>"
                +"            </td>"
                +"        </tr>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>"
                +"                    एकूण रोपांसाठी येणारा अंदाजे खर्च"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"+  ekuntotalrate +
                "                </p>"
                +"            </td>"
                +"        </tr>"
                +"    </tbody>"
                +"</table>"
                +"</body></html>";
        view.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);
        alertdialog.show();
    }
    /**
     * Acre-mode seed dialog: an acreage paragraph, then rows for kilos, per-kilo price and total
     * cost, with the table laid out as in showLengthWidthSeedDialog.
     */
    void showAreaSeedDialog(String area, String pkilo, String reqbiyanekilo, String pcost){
        String area1 = "    <strong>क्षेत्र (एकर): "+area+ "</strong>";
        final Dialog alertdialog = new Dialog(this, R.style.MyDialogProgress);
        alertdialog.setContentView(R.layout.soil_dialog_html);
        WebView view = (WebView) alertdialog.findViewById(R.id.webview);
        view.getSettings().setJavaScriptEnabled(true);
        String summary = "<!doctype html><html lang=\"en\"><head>" +
                "    <meta charset=\"utf-8\">" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "    <style>" +
                "    body{        font-family: \"Trebuchet MS\", sans-serif;                background:#f9e5be;" +
                "    }" +
                "    .demoHeaders {" +
                "        margin-top: 2em;" +
                "    }" +
                "    #dialog-link {" +
                "        padding: .4em 1em .4em 20px;" +
                "        text-decoration: none;" +
                "        position: relative;" +
                "    }" +
                "    #dialog-link span.ui-icon {" +
                "        margin: 0 5px 0 0;" +
                "        position: absolute;" +
                "        left: .2em;" +
                "        top: 50%;" +
                "        margin-top: -8px;" +
                "    }" +
                "    #icons {" +
                "        margin: 0;" +
                "        padding: 0;" +
                "    }" +
                "    #icons li {" +
                "        margin: 2px;" +
                "        position: relative;" +
                "        padding: 4px 0;" +
                "        cursor: pointer;" +
                "        float: left;" +
                "        list-style: none;" +
                "    }" +
                "    #icons span.ui-icon {" +
                "        float: left;" +
                "        margin: 0 4px;" +
                "    }" +
                "    .fakewindowcontain .ui-widget-overlay {" +
                "        position: absolute;" +
                "    }" +
                "    select {" +
                "        width: 200px;" +
                "    }" +
                "table {" +
                "    border-collapse: collapse;" +
                "    border-spacing: 0;" +
                "    width: 100%;" +
                "    border: 1px solid #ddd;" +
                "}" +
                ".ui-accordion .ui-accordion-content {" +
                "    padding: 0px;" +
                "    border-top: 0;" +
                "    overflow: auto;" +
                "}" +
                "tr:nth-child(even){background-color: #f2f2f2}" +
                ".ui-state-default, .ui-widget-content .ui-state-default, .ui-widget-header .ui-state-default, .ui-button, html .ui-button.ui-state-disabled:hover, html .ui-button.ui-state-disabled:active {" +
                "    border: 2px solid black; " +
                "    color: black; " +
                "        margin:20px;" +
                "    background: green; /* For browsers that do not support gradients */" +
                "    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */" +
                "    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */" +
                "    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */" +
                "    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/" +
                "}" +
                ".ui-state-active, .ui-widget-content .ui-state-active, .ui-widget-header .ui-state-active, a.ui-button:active, .ui-button:active, .ui-button.ui-state-active:hover {" +
                "    border: 1px solid #e9e9e9;" +
                "    background: green; /* For browsers that do not support gradients */" +
                "    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */" +
                "    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */" +
                "    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */" +
                "    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/" +
                "}" +
                "#grad1 {" +
                "    height: 200px;" +
                "}" +
                "tr:nth-child(2n) {" +
                "    background-color: #efefff;" +
                "}" +
                "th {" +
                "    background-color: #90ccf2;" +
                "    border: solid 1px #efad28;" +
                "}" +
                "th, td {" +
                "    border: solid 1px #efad28;" +
                "}" +
                "div{padding:0dp;}" +
                "    </style>" +
                "    <script type=\"text/javascript\">" +
                "    window.addEventListener('load', function() {" +
                "        var els = document.querySelectorAll(\".ui-accordion-content\");" +
                "        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }});" +


                "    </script></head><body><p>"

                +area1+"</p><table border=\"1\" cellspacing=\"0\" cellpadding=\"0\" align=\"left\" width=\"379\">"
                +"    <tbody>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>"
                +"                    <strong>तपशील </strong>"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"
                +"                    <strong>रक्कम (रु.)</strong>"
                +"                </p>"
                +"            </td>"
                +"        </tr>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>क्षेत्रासाठी लागणारे बियाणे (किलो)"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"+  reqbiyanekilo +
                "                </p>"
                +"            </td>"
                +"        </tr>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>"
                +"                 1 किलो बियाणासाठी येणारा खर्च "
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"+  pkilo +
                "                </p>"
                +"            </td>"
                +"        </tr>"
                +"        <tr>"
                +"            <td width=\"277\"  >"
                +"                <p>"
                +"                    एकूण बियाणासाठी येणारा अंदाजे खर्च"
                +"                </p>"
                +"            </td>"
                +"            <td width=\"102\"  >"
                +"                <p align=\"center\">"+  pcost +
                "                </p>"
                +"            </td>"
                +"        </tr>"
                +"    </tbody>"
                +"</table>"
                +"</body></html>";
        // Loaded and shown the same way as the other three HTML dialogs.
        view.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);
        alertdialog.show();
    }
}
