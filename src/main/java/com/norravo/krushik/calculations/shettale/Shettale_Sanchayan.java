/*
 * Estimates the size and cost of a lined excavation, including its capacity in litres. In
 * onCreate, loadRates asks a web service for three unit rates and stores them in fields. The
 * submit button checks that the four dimension fields are filled, then calls
 * calculateAndShowResult, which parses them, computes the volume, lining size and costs, and shows
 * them as an HTML table in a WebView inside a dialog. The rates arrive asynchronously and are read
 * only when a result is computed, so a calculation run before they arrive uses the field default
 * of 0.0 and shows zero costs.
 */
package com.norravo.krushik.calculations.shettale;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.R;
import com.norravo.krushik.SharedPreferancesCalculations;
import com.norravo.krushik.calculations.shettale.module.crop_cover.shettale.SHETTALESANCHAY;
import com.norravo.krushik.calculations.shettale.module.crop_cover.shettale.ShetTaleDetailsData;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Activity whose fields are shared by the click handler, the result method and the network
 * callback, which is the only place that writes the rates.
 */
public class Shettale_Sanchayan extends AppCompatActivity {

    /**
     * The four dimension inputs. The click handler checks them for emptiness in the same order
     * they are declared here.
     */
    EditText lengthInput,topWidthInput,bottomWidthInput,depthInput;

    Button submitButton;

    /**
     * Cost per cubic metre of excavation, multiplied by the computed volume. Like the other two
     * rates, it stays 0.0 until the callback in loadRates parses a response.
     */
    double excavationRate;
    /**
     * Cost per square metre of lining material, applied to topArea.
     */
    double liningRate;
    /**
     * Second per-square-metre rate, also applied to topArea. Its cost is the third term of the
     * grand total.
     */
    double bedLiningRate;
    
    double length,topWidth,bottomWidth,depth;

    SharedPreferancesCalculations sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shettae);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the action bar before the next line, because
        // getSupportActionBar returns the bar set here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = new SharedPreferancesCalculations(this);


        submitButton = findViewById(R.id.submit);

        lengthInput = findViewById(R.id.shettrale_varachi_lambi);
        topWidthInput = findViewById(R.id.shettale_varachi_rundi);
        bottomWidthInput = findViewById(R.id.shettale_talachi_rundi);
        depthInput = findViewById(R.id.shettale_kholi);

        // Starts the rate request without blocking, so the form can be used before any rate is
        // set. Each new instance of the activity, for example one recreated after a configuration
        // change, requests the rates again.
        loadRates();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lengthInput = findViewById(R.id.shettrale_varachi_lambi);
                topWidthInput = findViewById(R.id.shettale_varachi_rundi);
                bottomWidthInput = findViewById(R.id.shettale_talachi_rundi);
                depthInput = findViewById(R.id.shettale_kholi);

                // Only the first empty field in the chain gets an error, so a user who leaves
                // several fields blank sees them flagged one at a time. Text made only of spaces
                // is not empty, passes this check, and then fails parsing.
                if (lengthInput.getText().toString().isEmpty()) {

                    lengthInput.setError("शेततळ्याची वरची लांबी(मीटर)");
                }
                else if (topWidthInput.getText().toString().isEmpty()) {

                    topWidthInput.setError("शेततळ्याची वरची रुंदी(मीटर)");
                } else if (bottomWidthInput.getText().toString().isEmpty()) {

                    bottomWidthInput.setError("शेततळ्याची तळाची रुंदी(मीटर)");

                } else if (depthInput.getText().toString().isEmpty()) {

                    depthInput.setError("शेततळ्याची खोली(मीटर)");

                } else {

                    // Reached only when all four fields hold some text. Whether that text is
                    // numeric is decided inside calculateAndShowResult.
                    calculateAndShowResult();
                }
            }
        });
    }

    //DISPLAY THE RESULT
    void calculateAndShowResult() {
        // Expects each field to hold text that Double.parseDouble accepts. Anything else, such as
        // a lone ".", shows no result. The parsed values are also kept in the fields
        // of this class.
        try {
            length = Double.parseDouble(lengthInput.getText().toString());
            topWidth = Double.parseDouble(topWidthInput.getText().toString());
            bottomWidth = Double.parseDouble(bottomWidthInput.getText().toString());
            depth = Double.parseDouble(depthInput.getText().toString());
        } catch (NumberFormatException ex) {
            // Returns without an error message or a dialog, and any fields parsed before the
            // failing one keep their new values.
            return;
        }

        // Multiplies the trapezoid's average width by length and depth. With length 30, topWidth
        // 20, bottomWidth 10 and depth 3, avgWidth is 15 and volume is 15 * 30 * 3 = 1350 cubic
        // metres.
        double avgWidth = (topWidth + bottomWidth) / 2;
        double volume = avgWidth * length * depth;
        // With the 1350 cubic metres above and a rate of 0.0, because no response has arrived yet,
        // this cost and the total built from it come out as zero.
        double excavationCost = volume * excavationRate;

        // Dimensions of the lining. The bottom length is the top length less the width's slope
        // (topWidth - bottomWidth); both slopes and 3 m are added to it.
        double topLength = (depth * 1.5) * 2 + bottomWidth + (length - topWidth) + 3;
        // The width uses the bottom width in the same way. With length 30, topWidth 20,
        // bottomWidth 10 and depth 3, topLength is 9 + 10 + 10 + 3 = 32 and liningWidth is
        // 3 * 1.5 * 2 + 10 + 3 = 22.
        double liningWidth = bottomWidth + (depth * 1.5) * 2 + 3;

        // Lining area and the cost of the lining material
        double topArea = topLength * liningWidth;
        // With the 32 x 22 lining above, topArea is 704 square metres. Both lining costs are
        // charged on this same area.
        double liningCost = topArea * liningRate;

        // Cost of laying the lining
        double bedLiningCost = topArea * bedLiningRate;

        // Starts empty and receives the whole document in a single concat, so it is complete
        // before the WebView loads it.
        String str = "";
        //Creating Html
        String head = "<!doctype html>" +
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
                "<p>" +
                "    <strong>शेततळे निर्मितीसाठी येणारा खर्च</strong>" +
                "</p>";

        // Always prints two decimals with no grouping, and because the pattern has no required
        // integer digit, 0.5 prints as ".50" and 0 prints as ".00". Values round half-even, the
        // DecimalFormat default.
        DecimalFormat df = new DecimalFormat("##.00");
        // Rows in order: volume, capacity in litres, excavation cost, lining length, width and
        // area, the two lining costs, and the total of the three costs. Capacity is volume * 1000
        // * 0.8, so 1350 cubic metres shows as 1080000.00.
        str = str.concat(head +
                "<table border=\"1\" cellspacing=\"0\" cellpadding=\"0\" >" +
                "    <tbody>" +
                "        <tr>" +
                "            <td width=\"277\"  >" +
                "                <p>" +
                "                    <strong>शेततळ्याचे आकारमान (घन मीटर)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\">"+ df.format(volume) +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        <tr>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\">" +
                "                    <strong>शेततळ्याची संचयन क्षमता (लिटर)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\">"+df.format(volume * 1000*0.8)+
                "                </p>" +
                "            </td>" +
                "        <tr>" +
                "        </tr>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\">" +
                "                    <strong>शेततळे खोदण्यासाठी येणारा खर्च (रु)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\"><strong>" + df.format(excavationCost) +
                "                </strong></p>" +
                "            </td>" +
                "        </tr>" +
                "        </tr>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\">" +
                "                    <strong>अस्तराची लांबी ( मीटर)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\">"+df.format(topLength)+
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        </tr>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\">" +
                "                    <strong>अस्तराची रुंदी ( मीटर)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\">"+df.format(liningWidth)+
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        </tr>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\">" +
                "                    <strong>एकूण अस्तरीकरण (चौरस मीटर)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\">"+ df.format(topArea) +
                "                </p>" +
                "            </td>" +
                "        </tr>" +
                "        </tr>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\">" +
                "                    <strong>अस्तरीकरणासाठी येणारा खर्च (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\"><strong>" + df.format(liningCost) +
                "                </strong></p>" +
                "            </td>" +
                "        </tr>" +
                "        </tr>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\">" +
                "                    <strong>अस्तरीकरण अंथरण्यासाठी येणारा खर्च (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\"><strong>"+ df.format(bedLiningCost) +
                "                </strong></p>" +
                "            </td>" +
                "        </tr>" +
                "        </tr>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\"><strong style='color:green;'>" +
                "                    <strong >शेततळे तयार करण्यासाठी येणारा एकूण खर्च (रु.)</strong>" +
                "                </p>" +
                "            </td>" +
                "            <td width=\"102\"  >" +
                "                <p align=\"left\"><strong style='color:green;'>" +
                "" + df.format(excavationCost + liningCost + bedLiningCost) + "" +
                "               </strong> </p>" +
                "            </td>" +
                "        </tr>" +
                "    </tbody>" +
                "</table>" +
                "</body>" +
                "</html>");


        //Showing result in dialog
        Dialog dialog = new Dialog(Shettale_Sanchayan.this, R.style.MyDialogProgress);
        // The dialog uses its own layout, which must contain a view with id webview for the next
        // line to find.
        dialog.setContentView(com.norravo.krushik.R.layout.soil_dialog_html);
        WebView webView = dialog.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed for the load listener in the head, which sets every
        // .ui-accordion-content element to full height.
        webSettings.setJavaScriptEnabled(true);
        // With a null base URL the page has no origin for relative links, and none are used. The
        // charset must match the utf-8 meta tag so the non-ASCII labels render.
        webView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);

        // A new Dialog and WebView are built on every click, so each submit opens a fresh dialog
        // showing the current rates.
        dialog.show();

    }

    /**
     * Fetches the three rates once as a string, decodes the JSON with Gson, and copies the values
     * into the rate fields that calculateAndShowResult reads.
     */
    void loadRates() {
        // The endpoint is the base address from the url1 string resource with a fixed path
        // appended.
        Ion.with(Shettale_Sanchayan.this).load(getString(R.string.url1)
                + "/getSHETTALE_SANCHAYCalData").
                asString().
                setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {

                        // A failed request or null body leaves the rates as they were, which is
                        // 0.0 if no earlier response succeeded.
                        if (e != null || result == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The response must match the ShetTaleDetailsData shape, and
                        // getShetTaleSanchay must return a non-null list for the next steps to
                        // run.
                        ShetTaleDetailsData data = gson.fromJson(result, ShetTaleDetailsData.class);
                        List<SHETTALESANCHAY> shetTaleDetailsList = data.getShetTaleSanchay();

                        // Only the first list entry is read, so the list must hold at least one
                        // entry. Each rate comes as text and must parse as a double. Rates are set
                        // one after another, so a parse failure on a later one leaves the earlier
                        // ones already updated.
                        excavationRate = Double.parseDouble(shetTaleDetailsList.get(0).getShettaleKharcha());
                        liningRate = Double.parseDouble(shetTaleDetailsList.get(0).getAstarikaranKharcha());
                        bedLiningRate = Double.parseDouble(shetTaleDetailsList.get(0).getAstarikaranAnotherKharcha());

                    }
                });
    }
}
