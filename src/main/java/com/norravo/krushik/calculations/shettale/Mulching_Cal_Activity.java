/*
 * Calculates how many mulching film rolls a field needs and what they cost, from either an area in
 * acres with a row spacing or a number of rows with a row length. At start it fetches
 * per-thickness roll prices from a server. It fills the thickness spinner and two price lists, one
 * per roll width, all indexed by the spinner position. The submit handler checks the inputs of
 * whichever mode the type spinner shows. One of two calculate methods then stores total length,
 * roll count and cost in shared fields and shows them as an HTML table in a WebView dialog.
 * Submitting does nothing until the price fetch has filled the spinner.
 */
package com.norravo.krushik.calculations.shettale;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.R;
import com.norravo.krushik.SharedPreferancesCalculations;
import com.norravo.krushik.calculations.shettale.module.crop_cover.mulching.MULCHINGCALCULATOR;
import com.norravo.krushik.calculations.shettale.module.crop_cover.mulching.MulchingDetailsData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Mulching_Cal_Activity extends AppCompatActivity {


    Button submit;
    /**
     * Roll width choice; its selected text must exactly match "3.25 फुट" or "4 फुट" for a price to
     * be looked up, otherwise the cost stays 0.
     */
    Spinner rundiSpinner;
    /**
     * Thickness choice filled by loadRollData; its position indexes weightUnits325 and
     * weightUnits4, with position 0 being the prompt entry.
     */
    Spinner micronSpinner;
    /**
     * Chooses between area mode and row-count mode by its exact item text, which both the
     * visibility listener and the submit handler compare against.
     */
    Spinner typeSpinner;
    /**
     * Input blocks for the two modes; only one is made visible at a time by the type spinner
     * listener.
     */
    LinearLayout olinchiTab, areatab;
    EditText ekunOlinchiEditText, ekaOlinchiEditText, plats_eker, don_olitil_antar;

    SharedPreferancesCalculations sharedPreferancesCalculations;
    /**
     * Price strings for 3.25 ft wide rolls, kept the same length and order as weightLabel so a
     * spinner position selects the matching price. Each must be integer text, since the calculate
     * methods read them with Integer.parseInt.
     */
    List<String> weightUnits325 = new ArrayList<String>();
    /**
     * Price strings for 4 ft wide rolls, indexed exactly like weightUnits325 and weightLabel.
     */
    List<String> weightUnits4 = new ArrayList<String>();


    /**
     * Spinner labels: the prompt at index 0 followed by one thickness label per server entry, in
     * server order.
     */
    List<String> weightLabel = new ArrayList<>();
    /**
     * Non-cancelable dialog that loadRollData dismisses once the fetch finishes, whether it
     * succeeded or not.
     */
    Dialog queryDialog;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_mulching);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        queryDialog = new Dialog(this);
        queryDialog.setContentView(R.layout.plant_result);
        queryDialog.setCancelable(false);
        olinchiTab = findViewById(R.id.areaolinchi);
        areatab = findViewById(R.id.arealinear);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("लोडिंग...");
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_icon_drawable_animation));
        progressDialog.setMessage("लोडिंग होत आहे...");
        rundiSpinner = findViewById(R.id.spinner_rundi);
        micronSpinner = findViewById(R.id.spinner_micron);
        typeSpinner = findViewById(R.id.spinner_type);
        sharedPreferancesCalculations = new SharedPreferancesCalculations(this);
        submit = findViewById(R.id.submit);
        ekunOlinchiEditText = findViewById(R.id.ekun_olinchi_sankhya);
        ekaOlinchiEditText = findViewById(R.id.eka_olichi_lambi);
        plats_eker = findViewById(R.id.plat_eker);
        don_olitil_antar = findViewById(R.id.don_olitil_antar);
        // Starts the price fetch only after micronSpinner and queryDialog are assigned, because
        // its callback uses both. The fetch runs asynchronously, so the listeners below are
        // attached before any prices arrive.
        loadRollData();

        // Spinner calls onItemSelected for its initial selection as well, so the visible input
        // block follows the first item of the type spinner as soon as layout happens, not only
        // after the user picks.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // If the selected text matches neither label, both blocks keep their current
                // visibility; renaming a spinner entry breaks this check and the submit branches
                // alike.
                if (typeSpinner.getSelectedItem().equals("क्षेत्र (एकर)")) {
                    olinchiTab.setVisibility(View.GONE);
                    areatab.setVisibility(View.VISIBLE);
                } else if (typeSpinner.getSelectedItem().equals("ओळींची संख्या")) {
                    olinchiTab.setVisibility(View.VISIBLE);
                    areatab.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        micronSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Checks the fields of the active mode in order and marks only the first empty or
        // non-numeric one. Nothing is calculated until every field of that mode holds a number,
        // and nothing is calculated while the thickness spinner has no items.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without this early return, an empty thickness list would pass position -1 to
                // List.get in the calculate methods and throw.
                if (micronSpinner.getSelectedItemPosition() == AdapterView.INVALID_POSITION)
                    return;
                // Both branches compare the same exact labels as the visibility listener; a
                // selected item matching neither label makes the button do nothing.
                if (typeSpinner.getSelectedItem().equals("क्षेत्र (एकर)")) {
                    if (!isNumber(plats_eker))
                        plats_eker.setError("एकूण क्षत्र टाका.");
                    else if (!isNumber(don_olitil_antar))
                        don_olitil_antar.setError("दोन ओळीतील अंतर टाका.");
                    else {
                        // Reached only when both area fields parse as doubles, which
                        // calculateByArea relies on because it parses them again without a try.
                        calculateByArea();
                    }
                } else if (typeSpinner.getSelectedItem().equals("ओळींची संख्या")) {

                    if (!isNumber(ekunOlinchiEditText))
                        ekunOlinchiEditText.setError("एकूण ओळींची संख्या टाका");
                    else if (!isNumber(ekaOlinchiEditText))
                        ekaOlinchiEditText.setError("एका ओळीची लंबी(फुट) टाका.");
                    else {
                        // Reached only when both row fields parse, the precondition
                        // calculateByRidges depends on.
                        calculateByRidges();
                    }
                }
            }
        });
    }

    /**
     * Tells whether the field's text parses as a double, using the exception as the signal.
     * Double.parseDouble trims surrounding whitespace and accepts signs, exponents and the words
     * NaN and Infinity. So " 4 " and "1e3" return true, while "" and "4 ft" return false. Negative
     * and zero values also pass, so callers get no range check from this.
     */
    private boolean isNumber(EditText editText) {
        try {
            // The parsed value is discarded; callers read the text again when they compute.
            Double.parseDouble(editText.getText().toString());
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /**
     * Results of the latest calculation, shared by both calculate methods and overwritten on every
     * successful submit. ekunLamby is total mulch length in feet, ROLLS the whole roll count as a
     * double, and TOTALCOST the cost that the HTML table then reads.
     */
    double ekunLamby, ROLLS, TOTALCOST;

    /**
     * Requires plats_eker and don_olitil_antar to be non-empty, which the submit handler ensures.
     * Example: 1 acre with 4 ft between rows gives 43560 / 4 = 10890 ft. That is 10890 / 1300 =
     * 8.38 rolls, so 9 are needed. At a roll price of 2500 the cost is 2500 * 9 = 22500. A spacing of 0
     * does not throw; double division gives Infinity, which flows into the rolls and the cost.
     */
    void calculateByArea() {
        // 43560 square feet per acre, divided by the spacing between two rows
        ekunLamby = (Double.parseDouble(plats_eker.getText().toString()) * 43560) / Double.parseDouble(don_olitil_antar.getText().toString());
        // Debug logs of the two parsed inputs; they parse the text a second time and do not affect
        // the result.
        android.util.Log.d("Ekr", "" + Double.parseDouble(plats_eker.getText().toString()));
        android.util.Log.d("Ekr", "" + Double.parseDouble(don_olitil_antar.getText().toString()));
        // one roll covers 1300 feet, and a part of a roll still needs a whole one
        ROLLS = Math.ceil(ekunLamby / 1300);
        // Reset before the width branches so a width text matching neither branch yields 0 instead
        // of the previous submit's cost.
        TOTALCOST = 0;
        if (rundiSpinner.getSelectedItem().equals("3.25 फुट")) {
            // The spinner position indexes the price list directly; position 0 is the prompt whose
            // price is "0". Choosing the prompt therefore gives a cost of 0, not an exception.
            int weightUnit = Integer.parseInt(weightUnits325.get(micronSpinner.getSelectedItemPosition()));
            // Cost uses the whole roll count that the dialog shows. Math.round returns a long,
            // so the product is a long widened to double.
            TOTALCOST = weightUnit * Math.round(ROLLS);
        } else if (rundiSpinner.getSelectedItem().equals("4 फुट")) {
            // Same lookup as the 3.25 ft branch but in the 4 ft price list; a non-integer price
            // string makes Integer.parseInt throw here.
            int weightUnit = Integer.parseInt(weightUnits4.get(micronSpinner.getSelectedItemPosition()).toString());
            TOTALCOST = weightUnit * Math.round(ROLLS);
        }

        DecimalFormat decimalFormat = new DecimalFormat("##.00");
        // A new styled dialog is built on every submit, so results from earlier submits are not
        // reused.
        android.app.Dialog dialog = new android.app.Dialog
                (Mulching_Cal_Activity.this, R.style.MyDialogProgress);
        dialog.setContentView(R.layout.soil_dialog_html);
        WebView webView = (WebView) dialog.findViewById(R.id.webview);
        // JavaScript is enabled so the page's load script can run, which sets every
        // .ui-accordion-content element to full height.
        webView.getSettings().setJavaScriptEnabled(true);
        // The page is inline HTML with the three results spliced in through Math.round, which
        // returns a long for a double. For example, a length of 10890.0 appears as 10890 and 9.0
        // rolls as 9.
        String text = "<!doctype html>" +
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
                "    border: 2px solid black; " +
                "    color: black;" +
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
                "div{padding:0dp;}" +
                "    </style>" +
                "    <script type=\"text/javascript\">" +
                "    window.addEventListener('load', function() {" +
                "        var els = document.querySelectorAll(\".ui-accordion-content\");" +
                "        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }});" +
                "    </script>" +
                "</head>" +
                "<body><p>" +
                "    <strong>मल्चिंगसाठी लागणारे रोल व खर्च</strong></p>" +
                "<table border=\"1\" cellspacing=\"0\" cellpadding=\"0\" >" +

                "    <tbody>" +
                "        <tr>" +
                "            <td width=\"277\"  >" +
                "                <p>" +
                "                    <strong>मल्चिंगची एकूण लांबी (फुट)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"center\">" + Math.round(ekunLamby) +

                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"center\">" +
                "                    <strong>लागणाऱ्या मल्चिंग रोलची संख्या (१३०० फुट रोल)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"center\">" + Math.round(ROLLS) +
                "                </p>" +
                "            </td>" +
                "        <tr>" +
                "        </tr>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"center\">" +
                "                    <strong>मल्चिंग रोलसाठी येणारा खर्च (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"center\"><strong>" + Math.round(TOTALCOST) +

                "                </strong></p>" +
                "            </td>" +
                "        </tr>" +

                "    </tbody>" +
                "</table></body></html>";


        // A null base URL is passed because the page references no external files; every style and
        // script is inline in the string.
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);


        dialog.show();
    }

    /**
     * Computes length, rolls and cost from the row count and row length, then shows the same HTML
     * table as calculateByArea. It requires both row fields to parse, which the submit handler
     * ensures. Example: 20 rows of 100 ft give 2000 ft. Then 2000 / 1300 = 1.54, so 2 rolls are
     * needed, and at a price of 1800 the cost is 1800 * 2 = 3600. Zero rows give a length of 0, 0
     * rolls and a cost of 0.
     */
    void calculateByRidges() {
        // number of rows times the length of one row
        ekunLamby = Double.parseDouble(ekunOlinchiEditText.getText().toString()) * Double.parseDouble(ekaOlinchiEditText.getText().toString());
        android.util.Log.d("Ekr", "" + Double.parseDouble(ekunOlinchiEditText.getText().toString()));
        android.util.Log.d("Ekr", "" + Double.parseDouble(ekaOlinchiEditText.getText().toString()));
        // one roll covers 1300 feet, and a part of a roll still needs a whole one
        ROLLS = Math.ceil(ekunLamby / 1300);
        // Cleared so an unmatched width text shows 0 rather than the cost left by an earlier
        // calculation.
        TOTALCOST = 0;
        if (rundiSpinner.getSelectedItem().equals("3.25 फुट")) {
            // Looks up the selected thickness's 3.25 ft price by spinner position; it relies on
            // the lists being filled in the same order as weightLabel.
            int weightUnit = Integer.parseInt(weightUnits325.get(micronSpinner.getSelectedItemPosition()));
            TOTALCOST = weightUnit * Math.round(ROLLS);
        } else if (rundiSpinner.getSelectedItem().equals("4 फुट")) {
            int weightUnit = Integer.parseInt(weightUnits4.get(micronSpinner.getSelectedItemPosition()).toString());
            // Math.round(ROLLS) is a long, so the int price is widened and the long product is
            // then stored as a double.
            TOTALCOST = weightUnit * Math.round(ROLLS);
        }

        DecimalFormat decimalFormat = new DecimalFormat("##.00");
        android.app.Dialog dialog = new android.app.Dialog
                (Mulching_Cal_Activity.this, R.style.MyDialogProgress);
        // The WebView comes from this layout, so the layout must be set before findViewById is
        // called on the dialog.
        dialog.setContentView(R.layout.soil_dialog_html);
        WebView webView = (WebView) dialog.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        String text = "<!doctype html>" +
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
                "    border: 2px solid black; " +
                "    color: black;" +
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
                "div{padding:0dp;}" +
                "    </style>" +
                "    <script type=\"text/javascript\">" +
                "    window.addEventListener('load', function() {" +
                "        var els = document.querySelectorAll(\".ui-accordion-content\");" +
                "        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }});" +
                "    </script>" +
                "</head>" +
                "<body><p>" +
                "    <strong>मल्चिंगसाठी लागणारे रोल व खर्च</strong></p>" +
                "<table border=\"1\" cellspacing=\"0\" cellpadding=\"0\" >" +

                "    <tbody>" +
                "        <tr>" +
                "            <td width=\"277\"  >" +
                "                <p>" +
                "                    <strong>मल्चिंगची एकूण लांबी (फुट)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"center\">" + Math.round(ekunLamby) +

                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"center\">" +
                "                    <strong>लागणाऱ्या मल्चिंग रोलची संख्या (१३०० फुट रोल)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"center\">" + Math.round(ROLLS) +
                "                </p>" +
                "            </td>" +
                "        <tr>" +
                "        </tr>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"center\">" +
                "                    <strong>मल्चिंग रोलसाठी येणारा खर्च (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"center\"><strong>" + Math.round(TOTALCOST) +

                "                </strong></p>" +
                "            </td>" +
                "        </tr>" +

                "    </tbody>" +
                "</table></body></html>";


        // Renders the inline page with utf-8 so the Devanagari labels display correctly.
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);


        dialog.show();
    }


    /**
     * Fetches thickness labels and per-width prices from the server path appended to the url1
     * string resource. On success it appends the prompt entry and then one entry per server item
     * to the three parallel lists, and binds the labels to the thickness spinner. Because the
     * lists are appended to, they hold the right indices only when this runs once per activity
     * instance, as onCreate does.
     */
    void loadRollData() {
        Ion.with(Mulching_Cal_Activity.this).load(getString(R.string.url1) + "/getMulchingCalData")
                .asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
                Gson gson = new Gson();
                // Parsing runs before the error check. Gson returns null for a null or empty
                // string, so a failed request with no body falls into the early return below
                // instead of crashing here.
                MulchingDetailsData rollnumberdata = gson.fromJson(result, MulchingDetailsData.class);
                // On failure the spinner gets no adapter, so its position stays invalid and the
                // submit handler keeps returning early.
                if (e != null || rollnumberdata == null) {
                    queryDialog.dismiss();
                    return;
                }
                List<MULCHINGCALCULATOR> rollnumberadata = rollnumberdata.getMulchingCalculator();
                // first entry is the "select thickness" prompt with zero price
                weightLabel.add("मल्चिंग रोल जाडी निवडा");
                // A price of "0" at index 0 of both price lists lines up with the prompt label, so
                // index 0 means "nothing chosen" in all three lists.
                weightUnits4.add(0 + "");
                weightUnits325.add(0 + "");

                // All three lists grow together by one per server entry, so position i + 1 in each
                // refers to server entry i. For example, two entries give lists of size 3, and
                // spinner position 2 selects the second entry's label and both of its prices.
                for (int i = 0; i < rollnumberadata.size(); i++) {
                    weightUnits325.add(rollnumberadata.get(i).getFtWidth325());
                    weightUnits4.add(rollnumberadata.get(i).getFtWidth4());
                    weightLabel.add(rollnumberadata.get(i).getMicron());
                }
                // The adapter is built over weightLabel itself, so the spinner shows the labels in
                // the order the loop added them.
                ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(Mulching_Cal_Activity.this,
                        android.R.layout.simple_spinner_dropdown_item, weightLabel);
                micronSpinner.setAdapter(stringArrayAdapter);
                // Dismissed only after the adapter is set, so the thickness list is already
                // populated when the dialog closes.
                queryDialog.dismiss();
            }
        });
    }

}
