/*
 * Estimates how many crop cover rolls a plot needs and what they cost, then shows the result as an
 * HTML table in a dialog. onCreate wires the views and starts loadRollData, which downloads roll
 * lengths and per-roll prices and fills the roll-size spinner and two price lists at matching
 * positions. The type spinner switches the form between an acreage input and a row-count input.
 * The submit button checks the visible fields, then calls calculateByArea or calculateByRows. Both
 * compute a total cover length in feet, round it up to whole rolls of 1600 or 3200 ft, multiply by
 * the price for the chosen width and store the results in the shared totalArea, rollFraction and
 * cost fields.
 */
package com.norravo.krushik.calculations.shettale;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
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
import com.norravo.krushik.calculations.shettale.module.crop_cover.CROPCOVERCALCULATOR;
import com.norravo.krushik.calculations.shettale.module.crop_cover.CropCoverDetailsData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Crop_Cover_Cal_Activity extends AppCompatActivity {
    Spinner typeSpinner, rollSizeSpinner, rollWidthSpinner;
    EditText plotAcres, rowDistance, rowCountInput, rowLength;
    Button submitButton;
    ProgressDialog progressDialog;
    LinearLayout rowsLayout, areaLayout;

    // Per-roll prices for 10.5 ft and 5.25 ft widths, indexed like rollLabels
    List<String> ft105Values = new ArrayList<>();
    List<String> ft525Values = new ArrayList<>();
    /**
     * Roll length labels for rollSizeSpinner. Index 0 is a prompt entry paired with a "0" price in
     * both price lists, so a spinner position can be used directly as an index into ft105Values
     * and ft525Values.
     */
    List<String> rollLabels = new ArrayList<>();
    SharedPreferancesCalculations sharedPreferences;

    Dialog resultDialog;
    /**
     * Results of the last calculation, overwritten on every submit. totalArea holds a total cover
     * length in feet rather than an area, rollFraction already holds a whole number of rolls after
     * Math.ceil, and cost is the per-roll price times that count.
     */
    double rollFraction, totalArea, cost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_cover);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // resultDialog gets the plant_result layout and cannot be cancelled by the user; in this
        // class it is only dismissed, once the roll data arrives.
        resultDialog = new Dialog(this);
        resultDialog.setContentView(R.layout.plant_result);
        resultDialog.setCancelable(false);
        rowsLayout = (LinearLayout) findViewById(R.id.areaolinchi);
        areaLayout = (LinearLayout) findViewById(R.id.arealinear);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("लोडिंग...");
        progressDialog.setIndeterminate(true);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_icon_drawable_animation));
        progressDialog.setMessage("लोडिंग होत आहे...");
        rollWidthSpinner = (Spinner) findViewById(R.id.spinner_rundi);
        rollSizeSpinner = (Spinner) findViewById(R.id.spinner_micron);
        typeSpinner = (Spinner) findViewById(R.id.spinner_type);
        sharedPreferences = new SharedPreferancesCalculations(Crop_Cover_Cal_Activity.this);
        submitButton = (Button) findViewById(R.id.submit);
        rowCountInput = (EditText) findViewById(R.id.ekun_olinchi_sankhya);
        rowLength = (EditText) findViewById(R.id.eka_olichi_lambi);
        plotAcres = (EditText) findViewById(R.id.plat_eker);
        rowDistance = (EditText) findViewById(R.id.don_olitil_antar);

        // The download is asynchronous, so the roll-size spinner has no adapter until the response
        // arrives; the null check in the submit handler relies on that.
        loadRollData();
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The mode is chosen by exact label text, the same two strings the submit handler
                // tests; any other entry leaves both layouts as they were.
                if (typeSpinner.getSelectedItem().equals("क्षेत्र (एकर)")) {
                    rowsLayout.setVisibility(View.GONE);
                    areaLayout.setVisibility(View.VISIBLE);
                } else if (typeSpinner.getSelectedItem().equals("ओळींची संख्या")) {
                    rowsLayout.setVisibility(View.VISIBLE);
                    areaLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        rollSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem returns null while the spinner has no adapter, so pressing
                // submit before loadRollData succeeds, or after it failed, does nothing.
                if (rollSizeSpinner.getSelectedItem() == null) return;
                // Fields are checked one at a time and only the first empty one gets an error. The
                // calculation runs only when both fields of the active mode hold text; any other
                // type selection does nothing.
                if (typeSpinner.getSelectedItem().equals("क्षेत्र (एकर)")) {
                    if (plotAcres.getText().toString().isEmpty()) {
                        plotAcres.setError("एकूण क्षत्र टाका.");
                    } else if (rowDistance.getText().toString().isEmpty()) {
                        rowDistance.setError("दोन ओळीतील अंतर टाका.");
                    } else {
                        calculateByArea();
                    }
                } else if (typeSpinner.getSelectedItem().equals("ओळींची संख्या")) {
                    if (rowCountInput.getText().toString().isEmpty()) {
                        rowCountInput.setError("एकूण ओळींची संख्या टाका");
                    } else if (rowLength.getText().toString().isEmpty()) {
                        rowLength.setError("एका ओळीची लंबी(फुट) टाका.");
                    } else {
                        calculateByRows();
                    }
                }
            }
        });
    }

    /**
     * Turns acres and row spacing into a total row length in feet, then follows the same rounding,
     * pricing and display steps as calculateByRows.
     */
    void calculateByArea() {
        // 43560 square feet per acre, divided by the row spacing gives the total row length
        try {
            totalArea = Double.parseDouble(plotAcres.getText().toString()) * 43560 / Double.parseDouble(rowDistance.getText().toString());
        } catch (NumberFormatException ex) {
            return;
        }
        // onClick only guarantees both fields are non-empty. Text that does not parse as a double
        // ends the calculation without a result.
        Log.d("Ekr", Double.parseDouble(plotAcres.getText().toString()) + "");
        Log.d("Ekr", Double.parseDouble(rowDistance.getText().toString()) + "");
        rollFraction = 0;
        // The roll size is recognised by its exact label, so the prompt entry, or any server label
        // other than these two, leaves rollFraction and therefore the cost at 0. Example: 2 acres
        // at 6 ft spacing gives 2 × 43560 / 6 = 14520 ft. With 1600 ft rolls that is ceil(9.075) =
        // 10 rolls; with 3200 ft rolls it is ceil(4.5375) = 5.
        if (rollSizeSpinner.getSelectedItem().equals("१६०० फुट (५०० मी.)")) {
            rollFraction = Math.ceil(totalArea / 1600);
        } else if (rollSizeSpinner.getSelectedItem().equals("३२०० फुट (१००० मी.)")) {
            rollFraction = Math.ceil(totalArea / 3200);
        }
        cost = 0;
        // The four branches differ only in which price list they read. The index is the roll-size
        // position, so the price comes from the server record for the chosen length: position 2
        // with "5.25 फुट" reads ft525Values.get(2), the 5.25 ft price of the second record. The
        // price text must be a whole number for Integer.parseInt, and a width label other than
        // these two leaves cost at 0.
        if (rollWidthSpinner.getSelectedItem().equals("5.25 फुट") && rollSizeSpinner.getSelectedItem().equals("१६०० फुट (५०० मी.)")) {
            cost = Integer.parseInt(ft525Values.get(rollSizeSpinner.getSelectedItemPosition()));
        } else if (rollWidthSpinner.getSelectedItem().equals("5.25 फुट") && rollSizeSpinner.getSelectedItem().equals("३२०० फुट (१००० मी.)")) {
            cost = Integer.parseInt(ft525Values.get(rollSizeSpinner.getSelectedItemPosition()));
        } else if (rollWidthSpinner.getSelectedItem().equals("10.5 फुट") && rollSizeSpinner.getSelectedItem().equals("१६०० फुट (५०० मी.)")) {
            cost = Integer.parseInt(ft105Values.get(rollSizeSpinner.getSelectedItemPosition()));
        } else if (rollWidthSpinner.getSelectedItem().equals("10.5 फुट") && rollSizeSpinner.getSelectedItem().equals("३२०० फुट (१००० मी.)")) {
            cost = Integer.parseInt(ft105Values.get(rollSizeSpinner.getSelectedItemPosition()));
        }
        // The per-roll price is multiplied by the roll count, rounded up to whole rolls. For
        // example, 1 acre at 5 ft spacing gives 8712 ft. With 1600 ft rolls that is 5.445 rolls,
        // so 6 are needed and the cost is 6 times the price.
        cost *= Math.round(rollFraction);
        DecimalFormat df = new DecimalFormat("##.00");
        // Displayed values are rounded to whole numbers with Math.round, so a length of 14520.0
        // shows as 14520.
        String tag1 = "" + Math.round(totalArea);
        // The header cell for the roll count includes the selected roll-size label, so the table
        // states which roll length the count refers to.
        String tag2 = "                    <strong>लागणाऱ्या क्रॉप कव्हर रोलची संख्या (" + rollSizeSpinner.getSelectedItem() + " रोल)</strong>";
        String tag3 = "" + Math.round(rollFraction);
        String tag4 = "" + Math.round(cost);
        // A new dialog is built on every submit with the soil_dialog_html layout, which must
        // contain the webview id looked up next.
        Dialog dialog = new Dialog(Crop_Cover_Cal_Activity.this, R.style.MyDialogProgress);
        dialog.setContentView(R.layout.soil_dialog_html);
        WebView webOne = (WebView) dialog.findViewById(R.id.webview);
        webOne.getSettings().setJavaScriptEnabled(true);
        // The table has three rows in this order: total cover length from tag1, the roll count
        // with the tag2 header and tag3, and the cost from tag4 shown in bold.
        String text = "<!doctype html><html lang=\"en\"><head>    <meta charset=\"utf-8\">    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">    <style>    body{        font-family: \"Trebuchet MS\", sans-serif;                background:#f9e5be;    }    .demoHeaders {        margin-top: 2em;    }    #dialog-link {        padding: .4em 1em .4em 20px;        text-decoration: none;        position: relative;    }    #dialog-link span.ui-icon {        margin: 0 5px 0 0;        position: absolute;        left: .2em;        top: 50%;        margin-top: -8px;    }    #icons {        margin: 0;        padding: 0;    }    #icons li {        margin: 2px;        position: relative;        padding: 4px 0;        cursor: pointer;        float: left;        list-style: none;    }    #icons span.ui-icon {        float: left;        margin: 0 4px;    }    .fakewindowcontain .ui-widget-overlay {        position: absolute;    }    select {        width: 200px;    }table {    border-collapse: collapse;    border-spacing: 0;    width: 100%;    border: 1px solid #ddd;}.ui-accordion .ui-accordion-content {    padding: 0px;    border-top: 0;    overflow: auto;}tr:nth-child(even){background-color: #f2f2f2}.ui-state-default, .ui-widget-content .ui-state-default, .ui-widget-header .ui-state-default, .ui-button, html .ui-button.ui-state-disabled:hover, html .ui-button.ui-state-disabled:active {    border: 2px solid black;     color: black;         margin:20px;    background: green; /* For browsers that do not support gradients */    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/}.ui-state-active, .ui-widget-content .ui-state-active, .ui-widget-header .ui-state-active, a.ui-button:active, .ui-button:active, .ui-button.ui-state-active:hover {    border: 1px solid #e9e9e9;    background: green; /* For browsers that do not support gradients */    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/}#grad1 {    height: 200px;}tr:nth-child(2n) {    background-color: #efefff;}th {    background-color: #90ccf2;    border: solid 1px #efad28;}th, td {    border: solid 1px #efad28;}div{padding:0dp;}    </style>    <script type=\"text/javascript\">    window.addEventListener('load', function() {        var els = document.querySelectorAll(\".ui-accordion-content\");        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }});    </script></head><body><p>    <strong>क्रॉप कव्हरसाठी लागणारे रोल व खर्च</strong></p><table border=\"1\" cellspacing=\"0\" cellpadding=\"0\" >    <tbody>        <tr>            <td width=\"277\"  >                <p>                    <strong>क्रॉप कव्हरची एकूण लांबी (फुट)</strong>                </p>            </td>            <td width=\"102\"  >                <p align=\"center\">" + tag1 + "                </p>            </td>        </tr>        <tr>            <td width=\"102\"  >                <p align=\"center\">" + tag2 + "                </p>            </td>            <td width=\"102\"  >                <p align=\"center\">" + tag3 + "                </p>            </td>        <tr>        </tr>            <td width=\"102\"  >                <p align=\"center\">                    <strong>क्रॉप कव्हर रोलसाठी येणारा खर्च (रु.)</strong>                </p>            </td>            <td width=\"102\"  >                <p align=\"center\"><strong>" + tag4 + "                </strong></p>            </td>        </tr>    </tbody></table></body></html>";
        // With a null base URL the page is built from the string alone. The utf-8 encoding matches
        // the page's meta charset, so the Marathi text is decoded as written.
        webOne.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        dialog.show();
    }

    /**
     * In this mode, the cover length is simply the row count times the length of one row in feet.
     * For example, 40 rows of 250 ft gives 10000 ft. With 1600 ft rolls that is 6.25 rolls, so 7
     * are needed.
     */
    void calculateByRows() {
        try {
            // Unlike the area mode, there is no 43560 factor and no spacing: the two inputs are
            // multiplied as entered. Text that does not parse as a double ends the calculation
            // without a result, as in calculateByArea.
            totalArea = Double.parseDouble(rowCountInput.getText().toString()) * Double.parseDouble(rowLength.getText().toString());
        } catch (NumberFormatException ex) {
            return;
        }
        // As in calculateByArea, these parses repeat ones that already succeeded and only log the
        // inputs.
        Log.d("Ekr", Double.parseDouble(rowCountInput.getText().toString()) + "");
        Log.d("Ekr", Double.parseDouble(rowLength.getText().toString()) + "");
        rollFraction = 0;
        // The roll rounding matches the area mode. The javadoc's 10000 ft with 3200 ft rolls gives
        // ceil(3.125) = 4 rolls.
        if (rollSizeSpinner.getSelectedItem().equals("१६०० फुट (५०० मी.)")) {
            rollFraction = Math.ceil(totalArea / 1600);
        } else if (rollSizeSpinner.getSelectedItem().equals("३२०० फुट (१००० मी.)")) {
            rollFraction = Math.ceil(totalArea / 3200);
        }
        cost = 0;
        // The price lookup matches calculateByArea: the roll-size position indexes the list for
        // the chosen width, and an unmatched width leaves cost at 0.
        if (rollWidthSpinner.getSelectedItem().equals("5.25 फुट") && rollSizeSpinner.getSelectedItem().equals("१६०० फुट (५०० मी.)")) {
            cost = Integer.parseInt(ft525Values.get(rollSizeSpinner.getSelectedItemPosition()));
        } else if (rollWidthSpinner.getSelectedItem().equals("5.25 फुट") && rollSizeSpinner.getSelectedItem().equals("३२०० फुट (१००० मी.)")) {
            cost = Integer.parseInt(ft525Values.get(rollSizeSpinner.getSelectedItemPosition()));
        } else if (rollWidthSpinner.getSelectedItem().equals("10.5 फुट") && rollSizeSpinner.getSelectedItem().equals("१६०० फुट (५०० मी.)")) {
            cost = Integer.parseInt(ft105Values.get(rollSizeSpinner.getSelectedItemPosition()));
        } else if (rollWidthSpinner.getSelectedItem().equals("10.5 फुट") && rollSizeSpinner.getSelectedItem().equals("३२०० फुट (१००० मी.)")) {
            cost = Integer.parseInt(ft105Values.get(rollSizeSpinner.getSelectedItemPosition()));
        }
        // This step mirrors calculateByArea: the price times the whole roll count.
        cost *= Math.round(rollFraction);
        DecimalFormat df = new DecimalFormat("##.00");
        // The values are rounded and placed in the HTML fields as in calculateByArea.
        String tag1 = "" + Math.round(totalArea);
        String tag2 = "                    <strong>लागणाऱ्या क्रॉप कव्हर रोलची संख्या (" + rollSizeSpinner.getSelectedItem() + " रोल)</strong>";
        String tag3 = "" + Math.round(rollFraction);
        String tag4 = "" + Math.round(cost);
        Dialog dialog = new Dialog(Crop_Cover_Cal_Activity.this, R.style.MyDialogProgress);
        dialog.setContentView(R.layout.soil_dialog_html);
        WebView webOne = (WebView) dialog.findViewById(R.id.webview);
        webOne.getSettings().setJavaScriptEnabled(true);
        // The table is the same as in calculateByArea, except that the cost cell has no strong
        // tag, so the cost is not shown in bold here.
        String text = "<!doctype html><html lang=\"en\"><head>    <meta charset=\"utf-8\">    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">    <style>    body{        font-family: \"Trebuchet MS\", sans-serif;                background:#f9e5be;    }    .demoHeaders {        margin-top: 2em;    }    #dialog-link {        padding: .4em 1em .4em 20px;        text-decoration: none;        position: relative;    }    #dialog-link span.ui-icon {        margin: 0 5px 0 0;        position: absolute;        left: .2em;        top: 50%;        margin-top: -8px;    }    #icons {        margin: 0;        padding: 0;    }    #icons li {        margin: 2px;        position: relative;        padding: 4px 0;        cursor: pointer;        float: left;        list-style: none;    }    #icons span.ui-icon {        float: left;        margin: 0 4px;    }    .fakewindowcontain .ui-widget-overlay {        position: absolute;    }    select {        width: 200px;    }table {    border-collapse: collapse;    border-spacing: 0;    width: 100%;    border: 1px solid #ddd;}.ui-accordion .ui-accordion-content {    padding: 0px;    border-top: 0;    overflow: auto;}tr:nth-child(even){background-color: #f2f2f2}.ui-state-default, .ui-widget-content .ui-state-default, .ui-widget-header .ui-state-default, .ui-button, html .ui-button.ui-state-disabled:hover, html .ui-button.ui-state-disabled:active {    border: 2px solid black;     color: black;         margin:20px;    background: green; /* For browsers that do not support gradients */    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/}.ui-state-active, .ui-widget-content .ui-state-active, .ui-widget-header .ui-state-active, a.ui-button:active, .ui-button:active, .ui-button.ui-state-active:hover {    border: 1px solid #e9e9e9;    background: green; /* For browsers that do not support gradients */    background: -webkit-linear-gradient(#00cc66, #a8ff9e); /* For Safari 5.1 to 6.0 */    background: -o-linear-gradient(#00cc66, #a8ff9e); /* For Opera 11.1 to 12.0 */    background: -moz-linear-gradient(#00cc66, #a8ff9e); /* For Firefox 3.6 to 15 */    background: linear-gradient(#00cc66, #a8ff9e); /* Standard syntax (must be*/}#grad1 {    height: 200px;}tr:nth-child(2n) {    background-color: #efefff;}th {    background-color: #90ccf2;    border: solid 1px #efad28;}th, td {    border: solid 1px #efad28;}div{padding:0dp;}    </style>    <script type=\"text/javascript\">    window.addEventListener('load', function() {        var els = document.querySelectorAll(\".ui-accordion-content\");        for (var i = 0; i < els.length; i++) { els[i].style.height = '100%'; }});    </script></head><body><p>    <strong>क्रॉप कव्हरसाठी लागणारे रोल व खर्च</strong></p><table border=\"1\" cellspacing=\"0\" cellpadding=\"0\" >    <tbody>        <tr>            <td width=\"277\"  >                <p>                    <strong>क्रॉप कव्हरची एकूण लांबी (फुट)</strong>                </p>            </td>            <td width=\"102\"  >                <p align=\"center\">" + tag1 + "                </p>            </td>        </tr>        <tr>            <td width=\"102\"  >                <p align=\"center\">" + tag2 + "                </p>            </td>            <td width=\"102\"  >                <p align=\"center\">" + tag3 + "                </p>            </td>        <tr>        </tr>            <td width=\"102\"  >                <p align=\"center\">                    <strong>क्रॉप कव्हर रोलसाठी येणारा खर्च (रु.)</strong>                </p>            </td>            <td width=\"102\"  >                <p align=\"center\">" + tag4 + "                </p>            </td>        </tr>    </tbody></table></body></html>";
        webOne.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        dialog.show();
    }

    void loadRollData() {
        // The endpoint is the url1 string resource followed by a fixed path, and the body is read
        // as a string for Gson to parse.
        Ion.with(this).load(getString(R.string.url1) + "/getCROP_COVER_CALCULATORCalData").asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
                // On a failed request or a null result the lists stay empty and no adapter is set,
                // so submit stays inert through the null check in onClick.
                if (e != null || result == null) return;
                List<CROPCOVERCALCULATOR> datas = new Gson().fromJson(result, CropCoverDetailsData.class).getCropCoverCalculator();
                // The prompt label and its two "0" prices go in first so that index 0 lines up
                // across all three lists.
                rollLabels.add("क्रॉप कव्हर रोल लांबी निवडा");
                ft525Values.add("0");
                ft105Values.add("0");
                // Each record appends to all three lists in one pass, which keeps them parallel:
                // record i lands at index i + 1 in each list. The lists are never cleared, so a
                // second call would append after the existing entries.
                for (int i = 0; i < datas.size(); i++) {
                    ft105Values.add(datas.get(i).getFt105());
                    ft525Values.add(datas.get(i).getFt525());
                    rollLabels.add(datas.get(i).getRollLambi());
                }
                // Only rollSizeSpinner gets an adapter here. The adapter reads rollLabels, whose
                // positions the price lookups share.
                ArrayAdapter<String> rollSizeAdapter = new ArrayAdapter<String>(Crop_Cover_Cal_Activity.this, android.R.layout.simple_spinner_dropdown_item, rollLabels);
                rollSizeSpinner.setAdapter(rollSizeAdapter);
                resultDialog.dismiss();
            }
        });
    }
}
