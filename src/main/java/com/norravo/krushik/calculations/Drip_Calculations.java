/*
 * Estimates what a drip irrigation set costs for one plot and shows the result as an HTML table in
 * a dialog. At start it fetches crop and irrigation lists plus fixed item prices from the server.
 * It fills the first two spinners and passes the prices to calculationPrefs. Choosing a crop
 * fetches that crop's lateral pipe rows into fourteen parallel lists, which the lateral spinner
 * reads by position. The calculate button checks the selections and four plot measurements, then
 * calls one of two compute methods. Each compute method fills shared count, rate and amount
 * fields, and a report method reads them back into the page.
 */
package com.norravo.krushik.calculations;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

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
 * Activity that keeps all state of the estimate in fields: the loaded lists, the rates and names
 * picked for the current lateral row, and the counts, rates and amounts of the last calculation.
 * The compute methods write those fields and the report methods take no arguments and read them,
 * so each report shows the figures of the compute call that opened it.
 */
public class Drip_Calculations extends AppCompatActivity {

    /**
     * cropSpinner and irrigationSpinner are bound once in onCreate to adapters over cropNames and
     * irrigationTypeNames. lateralSpinner gets a fresh adapter every time a crop is picked,
     * because loadLateralData replaces lateralAdapter before the crop listener sets it.
     */
    Spinner cropSpinner, irrigationSpinner, lateralSpinner;
    /**
     * extraAmount is bound to the plot width view, and its text is passed as the width argument of
     * both compute methods. All four fields must be non-empty before the calculate handler parses
     * them with Double.parseDouble.
     */
    EditText plotLength, extraAmount, plantSpacing, rowSpacing;//प्लॉटची लांबी, प्लॉटची रुंदी, दोन रोपातील अंतर, दोन ओळीतील अंतर
    /**
     * Position N here and position N in cropIds describe the same crop. Index 0 is the placeholder
     * label added by loadPikData, which both the crop listener and the calculate check compare
     * against.
     */
    ArrayList<String> cropNames = new ArrayList<String>();//पिक नावे
    /**
     * Holds 0 for the placeholder at index 0, then the server ids in response order. The crop
     * listener passes cropIds.get(position) to loadLateralData, which sends it as the pikid
     * request parameter.
     */
    ArrayList<Integer> cropIds = new ArrayList<Integer>();//पिक id
    /**
     * One dialog is shared by both network loads. Each load shows it before sending, and each
     * callback hides it: on success after parsing, on failure before the toast.
     */
    ProgressDialog progressDialog;
    /**
     * cropAdapter and irrigationAdapter are built once in onCreate. lateralAdapter is replaced on
     * each crop selection and wraps lateralTypeNames, so notifyDataSetChanged after the appends
     * refreshes the lateral spinner.
     */
    ArrayAdapter<String> lateralAdapter, cropAdapter, irrigationAdapter;
    /**
     * Lateral labels from the "Name" key of each row returned for the chosen crop, placed after a
     * placeholder at index 0. The lateral listener and the calculate handler both compare the
     * selected label with four fixed strings, and the single reports print it through lateralName.
     */
    ArrayList<String> lateralTypeNames = new ArrayList<String>();//लॅटरल पाईप प्रकार
    /**
     * Filled from the "Value" key and parsed as the lateral rate. Index 0 holds "temp", which is
     * never parsed because the placeholder label matches none of the four label branches.
     */
    ArrayList<String> lateralTypeValues = new ArrayList<String>();//लॅटरल पाईप प्रकार value
    /**
     * Filled from "nameflash". Like the other part lists down to basePotash, it is emptied and
     * refilled by loadLateralData, so index N describes the same server row as lateralTypeNames
     * index N.
     */
    ArrayList<String> flushValveNames = new ArrayList<String>();//फ्लश वॉल
    /**
     * Filled from "valueflash" and parsed into selectedFlushValveRate, which the calculate handler
     * passes as flushValveRate.
     */
    ArrayList<String> baseAmount = new ArrayList<String>();//फ्लश वॉल रकम
    /**
     * Filled from "nameballall"; the lateral listener copies the entry at the selected position
     * into ballValveName.
     */
    ArrayList<String> computeFertilizerCost = new ArrayList<String>();//बॉल व्हॉल
    /**
     * Filled from "valueballall" and parsed into selectedBallValveRate, which becomes
     * ballValveRate in the compute methods.
     */
    ArrayList<String> costPerAcre = new ArrayList<String>();//बॉल व्हॉल रकम
    /**
     * Filled from "nameendcap"; copied into endCapName on lateral selection.
     */
    ArrayList<String> endCapNameList = new ArrayList<String>();//एंड कॅप
    /**
     * Filled from "valueendcap" and parsed into selectedEndCapRate, the rate applied to one end
     * cap per row.
     */
    ArrayList<String> endCapValueList = new ArrayList<String>();//एंड कॅप रकम
    /**
     * Filled from "namejoiner"; copied into joinerName on lateral selection.
     */
    ArrayList<String> baseUnit = new ArrayList<String>();//जॉईनर
    /**
     * Filled from "valuejoiner" and parsed into selectedJoinerRate, multiplied by joinerCount in
     * the compute methods.
     */
    ArrayList<String> baseRate = new ArrayList<String>();//जॉईनर रकम
    /**
     * Filled from "namesubmen"; copied into submainName, which every report prints, HTML-escaped,
     * as the text of its submain row.
     */
    ArrayList<String> submainNameList = new ArrayList<String>();//सबमेन पाईप
    /**
     * Filled from "valuesubmen" and parsed into selectedSubmainRate, multiplied by submainCount.
     */
    ArrayList<String> submainValueList = new ArrayList<String>();//सबमेन पाईप रकम
    /**
     * Filled from "namegromet"; copied into grometName on lateral selection.
     */
    ArrayList<String> baseNitrogen = new ArrayList<String>();//ग्रोमेट, टेक ऑफ
    /**
     * Filled from "valuegromet" and parsed into selectedGrometRate, applied to one gromet per row.
     */
    ArrayList<String> basePotash = new ArrayList<String>();//ग्रोमेट, टेक ऑफ रकम
    /**
     * Irrigation labels from the "Name" key after a placeholder at index 0. The calculate handler
     * treats that placeholder as no selection.
     */
    ArrayList<String> irrigationTypeNames = new ArrayList<String>();//Irrigation
    /**
     * Filled from "Value", with the literal "Value" at index 0 so positions line up with
     * irrigationTypeNames. The irrigation listener copies the selected position's entry into
     * irrigationValue.
     */
    ArrayList<String> irrigationTypeValues = new ArrayList<String>();//Irrigation value
    /**
     * Assigned when a lateral label matches: 2.0 and 1.5 for the first two labels, 2.0 and 1.3 for
     * the last two.
     */
    Double lateralFactor;
    /**
     * Copied from the part-name lists at the selected lateral position. Of these, only submainName
     * and lateralName are written into reports, and only after HTML escaping.
     */
    String lateralName, flushValveName, ballValveName, endCapName, joinerName, submainName, grometName;
    /**
     * Raw value strings for the current irrigation and lateral selections, copied by their
     * listeners. lateralValue is copied before any label check, so it holds "temp" while the
     * placeholder is selected.
     */
    String irrigationValue, lateralValue;
    // rates of the selected lateral pipe type
    double selectedLateralRate, selectedFlushValveRate, selectedBallValveRate, selectedEndCapRate,
            selectedJoinerRate, selectedSubmainRate, selectedGrometRate;
    /**
     * Plot area in guntha, rounded to two decimals for display. The compute methods keep the
     * unrounded area for the PVC and fitting amounts. Example: 200 by 100 feet gives 20000 / 1089
     * = 18.365..., shown as 18.37.
     */
    double areaGuntha;
    // item quantities
    double submainCount, lateralLength, grometCount, joinerCount, endCapCount, filterCount, ballValveCount,
            flushValveCount, venturiCount, gaugeCount, reserveCount, spareCount, soilReport;
    // item rates
    double submainRate, lateralRate, grometRate, joinerRate, endCapRate, filterRate, ballValveRate,
            flushValveRate, venturiRate, gaugeRate, pvcRate, fittingRate, dripperRate;
    // item amounts
    Double submainAmount, lateralAmount, grometAmount, joinerAmount, endCapAmount, filterAmount, ballValveAmount,
            flushValveAmount, aprilQuantity, augustQuantity, pvcAmount, aprilSecondQuantity, augustSecondQuantity,
            totalAmount, taxAmount, grandTotal;
    /**
     * Holds the fixed prices parsed by loadPikData and returns them as strings, which the
     * calculate handler parses into rates. It is created in onCreate before loadPikData runs, so
     * the success callback has an object to write into.
     */
    SharedPreferancesCalculations calculationPrefs;

    /**
     * Builds the screen in this order: toolbar, progress dialog, prefs and views, then the crop
     * load, the first two adapters, the three spinner listeners and the calculate button. Nothing
     * is computed here; every cost path starts from the calculate click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drip__calculations);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow. setSupportActionBar on the line above supplies the action bar this
        // call uses.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before loadPikData, which shows it at once. It is indeterminate with an animated
        // drawable because the load reports no measurable progress.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("लोडिंग...");
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_icon_drawable_animation));
        progressDialog.setMessage("लोडिंग होत आहे...");

        calculationPrefs = new SharedPreferancesCalculations(this);
        cropSpinner = (Spinner) findViewById(R.id.spinner_pik_nivada);
        irrigationSpinner = (Spinner) findViewById(R.id.spinner_sinchanacha_prakar);
        lateralSpinner = (Spinner) findViewById(R.id.spinner_lataral);

        plotLength = (EditText) findViewById(R.id.plat_lambi);
        extraAmount = (EditText) findViewById(R.id.plat_rundi);
        plantSpacing = (EditText) findViewById(R.id.don_ropatil_antar);
        rowSpacing = (EditText) findViewById(R.id.don_olitil_antar);


        // The request is asynchronous, so its success callback runs after onCreate returns. By
        // then cropAdapter and irrigationAdapter below exist, so the callback's
        // notifyDataSetChanged calls reach them.
        loadPikData();

        // ArrayAdapter works on the list it is given, so the entries loadPikData appends to
        // cropNames and irrigationTypeNames show up once it calls notifyDataSetChanged.
        cropAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, R.id.txt, cropNames);
        irrigationAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, R.id.txt, irrigationTypeNames);

        irrigationSpinner.setAdapter(irrigationAdapter);
        cropSpinner.setAdapter(cropAdapter);


        cropSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 holds the placeholder label and is skipped, so no lateral request
                // goes out for it. Any other position starts a lateral load keyed by the id at the
                // same position in cropIds.
                if (!cropSpinner.getSelectedItem().equals("पिक निवडा")) {
                    int index = position;
                    // cropIds and cropNames were filled together with one placeholder each, so the
                    // spinner position is also the index of this crop's id. Example: position 2
                    // gives the second id from the server.
                    loadLateralData(cropIds.get(index));
                    // loadLateralData has already created a new, empty lateralAdapter before it
                    // returns. The spinner takes that adapter now and shows the rows once the
                    // response arrives and notifyDataSetChanged runs.
                    lateralSpinner.setAdapter(lateralAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Copies the rates and names for the chosen lateral row out of the parallel lists, using
        // the spinner position as the index into every list. The calculate handler later passes
        // these selected values to the compute methods.
        lateralSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lateralValue = lateralTypeValues.get(position);
                // Labels are matched by exact string equality against four fixed texts. If a
                // server label differs in any character, including spacing, no branch runs and the
                // previously selected rates and names stay in place.
                if (lateralSpinner.getSelectedItem().equals("इनलाईन लॅटरल १६ मीमी @ १.२५ फूट ४ लि./तास")) {
                    lateralFactor = 2.0;
                    // Each value list is parsed with Double.parseDouble, outside any try block, so
                    // a value that is not a number throws NumberFormatException here. The toString
                    // calls return the same String the lists already hold.
                    selectedLateralRate = Double.parseDouble(lateralTypeValues.get(position).toString());
                    selectedFlushValveRate = Double.parseDouble(baseAmount.get(position).toString());
                    selectedBallValveRate = Double.parseDouble(costPerAcre.get(position).toString());
                    selectedEndCapRate = Double.parseDouble(endCapValueList.get(position).toString());
                    selectedJoinerRate = Double.parseDouble(baseRate.get(position).toString());
                    selectedSubmainRate = Double.parseDouble(submainValueList.get(position).toString());
                    selectedGrometRate = Double.parseDouble(basePotash.get(position).toString());

                    // The names are taken from the same position as the rates, so the part names
                    // and rates come from one server row as long as the fourteen lists stay
                    // aligned.
                    lateralName = lateralTypeNames.get(position).toString();
                    flushValveName = flushValveNames.get(position).toString();
                    ballValveName = computeFertilizerCost.get(position).toString();
                    endCapName = endCapNameList.get(position).toString();
                    joinerName = baseUnit.get(position).toString();
                    submainName = submainNameList.get(position).toString();
                    grometName = baseNitrogen.get(position).toString();
                } else if (lateralSpinner.getSelectedItem().equals("इनलाईन लॅटरल २० मीमी @ १.२५ फूट ४ लि./तास")) {
                    lateralFactor = 1.5;
                    selectedLateralRate = Double.parseDouble(lateralTypeValues.get(position).toString());
                    selectedFlushValveRate = Double.parseDouble(baseAmount.get(position).toString());
                    selectedBallValveRate = Double.parseDouble(costPerAcre.get(position).toString());
                    selectedEndCapRate = Double.parseDouble(endCapValueList.get(position).toString());
                    selectedJoinerRate = Double.parseDouble(baseRate.get(position).toString());
                    selectedSubmainRate = Double.parseDouble(submainValueList.get(position).toString());
                    selectedGrometRate = Double.parseDouble(basePotash.get(position).toString());

                    lateralName = lateralTypeNames.get(position).toString();
                    flushValveName = flushValveNames.get(position).toString();
                    ballValveName = computeFertilizerCost.get(position).toString();
                    endCapName = endCapNameList.get(position).toString();
                    joinerName = baseUnit.get(position).toString();
                    submainName = submainNameList.get(position).toString();
                    grometName = baseNitrogen.get(position).toString();
                } else if (lateralSpinner.getSelectedItem().equals("ऑनलाईन लॅटरल १६ मीमी @  १४ लि./तास")) {
                    lateralFactor = 2.0;
                    selectedLateralRate = Double.parseDouble(lateralTypeValues.get(position).toString());
                    selectedFlushValveRate = Double.parseDouble(baseAmount.get(position).toString());
                    selectedBallValveRate = Double.parseDouble(costPerAcre.get(position).toString());
                    selectedEndCapRate = Double.parseDouble(endCapValueList.get(position).toString());
                    selectedJoinerRate = Double.parseDouble(baseRate.get(position).toString());
                    selectedSubmainRate = Double.parseDouble(submainValueList.get(position).toString());
                    selectedGrometRate = Double.parseDouble(basePotash.get(position).toString());

                    lateralName = lateralTypeNames.get(position).toString();
                    flushValveName = flushValveNames.get(position).toString();
                    ballValveName = computeFertilizerCost.get(position).toString();
                    endCapName = endCapNameList.get(position).toString();
                    joinerName = baseUnit.get(position).toString();
                    submainName = submainNameList.get(position).toString();
                    grometName = baseNitrogen.get(position).toString();
                } else if (lateralSpinner.getSelectedItem().equals("ऑनलाईन लॅटरल २० मीमी @ १४ लि./तास")) {
                    lateralFactor = 1.3;
                    selectedLateralRate = Double.parseDouble(lateralTypeValues.get(position).toString());
                    selectedFlushValveRate = Double.parseDouble(baseAmount.get(position).toString());
                    selectedBallValveRate = Double.parseDouble(costPerAcre.get(position).toString());
                    selectedEndCapRate = Double.parseDouble(endCapValueList.get(position).toString());
                    selectedJoinerRate = Double.parseDouble(baseRate.get(position).toString());
                    selectedSubmainRate = Double.parseDouble(submainValueList.get(position).toString());
                    selectedGrometRate = Double.parseDouble(basePotash.get(position).toString());

                    lateralName = lateralTypeNames.get(position).toString();
                    flushValveName = flushValveNames.get(position).toString();
                    ballValveName = computeFertilizerCost.get(position).toString();
                    endCapName = endCapNameList.get(position).toString();
                    joinerName = baseUnit.get(position).toString();
                    submainName = submainNameList.get(position).toString();
                    grometName = baseNitrogen.get(position).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        irrigationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the value string at the selected position, including the "Value" entry at
                // position 0 when the placeholder is selected.
                irrigationValue = irrigationTypeValues.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Button calculate = (Button) findViewById(R.id.calculate);
        // Runs the checks in a fixed order and reports only the first failure: crop, irrigation
        // type, lateral type, then length, width, row spacing and plant spacing. A failed spinner
        // check shows a toast; an empty text field gets an inline error instead.
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getSelectedItem is null while a spinner has no entries, for example before its
                // load finishes. The placeholder label also counts as no choice.
                if (cropSpinner.getSelectedItem() == null || cropSpinner.getSelectedItem().equals("पिक निवडा")) {
                    Toast.makeText(Drip_Calculations.this, "पिक निवडा", Toast.LENGTH_SHORT).show();
                } else if (irrigationSpinner.getSelectedItem() == null || irrigationSpinner.getSelectedItem().equals("सिंचन प्रकार")) {
                    Toast.makeText(Drip_Calculations.this, "सिंचन प्रकार निवडा", Toast.LENGTH_SHORT).show();
                } else if (lateralSpinner.getSelectedItem() == null || lateralSpinner.getSelectedItem().equals("लॅटरल पाईप प्रकार")) {
                    Toast.makeText(Drip_Calculations.this, "लॅटरल पाईप प्रकार निवडा", Toast.LENGTH_SHORT).show();
                } else if (plotLength.getText().toString().isEmpty()) {
                    plotLength.setError("प्लॉटची लांबी (फूट) टाका.");
                } else if (extraAmount.getText().toString().isEmpty()) {
                    extraAmount.setError("पप्लॉटची रुंदी ( फूट) टाका.");
                } else if (rowSpacing.getText().toString().isEmpty()) {
                    rowSpacing.setError("दोन ओळीतील अंतर (फूट) टाका.");
                } else if (plantSpacing.getText().toString().isEmpty()) {
                    plantSpacing.setError("दोन रोपातील अंतर (फूट) टाका.");
                } else {
                    // The lateral label selects both the method and the report. The first two
                    // labels go to computeDripCost, the last two to computeDripCostWithDrippers,
                    // and the "16" or "20" passed last picks which report method runs.
                    if (lateralSpinner.getSelectedItem().equals("इनलाईन लॅटरल १६ मीमी @ १.२५ फूट ४ लि./तास")) {
                        // The fields are parsed only after every check has passed, so an empty
                        // field never reaches Double.parseDouble.
                        double length1 = Double.parseDouble(plotLength.getText().toString());
                        double width1 = Double.parseDouble(extraAmount.getText().toString());
                        double rowGap1 = Double.parseDouble(rowSpacing.getText().toString());
                        double plantGap1 = Double.parseDouble(plantSpacing.getText().toString());
                        // Argument order matters: the prefs values go in as filterRate, pvcRate,
                        // gaugeRate, venturiRate, fittingRate and otherRate. They are read from
                        // getSandFilter, getPvc, getDabGhadyal, getVentury, getFitingCharge and
                        // getVat, in that order.
                        computeDripCost(length1, width1, rowGap1, plantGap1, selectedLateralRate, selectedFlushValveRate, selectedBallValveRate, selectedEndCapRate, selectedJoinerRate, selectedSubmainRate, selectedGrometRate, Double.parseDouble(calculationPrefs.getSandFilter().toString()),
                                Double.parseDouble(calculationPrefs.getPvc().toString()), Double.parseDouble(calculationPrefs.getDabGhadyal().toString()), Double.parseDouble(calculationPrefs.getVentury().toString()), Double.parseDouble(calculationPrefs.getFitingCharge().toString()),
                                Double.parseDouble(calculationPrefs.getVat().toString()), "16");
                    } else if (lateralSpinner.getSelectedItem().equals("इनलाईन लॅटरल २० मीमी @ १.२५ फूट ४ लि./तास")) {
                        double length2 = Double.parseDouble(plotLength.getText().toString());
                        double width2 = Double.parseDouble(extraAmount.getText().toString());
                        double rowGap2 = Double.parseDouble(rowSpacing.getText().toString());
                        double plantGap2 = Double.parseDouble(plantSpacing.getText().toString());
                        // Same prefs mapping as the first call; only the report key "20" differs.
                        computeDripCost(length2, width2, rowGap2, plantGap2, selectedLateralRate, selectedFlushValveRate, selectedBallValveRate, selectedEndCapRate, selectedJoinerRate, selectedSubmainRate, selectedGrometRate, Double.parseDouble(calculationPrefs.getSandFilter().toString()),
                                Double.parseDouble(calculationPrefs.getPvc().toString()), Double.parseDouble(calculationPrefs.getDabGhadyal().toString()), Double.parseDouble(calculationPrefs.getVentury().toString()),
                                Double.parseDouble(calculationPrefs.getFitingCharge().toString()), Double.parseDouble(calculationPrefs.getVat().toString()), "20");
                    } else if (lateralSpinner.getSelectedItem().equals("ऑनलाईन लॅटरल १६ मीमी @  १४ लि./तास")) {
                        double length1 = Double.parseDouble(plotLength.getText().toString());
                        double width1 = Double.parseDouble(extraAmount.getText().toString());
                        double rowGap1 = Double.parseDouble(rowSpacing.getText().toString());
                        double plantGap1 = Double.parseDouble(plantSpacing.getText().toString());
                        // The drippers variant takes one more rate: getDriper fills dripperRate,
                        // and PVC uses getPvc1 instead of getPvc. getSandFilter, getDabGhadyal,
                        // getVentury, getFitingCharge and getVat keep the same roles as in the
                        // inline calls.
                        computeDripCostWithDrippers(length1, width1, rowGap1, plantGap1, selectedLateralRate, selectedFlushValveRate, selectedBallValveRate, selectedEndCapRate, selectedJoinerRate, selectedSubmainRate, selectedGrometRate, Double.parseDouble(calculationPrefs.getSandFilter().toString()),
                                Double.parseDouble(calculationPrefs.getDriper().toString()), Double.parseDouble(calculationPrefs.getPvc1().toString()), Double.parseDouble(calculationPrefs.getDabGhadyal().toString()),
                                Double.parseDouble(calculationPrefs.getVentury().toString()), Double.parseDouble(calculationPrefs.getFitingCharge().toString()), Double.parseDouble(calculationPrefs.getVat().toString()), "16");
                    } else if (lateralSpinner.getSelectedItem().equals("ऑनलाईन लॅटरल २० मीमी @ १४ लि./तास")) {
                        double length2 = Double.parseDouble(plotLength.getText().toString());
                        double width2 = Double.parseDouble(extraAmount.getText().toString());
                        double rowGap2 = Double.parseDouble(rowSpacing.getText().toString());
                        double plantGap2 = Double.parseDouble(plantSpacing.getText().toString());
                        // Same prefs mapping as the previous call, with "20" as the report key.
                        computeDripCostWithDrippers(length2, width2, rowGap2, plantGap2, selectedLateralRate, selectedFlushValveRate, selectedBallValveRate, selectedEndCapRate, selectedJoinerRate, selectedSubmainRate,
                                selectedGrometRate, Double.parseDouble(calculationPrefs.getSandFilter().toString()), Double.parseDouble(calculationPrefs.getDriper().toString()),
                                Double.parseDouble(calculationPrefs.getPvc1().toString()), Double.parseDouble(calculationPrefs.getDabGhadyal().toString()), Double.parseDouble(calculationPrefs.getVentury().toString()),
                                Double.parseDouble(calculationPrefs.getFitingCharge().toString()),
                                Double.parseDouble(calculationPrefs.getVat().toString()), "20");
                    }
                }
            }
        });
    }


    /**
     * Fetches the startup data in one GET and spreads it over the crop lists, the irrigation lists
     * and calculationPrefs. The response must be a JSON array whose objects at indexes 0 to 6 each
     * hold one named array. Each object is read by index, so the server's order decides which key
     * is looked up where.
     */
    public void loadPikData() {

        // A new client is created for each call, and the params object stays empty, so the request
        // carries no query values.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Shown before the request is sent; the success and failure callbacks each hide it.
        progressDialog.show();

        // base URL comes from the string resources
        client.get(getResources().getString(R.string.url1) + "/getDripCalculations", params, new AsyncHttpResponseHandler() {

            // Scratch lists, created fresh at the start of onSuccess. Entries are built here first
            // and then appended to the activity lists with one addAll each.
            ArrayList<String> pikNames;
            ArrayList<Integer> pikIds;
            ArrayList<String> irrigationNames;
            ArrayList<String> irrigationValues;

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                irrigationValues = new ArrayList<String>();
                irrigationNames = new ArrayList<String>();
                pikNames = new ArrayList<String>();
                pikIds = new ArrayList<Integer>();

                // s stays null when the body is null or the handler's charset cannot be used.
                // getCharset comes from AsyncHttpResponseHandler.
                String s = null;
                if (response != null) {
                    try {
                        s = new String(response, getCharset());

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                System.out.println(s);

                try {
                    // The placeholder goes in with id 0 so both crop lists stay the same length.
                    // Position 0 then lines up with the label that the listener and calculate
                    // treat as no choice.
                    pikNames.add("पिक निवडा");
                    pikIds.add(0);
                    // All parsing happens inside one try. A missing key or index throws
                    // JSONException, and every step before it keeps its effect, so a failure in
                    // the irrigation part still leaves the crop list filled.
                    JSONArray responseArray = new JSONArray(s);
                    // Each entry of "Pik" supplies an integer "id" and a "PikName". For a
                    // three-crop response both crop lists end up four entries long, placeholder
                    // included.
                    JSONArray pikidJsonArray = responseArray.getJSONObject(0).getJSONArray("Pik");

                    for (int i = 0; i < pikidJsonArray.length(); i++) { //download all the data of Pik
                        JSONObject curr = pikidJsonArray.getJSONObject(i);
                        pikIds.add(curr.getInt("id"));
                        pikNames.add(curr.getString("PikName"));
                    }
                    // The entries are appended, not replacing anything. loadPikData runs once from
                    // onCreate, so the lists start empty. cropAdapter wraps cropNames, so
                    // notifyDataSetChanged is what makes the new entries appear.
                    cropIds.addAll(pikIds);
                    cropNames.addAll(pikNames);
                    cropAdapter.notifyDataSetChanged();


                    // The irrigation lists get their own placeholder pair. The literal "Value" at
                    // index 0 keeps irrigationTypeValues aligned by position with
                    // irrigationTypeNames.
                    irrigationNames.add("सिंचन प्रकार");
                    irrigationValues.add("Value");
                    // Entries supply "Name" for the spinner text and "Value" for irrigationValue.
                    JSONArray irrigationArray = responseArray.getJSONObject(1).getJSONArray("Irrigation");

                    for (int i = 0; i < irrigationArray.length(); i++) { //download all the irrigation types
                        JSONObject curr = irrigationArray.getJSONObject(i);
                        irrigationValues.add(curr.getString("Value"));
                        irrigationNames.add(curr.getString("Name"));
                    }
                    irrigationTypeValues.addAll(irrigationValues);
                    irrigationTypeNames.addAll(irrigationNames);
                    irrigationAdapter.notifyDataSetChanged();


                    // Object 2 holds "Drip_all_cal", whose first eight entries carry prices under
                    // "price". Each entry is tied to a prefs setter by its position, not by any
                    // field inside it, so reordering on the server moves prices to other report
                    // rows.
                    JSONArray dripAllArray = responseArray.getJSONObject(2).getJSONArray("Drip_all_cal");
                    JSONObject flushdata = dripAllArray.getJSONObject(0);
                    // Entry 0: its "flashwall" text goes to setPvcName and its price to setPvc.
                    // The inline calculate calls read that price back as pvcRate.
                    calculationPrefs.setPvcName(flushdata.getString("flashwall"));
                    calculationPrefs.setPvc(flushdata.getString("price"));


                    JSONObject ballvalvedata = dripAllArray.getJSONObject(1);
                    // Entry 1 feeds setDabGhadyalName and setDabGhadyal. The calculate handler
                    // reads getDabGhadyal as gaugeRate for all four lateral labels.
                    calculationPrefs.setDabGhadyalName(ballvalvedata.getString("flashwall"));
                    calculationPrefs.setDabGhadyal(ballvalvedata.getString("price"));


                    JSONObject endcapdata =dripAllArray.getJSONObject(2);
                    // Entry 2 feeds setVenturyName and setVentury; getVentury becomes venturiRate,
                    // the rate of the single venturi row.
                    calculationPrefs.setVenturyName(endcapdata.getString("flashwall"));
                    calculationPrefs.setVentury(endcapdata.getString("price"));

                    JSONObject joinerdata =dripAllArray.getJSONObject(3);
                    // Entry 3 feeds setFitingChargeName and setFitingCharge. getFitingCharge
                    // becomes fittingRate, whose amount is left out of the tax base.
                    calculationPrefs.setFitingChargeName(joinerdata.getString("flashwall"));
                    calculationPrefs.setFitingCharge(joinerdata.getString("price"));

                    JSONObject submendata =dripAllArray.getJSONObject(4);
                    // Entries 4 to 7 store only the price. Entry 4 goes to setVat and is read back
                    // through getVat as the last rate argument of both compute methods.
                    calculationPrefs.setVat(submendata.getString("price"));

                    JSONObject grometdata=dripAllArray.getJSONObject(5);
                    // Entry 5 is read back through getSandFilter as filterRate, the rate of the
                    // single filter row in every report.
                    calculationPrefs.setSandFilter(grometdata.getString("price"));

                    JSONObject takeoffdata=dripAllArray.getJSONObject(6);
                    // Entry 6 is read back through getPvc1 as pvcRate in the two calls that use
                    // drippers.
                    calculationPrefs.setPvc1(takeoffdata.getString("price"));

                    JSONObject manholedata =dripAllArray.getJSONObject(7);
                    // Entry 7 is read back through getDriper as dripperRate, which
                    // computeDripCostWithDrippers multiplies by the dripper count.
                    calculationPrefs.setDriper(manholedata.getString("price"));


                    // These lookups need object 3 to hold at least two sand filter entries and
                    // object 4 at least three screen filter entries. If either is shorter,
                    // getJSONObject throws and the parsing after it is skipped.
                    JSONArray dripSandFilter = responseArray.getJSONObject(3).getJSONArray("Drip_Sand_Filter");
                    JSONObject dripSand2 = dripSandFilter.getJSONObject(1);

                    JSONArray dripScreenFilter=responseArray.getJSONObject(4).getJSONArray("Drip_Screen_Filter");
                    JSONObject dripScreen3 = dripScreenFilter.getJSONObject(2);


                    // Entry 0 of object 5 stores "rate_of_pipe" and "submen_feet" through
                    // setRateOfPipe and setSubmenFeet.
                    JSONArray submenpipe=responseArray.getJSONObject(5).getJSONArray("Drip_submen_pipe");
                    JSONObject submendata6 = submenpipe.getJSONObject(0);
                    calculationPrefs.setRateOfPipe(submendata6.getString("rate_of_pipe"));
                    calculationPrefs.setSubmenFeet(submendata6.getString("submen_feet"));

                    JSONArray drpiktolitaral=responseArray.getJSONObject(6).getJSONArray("DripPiktoLataral");
                    for (int i = 0; i < drpiktolitaral.length(); i++) {
                    }


                } catch (JSONException e) {
                    // A parse failure is printed and swallowed. The dialog is still hidden below,
                    // and whatever was appended before the failure stays in the lists.
                    e.printStackTrace();
                }
                // hide runs after the try block on every success path, whether parsing finished or
                // not.
                progressDialog.hide();
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                progressDialog.hide();
                // The dialog is hidden first, then a toast is chosen by status code: 404 and 500
                // get their own messages, and any other code gets the connectivity message.
                if (statusCode == 404) {
                    Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                } else if (statusCode == 500) {
                    Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Most common Error: Device might not be connected to Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Replaces the lateral rows for one crop. It empties all fourteen parallel lists at once,
     * binds a new adapter to the emptied name list, requests the rows for pikId, and appends them
     * in the success callback. Because every list is emptied and refilled together, position N in
     * any of them refers to the same row.
     */
    public void loadLateralData(int pikId) {
        lateralTypeNames.clear();
        lateralTypeValues.clear();
        // the part lists are read by the lateral spinner position, so they restart together with it
        flushValveNames.clear();
        baseAmount.clear();
        computeFertilizerCost.clear();
        costPerAcre.clear();
        endCapNameList.clear();
        endCapValueList.clear();
        baseUnit.clear();
        baseRate.clear();
        submainNameList.clear();
        submainValueList.clear();
        baseNitrogen.clear();
        basePotash.clear();
        // A new adapter is made on every call, before the request, so the crop listener can hand
        // it to lateralSpinner as soon as this method returns. It is built with the application
        // context, not the activity.
        lateralAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_layout, R.id.txt, lateralTypeNames);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The crop id is sent as the string parameter "pikid"; for example, id 7 sends pikid=7.
        params.put("pikid", "" + pikId);

        // Shown for the lateral load and hidden in whichever callback runs.
        progressDialog.show();
        client.get(getResources().getString(R.string.url1) + "/getDriplataral", params, new AsyncHttpResponseHandler() {

            // Scratch lists for one request, created when this handler object is built. Each call
            // of loadLateralData builds a new handler and so gets new lists.
            ArrayList<String> lateralNames = new ArrayList<String>();
            ArrayList<String> lateralValues = new ArrayList<String>();
            ArrayList<String> flashNames = new ArrayList<String>();
            ArrayList<String> flashValues = new ArrayList<String>();
            ArrayList<String> ballNames = new ArrayList<>();
            ArrayList<String> ballValues = new ArrayList<String>();
            ArrayList<String> endCapNames = new ArrayList<String>();
            ArrayList<String> endCapValues = new ArrayList<String>();
            ArrayList<String> joinerNames = new ArrayList<String>();
            ArrayList<String> joinerValues = new ArrayList<String>();
            ArrayList<String> submenNames = new ArrayList<String>();
            ArrayList<String> submenValues = new ArrayList<String>();
            ArrayList<String> grometNames = new ArrayList<String>();
            ArrayList<String> grometValues = new ArrayList<String>();


            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // Same decoding as in loadPikData: s stays null when the body is null or the
                // charset cannot be used.
                String s = null;
                if (response != null) {
                    try {
                        s = new String(response, getCharset());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                System.out.println(s);
                try {
                    // Every list gets a first entry before parsing: the placeholder label in
                    // lateralNames and "temp" in the other thirteen. Index 0 is then the
                    // placeholder row everywhere, and server row i sits at index i + 1.
                    lateralNames.add("लॅटरल पाईप प्रकार");
                    lateralValues.add("temp");
                    flashNames.add("temp");
                    flashValues.add("temp");
                    ballNames.add("temp");
                    ballValues.add("temp");
                    endCapNames.add("temp");
                    endCapValues.add("temp");
                    joinerNames.add("temp");
                    joinerValues.add("temp");
                    submenNames.add("temp");
                    submenValues.add("temp");
                    grometNames.add("temp");
                    grometValues.add("temp");

                    // Only object 0 of the top-level array is read, and it must hold a
                    // "DripPiktoLataral" array.
                    JSONArray responseArray = new JSONArray(s);
                    JSONArray driplataralJsonArray = responseArray.getJSONObject(0).getJSONArray("DripPiktoLataral");

                    // Each row must carry all fourteen keys. getString throws JSONException on the
                    // first missing key, after the lists for that row's earlier keys have already
                    // grown by one entry.
                    for (int i = 0; i < driplataralJsonArray.length(); i++) {
                        JSONObject curObject = driplataralJsonArray.getJSONObject(i);
                        lateralNames.add(curObject.getString("Name").toString());
                        lateralValues.add(curObject.getString("Value").toString());
                        flashNames.add(curObject.getString("nameflash").toString());
                        flashValues.add(curObject.getString("valueflash").toString());
                        ballNames.add(curObject.getString("nameballall").toString());
                        ballValues.add(curObject.getString("valueballall").toString());
                        endCapNames.add(curObject.getString("nameendcap").toString());
                        endCapValues.add(curObject.getString("valueendcap").toString());
                        joinerNames.add(curObject.getString("namejoiner").toString());
                        joinerValues.add(curObject.getString("valuejoiner").toString());
                        submenNames.add(curObject.getString("namesubmen").toString());
                        submenValues.add(curObject.getString("valuesubmen").toString());
                        grometNames.add(curObject.getString("namegromet").toString());
                        grometValues.add(curObject.getString("valuegromet").toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These appends run after the catch, so rows parsed before a JSONException are
                // still shown. Without an exception, all fourteen lists end up the same length:
                // one more than the number of server rows.
                lateralTypeNames.addAll(lateralNames);
                lateralTypeValues.addAll(lateralValues);
                flushValveNames.addAll(flashNames);
                baseAmount.addAll(flashValues);
                computeFertilizerCost.addAll(ballNames);
                costPerAcre.addAll(ballValues);
                endCapNameList.addAll(endCapNames);
                endCapValueList.addAll(endCapValues);
                baseUnit.addAll(joinerNames);
                baseRate.addAll(joinerValues);
                submainNameList.addAll(submenNames);
                submainValueList.addAll(submenValues);
                baseNitrogen.addAll(grometNames);
                basePotash.addAll(grometValues);
                // lateralAdapter wraps lateralTypeNames, so this refreshes the spinner that the
                // crop listener gave this adapter.
                lateralAdapter.notifyDataSetChanged();
                progressDialog.hide();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                progressDialog.hide();
                if (statusCode == 404) {
                    Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
                } else if (statusCode == 500) {
                    Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Most common Error: Device might not be connected to Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Computes the cost for the first two lateral labels. It derives item counts from the plot,
     * multiplies each by its rate, sums them, then opens the report chosen by ShowReport. Worked
     * example for 200 by 100 feet with rows 5 feet apart: rowCount 20, submainCount 5,
     * lateralLength 1220, grometCount 20, joinerCount 23, endCapCount 20, and two ball and two
     * flush valves.
     */
    void computeDripCost(double plotLengthFeet, double plotWidthFeet, double rowSpacingFeet, double plantSpacingFeet,
                         double lateralRate, double flushValveRate, double ballValveRate, double endCapRate,
                         double joinerRate, double submainRate, double grometRate, double filterRate, double pvcRate,
                         double gaugeRate, double venturiRate, double fittingRate, double otherRate, String ShowReport) {


        // area in guntha
        double area = ((plotLengthFeet * plotWidthFeet) / 1089);
        // Math.round returns a long, so multiplying by 100 and dividing by 100.0 keeps two
        // decimals: 18.3654 becomes 1837 / 100.0 = 18.37. The unrounded area stays in the local
        // variable for the amounts below.
        areaGuntha = Math.round(area * 100.0) / 100.0;
        // Number of rows across the width: width 100 with spacing 5 gives 20.0. A spacing of 0
        // gives an infinite value, and Math.round of infinity is Long.MAX_VALUE for the counts
        // built on it.
        double rowCount = plotWidthFeet / rowSpacingFeet;
        // Width divided by 20, rounded half up: 100 feet gives 5, 105 gives round(5.25) = 5, and
        // 110 gives round(5.5) = 6.
        submainCount = Math.round(plotWidthFeet / 20);
        // Rows times plot length divided by 3.28, kept unrounded for the joiner count: 20 * 200 /
        // 3.28 = 1219.51, stored as lateralLength 1220.
        double lateralMeters = rowCount * plotLengthFeet / 3.28;
        lateralLength = Math.round(lateralMeters);
        // One gromet per row, so the count is the rounded row count; 7.5 rows round to 8.
        grometCount = Math.round(rowCount);
        // One joiner per row plus one per 400 of lateral run: round(20 + 1219.51 / 400) =
        // round(23.05) = 23.
        joinerCount = Math.round(rowCount + lateralMeters / 400);
        // One end cap per row, the same rounding as grometCount.
        endCapCount = Math.round(rowCount);

        // filterCount is fixed at 1 whatever the plot size.
        filterCount = 1.0;

        // Rows 6 feet apart or closer get two ball valves and two flush valves; wider spacing gets
        // one of each. A spacing of exactly 6 takes the first branch, and 6.5 takes the second.
        if (rowSpacingFeet <= 6) {
            ballValveCount = 2;
            flushValveCount = 2;
        } else {
            ballValveCount = 1;
            flushValveCount = 1;
        }
        // Venturi and gauge are fixed at one each, like the filter.
        venturiCount = 1.0;
        gaugeCount = 1.0;
        reserveCount = 1.0;
        spareCount = 1.0;

        // Rates are copied into fields because the report methods print each rate next to its
        // amount and take no parameters.
        this.submainRate = submainRate;
        this.lateralRate = lateralRate;
        this.grometRate = grometRate;
        this.joinerRate = joinerRate;
        this.endCapRate = endCapRate;
        this.filterRate = filterRate;
        this.ballValveRate = ballValveRate;
        this.flushValveRate = flushValveRate;
        this.venturiRate = venturiRate;
        this.gaugeRate = gaugeRate;
        this.pvcRate = pvcRate;
        this.fittingRate = fittingRate;

        // Each amount is count times rate; for example, lateralAmount = 1220 * 12.5 = 15250 at a
        // lateral rate of 12.5.
        submainAmount = submainCount * submainRate;
        lateralAmount = lateralLength * lateralRate;
        grometAmount = grometCount * grometRate;
        joinerAmount = joinerCount * joinerRate;
        endCapAmount = endCapCount * endCapRate;
        filterAmount = filterCount * filterRate;
        ballValveAmount = ballValveCount * ballValveRate;
        flushValveAmount = flushValveCount * flushValveRate;
        // aprilQuantity holds the venturi amount and augustQuantity the gauge amount; the reports
        // print them in those two rows.
        aprilQuantity = venturiCount * venturiRate;

        augustQuantity = gaugeCount * gaugeRate;
        // The PVC amount and the fitting amount in aprilSecondQuantity scale with the unrounded
        // area, not with a count: area / 40 times the rate. So 18.3654 guntha at a pvcRate of 4000
        // gives 1836.54.
        pvcAmount = area * pvcRate / 40;
        aprilSecondQuantity = area * fittingRate / 40;
        // totalAmount sums the twelve amounts above, and the report's last row prints this sum.
        totalAmount = submainAmount + lateralAmount + grometAmount + joinerAmount + endCapAmount + filterAmount
                + ballValveAmount + flushValveAmount + aprilQuantity + augustQuantity + pvcAmount + aprilSecondQuantity;
        // 6% on everything except the fitting charges
        taxAmount = ((totalAmount - aprilSecondQuantity) * 6) / 100;

        // Example: a total of 30000 that includes 1000 of fitting charges gives taxAmount 1740 and
        // grandTotal 31740.
        grandTotal = totalAmount + taxAmount;

        // Only "16" and "20" open a report; any other key fills the fields and shows nothing. Both
        // inline calls pass one of these two keys.
        if (ShowReport.equals("20")) {
            showReportSingle20();
        } else if (ShowReport.equals("16")) {
            showReportSingle16();
        }
    }

    /**
     * Builds the cost table from the fields set by the last computeDripCost call and shows it in a
     * WebView dialog. Counts are printed as whole numbers through long division, and rates and
     * amounts are printed with up to two decimals.
     */
    void showReportSingle16() {
        // Server-supplied names are HTML-escaped before they go into the markup, so characters
        // such as < and & show as text. A null name stays null and is printed as the word null.
        String submainName = this.submainName == null ? null : TextUtils.htmlEncode(this.submainName);
        String lateralName = this.lateralName == null ? null : TextUtils.htmlEncode(this.lateralName);
        // The page is a single string: inline styles, a small load script, a four-column table
        // with one row per item, and two notes. Count cells use Math.round(x * 100.0) / 100L, so
        // 23.0 prints as 23. Rate and amount cells use / 100.0, so 1836.5436 prints as 1836.54.
        // The filter count cell uses / 100.0 and prints 1.0.
        String data = "<!doctype html>" +
                "<html lang=\"en\">" +
                "<head>" +
                "    <meta charset=\"utf-8\">" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +

                "    <style>" +
                "    body{" +
                "        font-family: \"Trebuchet MS\", sans-serif;" +
                "                background:#f9e5be;" +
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
                "    border: 2px solid black;" +
                "     color: black;" +
                "         margin:20px;" +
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
                "div{" +
                "padding:0dp;" +
                "}" +
                "    </style>" +

                "    <script type=\"text/javascript\">" +
                "    window.addEventListener('load', function() {" +
                "        var els = document.querySelectorAll(\".ui-accordion-content\");" +
                "        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }" +
                "});" +
                "    </script>" +
                "</head>" +
                "<body>" +


                "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" align=\"left\" width=\"716\">" +
                "    <tbody>" +
                "        <tr>" +
                "            <td width=\"716\" colspan=\"4\">" +
                "                <p align=\"center\">" +
                "                    <strong>" +
                "                        आपल्या क्षेत्रामध्ये ड्रीपसंच बसवण्यासाठी अंदाजे" +
                "                    </strong>" +
                "                    <strong>येणारा खर्च</strong>" +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"716\" colspan=\"3\">" +
                "                <p align=\"center\">" +
                "                    <strong>" +
                "                क्षेत्र (गुंठा)  " +
                "                    </strong>" +
                "                </p>" +
                "            </td>" +
                "            <td>" + areaGuntha + "<td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p align=\"center\">" +
                "                    <strong>तपशील</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\">" +
                "                <p align=\"center\">" +
                "                    <strong>नग</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\">" +
                "                <p align=\"center\">" +
                "                    <strong>दर (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\">" +
                "                <p align=\"center\">" +
                "                    <strong>एकूण किंमत (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "                    " + submainName +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(submainCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(submainRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(submainAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "                    " + lateralName +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(lateralLength * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(lateralRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(lateralAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "ग्रोमेट, टेक ऑफ" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(grometCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(grometRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(grometAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "जॉईनर" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "               " + Math.round(joinerCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(joinerRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(joinerAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "एंड कॅप\n" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(endCapCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(endCapRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(endCapAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                    प्लॅस्टिक स्क्रीन फिल्टर ३\" ५०मी<sup>३ </sup>प्रति तास" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(filterCount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(filterRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(filterAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "बॉल वॉल @ २\"" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(ballValveCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(ballValveRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(ballValveAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +


                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "फ्लश वॉल २\"" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(flushValveCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(flushValveRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(flushValveAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +


                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                    व्हेनच्युरी १'" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(venturiCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(venturiRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(aprilQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                    दाब मोजण्याचे घड्याळ" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(gaugeCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(gaugeRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(augustQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "                    पीव्हीसी साहित्य" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\">" +
                "                <p align=\"center\">" +
                "एफटी, एल्बो, सॉलव्हंट, प्लेन लॅटरल आणि फिटिंग साहित्य- एकरी " +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(pvcRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(pvcAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "फिटिंग चार्जेस" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "         " + Math.round(fittingRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(aprilSecondQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +


                "        <tr>" +
                "            <td width=\"535\"   colspan=\"3\">" +
                "                <p align=\"center\">" +
                "                    <strong>एकूण अंदाजे रक्कम(रू)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    <strong>" + Math.round(totalAmount * 100.0) / 100.0 + "</strong>" +

                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "    </tbody>" +
                "</table>" +
                "<p>" +
                "1. प्लॉटची लांबी 450 फुटाच्या वरती गेल्यास सर्व पीव्हीसी मटेरियलचा खर्च डबल पकडावा.\n" +
                "</p>" +
                "                <p>" +
                "                    २. सिंचन प्रकार जर नदी असेल तर सॅन्ड फिल्टर २.५\" ३० मी३" +
                "                    वापरावा." +
                "                </p>" +
                "</body>" +
                "</html>";

        // A new dialog is built for every report with the MyDialogProgress style and the
        // soil_dialog_html layout, which must contain a WebView with id webview.
        final Dialog dialog = new Dialog(Drip_Calculations.this, R.style.MyDialogProgress);
        dialog.setContentView(R.layout.soil_dialog_html);
        WebView tb = dialog.findViewById(R.id.webview);
        WebSettings webSettings = tb.getSettings();
        // JavaScript is turned on so that the page's inline load script runs.
        webSettings.setJavaScriptEnabled(true);
        // The page is loaded from the string with no base URL. The utf-8 encoding matches the
        // page's charset meta tag, so the Devanagari text renders.
        tb.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        dialog.show();
    }

    /**
     * Same table and dialog as showReportSingle16, opened for the "20" key. The ball and flush
     * valve rows carry different size labels, and every row reads the same fields.
     */
    void showReportSingle20() {
        // Same escaping of the two server names as in showReportSingle16; a null name prints as
        // null.
        String submainName = this.submainName == null ? null : TextUtils.htmlEncode(this.submainName);
        String lateralName = this.lateralName == null ? null : TextUtils.htmlEncode(this.lateralName);
        // The count cells use the same long division, so two valves print as 2, while the filter
        // count again uses / 100.0 and prints 1.0.
        String data = "<!doctype html>" +
                "<html lang=\"en\">" +
                "<head>" +
                "    <meta charset=\"utf-8\">" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +

                "    <style>" +
                "    body{" +
                "        font-family: \"Trebuchet MS\", sans-serif;" +
                "                background:#f9e5be;" +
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
                "    border: 2px solid black;" +
                "     color: black;" +
                "         margin:20px;" +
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
                "div{" +
                "padding:0dp;" +
                "}" +

                "    </style>" +

                "    <script type=\"text/javascript\">" +
                "    window.addEventListener('load', function() {" +
                "        var els = document.querySelectorAll(\".ui-accordion-content\");" +
                "        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }" +
                "});" +
                "    </script>" +
                "</head>" +
                "<body>" +


                "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" align=\"left\" width=\"716\">" +
                "    <tbody>" +
                "        <tr>" +
                "            <td width=\"716\" colspan=\"4\">" +
                "                <p align=\"center\">" +
                "                    <strong>" +
                "                        आपल्या क्षेत्रामध्ये ड्रीपसंच बसवण्यासाठी अंदाजे" +
                "                    </strong>" +
                "                    <strong>येणारा खर्च</strong>" +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "        <tr>" +
                "            <td width=\"716\" colspan=\"3\">" +
                "                <p align=\"center\">" +
                "                    <strong>" +
                "                क्षेत्र (गुंठा)  " +
                "                    </strong>" +
                "                </p>" +
                "            </td>" +
                "            <td>" + areaGuntha + "<td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p align=\"center\">" +
                "                    <strong>तपशील</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\">" +
                "                <p align=\"center\">" +
                "                    <strong>नग</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\">" +
                "                <p align=\"center\">" +
                "                    <strong>दर (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\">" +
                "                <p align=\"center\">" +
                "                    <strong>एकूण किंमत (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "                    " + submainName +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(submainCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(submainRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(submainAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "                    " + lateralName +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(lateralLength * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(lateralRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(lateralAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "ग्रोमेट, टेक ऑफ" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(grometCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(grometRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(grometAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "जॉईनर" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "               " + Math.round(joinerCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(joinerRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(joinerAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "एंड कॅप\n" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(endCapCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(endCapRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(endCapAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                    प्लॅस्टिक स्क्रीन फिल्टर ३\" ५०मी<sup>३ </sup>प्रति तास" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(filterCount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(filterRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(filterAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "बॉल वॉल @ २.५\"" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(ballValveCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(ballValveRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(ballValveAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +


                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "फ्लश वॉल २.५\"" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(flushValveCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(flushValveRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(flushValveAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +


                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                    व्हेनच्युरी १'" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(venturiCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(venturiRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(aprilQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                    दाब मोजण्याचे घड्याळ" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(gaugeCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(gaugeRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(augustQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "                    पीव्हीसी साहित्य" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\">" +
                "                <p align=\"center\">" +
                "एफटी, एल्बो, सॉलव्हंट, प्लेन लॅटरल आणि फिटिंग साहित्य- एकरी " +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(pvcRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(pvcAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "फिटिंग चार्जेस" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "         " + Math.round(fittingRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(aprilSecondQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +


                "        <tr>" +
                "            <td width=\"535\"   colspan=\"3\">" +
                "                <p align=\"center\">" +
                "                    <strong>एकूण अंदाजे रक्कम(रू)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    <strong>" + Math.round(totalAmount * 100.0) / 100.0 + "</strong>" +

                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "    </tbody>" +
                "</table>" +
                "<p>" +
                "1. प्लॉटची लांबी 450 फुटाच्या वरती गेल्यास सर्व पीव्हीसी मटेरियलचा खर्च डबल पकडावा.\n" +
                "</p>" +
                "                <p>" +
                "                    २. सिंचन प्रकार जर नदी असेल तर सॅन्ड फिल्टर २.५\" ३० मी३" +
                "                    वापरावा." +
                "                </p>" +
                "</body>" +
                "</html>";

        // Same dialog setup as the 16 report; the layout must supply the webview id.
        final Dialog dialog = new Dialog(Drip_Calculations.this, R.style.MyDialogProgress);
        dialog.setContentView(R.layout.soil_dialog_html);
        WebView tb = dialog.findViewById(R.id.webview);
        WebSettings webSettings = tb.getSettings();
        // Enables JavaScript for the page's load script, as in the other reports.
        webSettings.setJavaScriptEnabled(true);
        // Loads the markup as utf-8 to match its meta tag.
        tb.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        dialog.show();
    }

    /**
     * Computes the cost for the last two lateral labels. It uses the same counts and amounts as
     * computeDripCost, except that the joiner count comes from the lateral run alone, and it adds
     * a dripper line. Worked example for 200 by 100 feet, rows 5 apart and plants 2 apart:
     * rowCount 20, lateralLength 1220, joinerCount round(1219.51 / 400) = 3, and soilReport
     * round(200 / 2 * 20 * 2) = 4000 drippers.
     */
    void computeDripCostWithDrippers(double plotLengthFeet, double plotWidthFeet, double rowSpacingFeet,
                                     double plantSpacingFeet, double lateralRate, double flushValveRate,
                                     double ballValveRate, double endCapRate, double joinerRate, double submainRate,
                                     double grometRate, double filterRate, double dripperRate, double pvcRate,
                                     double gaugeRate, double venturiRate, double fittingRate, double otherRate,
                                     String ShowReportExtra) {

        // area in guntha
        double area = ((plotLengthFeet * plotWidthFeet) / 1089);
        // Same two-decimal display rounding as computeDripCost; the unrounded area is used for the
        // PVC and fitting amounts.
        areaGuntha = Math.round(area * 100.0) / 100.0;
        double rowCount = plotWidthFeet / rowSpacingFeet;
        submainCount = Math.round(plotWidthFeet / 20);
        double lateralMeters = rowCount * plotLengthFeet / 3.28;
        lateralLength = Math.round(lateralMeters);
        grometCount = Math.round(rowCount);
        // Unlike computeDripCost, no joiner is added per row. A run under 200 rounds to 0 joiners,
        // and 1219.51 gives 3.
        joinerCount = Math.round(lateralMeters / 400);
        endCapCount = Math.round(rowCount);
        filterCount = 1.0;
        // Same valve rule as computeDripCost: two of each at 6 feet or less, one of each above.
        if (rowSpacingFeet <= 6) {
            ballValveCount = 2;
            flushValveCount = 2;
        } else {
            ballValveCount = 1;
            flushValveCount = 1;
        }
        venturiCount = 1.0;
        gaugeCount = 1.0;
        reserveCount = 1.0;
        spareCount = 1.0;
        // two drippers per plant along every row
        soilReport = Math.round((plotLengthFeet / plantSpacingFeet) * grometCount * 2);

        // Rates go into the same fields the Extra reports read. dripperRate is set only by this
        // method.
        this.submainRate = submainRate;
        this.lateralRate = lateralRate;
        this.grometRate = grometRate;
        this.joinerRate = joinerRate;
        this.endCapRate = endCapRate;
        this.filterRate = filterRate;
        this.ballValveRate = ballValveRate;
        this.flushValveRate = flushValveRate;
        this.venturiRate = venturiRate;
        this.gaugeRate = gaugeRate;
        this.pvcRate = pvcRate;
        this.fittingRate = fittingRate;
        this.dripperRate = dripperRate;

        submainAmount = submainCount * submainRate;
        lateralAmount = lateralLength * lateralRate;
        grometAmount = grometCount * grometRate;
        joinerAmount = joinerCount * joinerRate;
        endCapAmount = endCapCount * endCapRate;
        filterAmount = filterCount * filterRate;
        ballValveAmount = ballValveCount * ballValveRate;
        flushValveAmount = flushValveCount * flushValveRate;
        aprilQuantity = venturiCount * venturiRate;
        augustQuantity = gaugeCount * gaugeRate;
        pvcAmount = area * pvcRate / 40;
        aprilSecondQuantity = area * fittingRate / 40;
        // augustSecondQuantity is the dripper amount: soilReport, the dripper count, times
        // dripperRate. So 4000 drippers at a rate of 2.5 give 10000.
        augustSecondQuantity = soilReport * dripperRate;
        // Thirteen amounts are summed: the twelve of computeDripCost plus the dripper amount.
        totalAmount = submainAmount + lateralAmount + grometAmount + joinerAmount + endCapAmount + filterAmount
                + ballValveAmount + flushValveAmount + aprilQuantity + augustQuantity + pvcAmount + aprilSecondQuantity
                + augustSecondQuantity;
        // 6% on everything except the fitting charges
        taxAmount = ((totalAmount - aprilSecondQuantity) * 6) / 100;
        // Tax is computed as in computeDripCost, so the dripper amount is part of the tax base
        // while the fitting amount is not.
        grandTotal = totalAmount + taxAmount;

        // Same key rule as computeDripCost, with the "16" check first; any other key shows no
        // report.
        if (ShowReportExtra.equals("16")) {
            showReportExtra16();
        } else if (ShowReportExtra.equals("20")) {
            showReportExtra20();
        }
    }

    /**
     * Builds the table for the last two lateral labels. It adds a dripper row between the gauge
     * and PVC rows and prints the filter count as a whole number. The lateral row text is read
     * from lateralSpinner at the moment the report is built.
     */
    void showReportExtra16() {
        // submainName is escaped as in the single reports; the lateral row uses the spinner's
        // selected label instead of lateralName.
        String submainName = this.submainName == null ? null : TextUtils.htmlEncode(this.submainName);
        // The dripper row prints soilReport as the count, dripperRate and augustSecondQuantity.
        // The total row prints totalAmount, which already includes the dripper amount.
        String data = "<!doctype html>" +
                "<html lang=\"en\">" +
                "<head>" +
                "    <meta charset=\"utf-8\">" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +

                "    <style>" +
                "    body{" +
                "        font-family: \"Trebuchet MS\", sans-serif;" +
                "                background:#f9e5be;" +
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
                "    border: 2px solid black;" +
                "     color: black;" +
                "         margin:20px;" +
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
                "div{" +
                "padding:0dp;" +
                "}" +

                "    </style>" +

                "    <script type=\"text/javascript\">" +
                "    window.addEventListener('load', function() {" +
                "        var els = document.querySelectorAll(\".ui-accordion-content\");" +
                "        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }" +
                "});" +
                "    </script>" +
                "</head>" +
                "<body>" +


                "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" align=\"left\" width=\"716\">" +
                "    <tbody>" +
                "        <tr>" +
                "            <td width=\"716\" colspan=\"4\">" +
                "                <p align=\"center\">" +
                "                    <strong>" +
                "                        आपल्या क्षेत्रामध्ये ड्रीपसंच बसवण्यासाठी अंदाजे" +
                "                    </strong>" +
                "                    <strong>येणारा खर्च</strong>" +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"716\" colspan=\"3\">" +
                "                <p align=\"center\">" +
                "                    <strong>" +
                "                क्षेत्र (गुंठा)  " +
                "                    </strong>" +
                "                </p>" +
                "            </td>" +
                "            <td>" + areaGuntha + "<td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p align=\"center\">" +
                "                    <strong>तपशील</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\">" +
                "                <p align=\"center\">" +
                "                    <strong>नग</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\">" +
                "                <p align=\"center\">" +
                "                    <strong>दर (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\">" +
                "                <p align=\"center\">" +
                "                    <strong>एकूण किंमत (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "                    " + submainName +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(submainCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(submainRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(submainAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "                    " + lateralSpinner.getSelectedItem().toString() +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(lateralLength * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(lateralRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(lateralAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "ग्रोमेट, टेक ऑफ" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(grometCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(grometRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(grometAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "जॉईनर" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "               " + Math.round(joinerCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(joinerRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(joinerAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "एंड कॅप" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(endCapCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(endCapRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(endCapAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                    प्लॅस्टिक स्क्रीन फिल्टर ३\" ५०मी<sup>३ </sup>प्रति तास" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(filterCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(filterRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(filterAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "बॉल वॉल @ २\"" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(ballValveCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(ballValveRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(ballValveAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +


                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "फ्लश वॉल २\"" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(flushValveCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(flushValveRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(flushValveAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +


                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                   व्हेनच्युरी १'" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(venturiCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(venturiRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(aprilQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                    दाब मोजण्याचे घड्याळ" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(gaugeCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(gaugeRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(augustQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +


                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                ड्रीपर" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(soilReport * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(dripperRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(augustSecondQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "                    पीव्हीसी साहित्य" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\">" +
                "                <p align=\"center\">" +
                "एफटी, एल्बो, सॉलव्हंट, प्लेन लॅटरल आणि फिटिंग साहित्य- एकरी " +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(pvcRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(pvcAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "फिटिंग चार्जेस" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "         " + Math.round(fittingRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(aprilSecondQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +


                "        <tr>" +
                "            <td width=\"535\"   colspan=\"3\">" +
                "                <p align=\"center\">" +
                "                    <strong>एकूण अंदाजे रक्कम (रु)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    <strong>" + Math.round(totalAmount * 100.0) / 100.0 + "</strong>" +

                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "    </tbody>" +
                "</table>" +
                "<p>" +
                "1. प्लॉटची लांबी 450 फुटाच्या वरती गेल्यास सर्व पीव्हीसी मटेरियलचा खर्च डबल पकडावा.\n" +
                "</p>" +
                "                <p>" +
                "                    २. सिंचन प्रकार जर नदी असेल तर सॅन्ड फिल्टर २.५\" ३० मी३" +
                "                    वापरावा." +
                "                </p>" +
                "</body>" +
                "</html>";

        // A new dialog per report, with the same style and layout as the other reports.
        final Dialog dialog = new Dialog(Drip_Calculations.this, R.style.MyDialogProgress);
        dialog.setContentView(R.layout.soil_dialog_html);
        WebView tb = dialog.findViewById(R.id.webview);
        WebSettings webSettings = tb.getSettings();
        // Enables JavaScript so the page's load script runs.
        webSettings.setJavaScriptEnabled(true);
        // Loads the markup with no base URL, declared as utf-8 like its meta tag.
        tb.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        dialog.show();
    }

    /**
     * Same dripper table as showReportExtra16, opened for the "20" key. The ball and flush valve
     * rows carry different size labels, and the lateral row again comes from the spinner's current
     * selection.
     */
    void showReportExtra20() {
        // Escapes the submain name; a null name is printed as null.
        String submainName = this.submainName == null ? null : TextUtils.htmlEncode(this.submainName);
        // Count cells, including the filter and dripper counts, use long division, so 4000
        // drippers print as 4000. Rate and amount cells keep two decimals.
        String data = "<!doctype html>" +
                "<html lang=\"en\">" +
                "<head>" +
                "    <meta charset=\"utf-8\">" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +

                "    <style>" +
                "    body{" +
                "        font-family: \"Trebuchet MS\", sans-serif;" +
                "                background:#f9e5be;" +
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
                "    border: 2px solid black;" +
                "     color: black;" +
                "         margin:20px;" +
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
                "div{" +
                "padding:0dp;" +
                "}" +

                "    </style>" +

                "    <script type=\"text/javascript\">" +
                "    window.addEventListener('load', function() {" +
                "        var els = document.querySelectorAll(\".ui-accordion-content\");" +
                "        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }" +
                "});" +
                "    </script>" +
                "</head>" +
                "<body>" +


                "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" align=\"left\" width=\"716\">" +
                "    <tbody>" +
                "        <tr>" +
                "            <td width=\"716\" colspan=\"4\">" +
                "                <p align=\"center\">" +
                "                    <strong>" +
                "                        आपल्या क्षेत्रामध्ये ड्रीपसंच बसवण्यासाठी अंदाजे" +
                "                    </strong>" +
                "                    <strong>येणारा खर्च</strong>" +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"716\" colspan=\"3\">" +
                "                <p align=\"center\">" +
                "                    <strong>" +
                "                क्षेत्र (गुंठा)  " +
                "                    </strong>" +
                "                </p>" +
                "            </td>" +
                "            <td>" + areaGuntha + "<td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p align=\"center\">" +
                "                    <strong>तपशील</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\">" +
                "                <p align=\"center\">" +
                "                    <strong>नग</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\">" +
                "                <p align=\"center\">" +
                "                    <strong>दर (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\">" +
                "                <p align=\"center\">" +
                "                    <strong>एकूण किंमत (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "                    " + submainName +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(submainCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(submainRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(submainAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "                    " + lateralSpinner.getSelectedItem().toString() +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(lateralLength * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(lateralRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(lateralAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "ग्रोमेट, टेक ऑफ" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(grometCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(grometRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(grometAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "जॉईनर" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "               " + Math.round(joinerCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(joinerRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(joinerAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "एंड कॅप" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(endCapCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(endCapRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(endCapAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                    प्लॅस्टिक स्क्रीन फिल्टर ३\" ५०मी<sup>३ </sup>प्रति तास" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(filterCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(filterRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(filterAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "बॉल वॉल @ २.५\"" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(ballValveCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(ballValveRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(ballValveAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +


                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "फ्लश वॉल २.५\"" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(flushValveCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(flushValveRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(flushValveAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +


                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                   व्हेनच्युरी १'" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(venturiCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(venturiRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(aprilQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                    दाब मोजण्याचे घड्याळ" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(gaugeCount * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(gaugeRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(augustQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +


                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "                ड्रीपर" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(soilReport * 100.0) / 100L +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(dripperRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(augustSecondQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "        <tr>" +
                "            <td width=\"238\">" +
                "                <p>" +
                "                    पीव्हीसी साहित्य" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\">" +
                "                <p align=\"center\">" +
                "एफटी, एल्बो, सॉलव्हंट, प्लेन लॅटरल आणि फिटिंग साहित्य- एकरी " +
                "                </p>" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(pvcRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(pvcAmount * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"238\"  >" +
                "                <p>" +
                "फिटिंग चार्जेस" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"125\"  >" +
                "            </td>" +
                "            <td width=\"172\"  >" +
                "                <p align=\"center\">" +
                "         " + Math.round(fittingRate * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    " + Math.round(aprilSecondQuantity * 100.0) / 100.0 +
                "                </p>" +
                "            </td>" +
                "        </tr>" +


                "        <tr>" +
                "            <td width=\"535\"   colspan=\"3\">" +
                "                <p align=\"center\">" +
                "                    <strong>एकूण अंदाजे रक्कम(रु)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"181\"  >" +
                "                <p align=\"center\">" +
                "                    <strong>" + Math.round(totalAmount * 100.0) / 100.0 + "</strong>" +

                "                </p>" +
                "            </td>" +
                "        </tr>" +

                "    </tbody>" +
                "</table>" +
                "<p>" +
                "1. प्लॉटची लांबी 450 फुटाच्या वरती गेल्यास सर्व पीव्हीसी मटेरियलचा खर्च डबल पकडावा.\n" +
                "</p>" +
                "                <p>" +
                "                    २. सिंचन प्रकार जर नदी असेल तर सॅन्ड फिल्टर २.५\" ३० मी३" +
                "                    वापरावा." +
                "                </p>" +
                "</body>" +
                "</html>";

        // Same dialog construction as the other three reports; the layout must contain the webview
        // id.
        final Dialog dialog = new Dialog(Drip_Calculations.this, R.style.MyDialogProgress);
        dialog.setContentView(R.layout.soil_dialog_html);
        WebView tb = dialog.findViewById(R.id.webview);
        WebSettings webSettings = tb.getSettings();
        // JavaScript is enabled for the inline load script.
        webSettings.setJavaScriptEnabled(true);
        // Loads the page string as utf-8 with no base URL, then the dialog is shown.
        tb.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        dialog.show();
    }
}
