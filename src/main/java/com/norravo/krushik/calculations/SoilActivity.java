/*
 * Builds a fertiliser dose report for one district. onCreate turns the stored district id into a
 * number and looks up that district's soil row for the title and the report. It lists the
 * district's crops from the cached NPK details, then loadCrops refreshes that cache and relists
 * them. The button checks the crop and area, and showResult converts each of N, P and K into
 * kilograms of one single-nutrient fertiliser and their cost. The result is shown as an HTML table
 * in a dialog.
 */
package com.norravo.krushik.calculations;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.api.KrushikApi;
import com.norravo.krushik.api.RetrofitClient;
import com.norravo.krushik.entity.npk.NPKDetailsItem;
import com.norravo.krushik.entity.soiltesting.SoilInputDetailsItem;
import com.norravo.krushik.entity.soiltesting.SoilTestingRateItem;
import com.norravo.krushik.room.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fertiliser dose (खत मात्रा शिफारस) for the district chosen on SoilActivityMainScreen, whose id
 * it reads from Sharedpreferances "DistID"; one screen serves every region. The report shows the
 * district's soil values (SoilInputDetails uplabdha natra, sfurad, palash) beside the crop's N, P
 * and K (NPKDetails of the district) times the area, given as urea, single super phosphate and
 * muriate of potash at the SoilTestingRate rates.
 */
public class SoilActivity extends AppCompatActivity {

    Spinner cropSpinner;
    EditText areaInput;
    Button calculateButton;
    Sharedpreferances preferences;
    AppDatabase database;
    KrushikApi api;
    ProgressDialog progressDialog;
    Disposable cropsDisposable;
    /**
     * Mirrors the crop spinner without its prompt: position p shows item p - 1.
     */
    List<NPKDetailsItem> crops = new ArrayList<>();
    /**
     * Null when no soil row matches distId; the title then stays plain and showResult copes with
     * it.
     */
    SoilInputDetailsItem soil;
    int distId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soil);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("खत मात्रा शिफारस");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        preferences = new Sharedpreferances(this);
        database = AppDatabase.getInstance(this);
        api = RetrofitClient.getClient(this).create(KrushikApi.class);

        cropSpinner = findViewById(R.id.spCrop);
        areaInput = findViewById(R.id.etArea);
        calculateButton = findViewById(R.id.btCalculate);

        // The stored id is a number once a district has been chosen; before that no district is
        // known and the crop list stays empty.
        String storedId = preferences.getDistId();
        // For example, "12" gives 12, while an empty or non-numeric value gives 0 without reaching
        // parseInt.
        distId = storedId.matches("\\d+") ? Integer.parseInt(storedId) : 0;
        // The soil table is looked up by the id as text, so the parsed number is turned back into
        // a string.
        soil = database.getSoilInputDetailsItemDao().findByKey(String.valueOf(distId));
        if (soil != null) {
            setTitle("खत मात्रा शिफारस : " + soil.getDistName());
        }

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first gap, so one tap shows at most one message.
                if (cropSpinner.getSelectedItemPosition() < 1) {
                    Toast.makeText(SoilActivity.this, "पिक निवडा", Toast.LENGTH_SHORT).show();
                } else if (areaInput.getText().toString().isEmpty()) {
                    areaInput.setError("क्षेत्र टाका");
                } else {
                    double area;
                    try {
                        area = Double.parseDouble(areaInput.getText().toString());
                    } catch (NumberFormatException e) {
                        areaInput.setError("क्षेत्र टाका");
                        return;
                    }
                    // The spinner position minus one is the crop's index in crops.
                    showResult(crops.get(cropSpinner.getSelectedItemPosition() - 1), area);
                }
            }
        });

        // The cached crops show first, and the download refreshes them afterwards.
        showCrops();
        loadCrops();
    }

    // The crops and their N, P and K come with the NPK details; the cache is refreshed on each
    // visit and kept when the download fails.
    void loadCrops() {
        progressDialog.show();
        cropsDisposable = api.getNpkDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(details -> {
                            progressDialog.dismiss();
                            // This uses the NPK calculator's cache writer, so a download here also
                            // refreshes the data that screen reads.
                            NPK_Calculations.saveNpkDetails(database, details);
                            showCrops();
                        },
                        e -> {
                            Log.d("Soil", e.toString());
                            progressDialog.dismiss();
                        });
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a late reply from touching views of a destroyed screen, and dismissing
        // keeps the dialog's window from outliving it.
        if (cropsDisposable != null) {
            cropsDisposable.dispose();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    void showCrops() {
        // Only crops recorded for the stored district id are listed.
        crops = database.getNpkDetailsItemDao().getItemsByDistId(distId);
        List<String> names = new ArrayList<>();
        names.add("पिक निवडा");
        for (NPKDetailsItem item : crops) {
            names.add(item.getCrop());
        }
        cropSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_layout, R.id.txt, names));
    }

    void showResult(NPKDetailsItem crop, double area) {
        String[] nutrients = {"नत्र (N)", "स्फुरद (P)", "पालाश (K)"};
        // With no soil row, the array holds three nulls, so the loop indexes it the same way in
        // both cases.
        String[] soilValues = soil == null ? new String[3]
                : new String[]{soil.getInputUplabdhaNatra(), soil.getInputUplabdhaSfurad(), soil.getInputUplabdhaPalash()};
        // The arrays that follow line up by index: 0 pairs N with urea, 1 pairs P with single
        // super phosphate and 2 pairs K with muriate of potash.
        int[] doses = {crop.getN(), crop.getP(), crop.getK()};
        String[] fertilizers = {"युरिया", "सिंगल सुपर फॉस्फेट", "म्युरेट ऑफ पोटॅश"};
        // nutrient percent of urea, single super phosphate and muriate of potash
        double[] percents = {46, 16, 60};
        // Prices come from the first cached soil-testing rate row; the text is parsed inside the
        // loop.
        SoilTestingRateItem rates = database.getSoilTestingRateItemDao().getAll().get(0);
        String[] fertilizerRates = {rates.getRateYuriya(), rates.getRateSingal(), rates.getRateMurate()};

        SoilTestReport report = new SoilTestReport(this);
        report.Html.append("<p><strong>").append(crop.getDistName()).append(" : ").append(crop.getCrop())
                .append("</strong></p><p>क्षेत्र : ").append(area).append("</p>");
        report.Html.append("<table><tr><th>अन्नद्रव्य</th><th>उपलब्ध</th><th>शिफारस</th><th>खत</th>"
                + "<th>प्रमाण</th><th>दर</th><th>किंमत</th></tr>");
        double totalCost = 0;
        // Unlike NPK_Calculations, each nutrient comes wholly from its own fertiliser with no
        // credit between them. N 100, P 50 and K 50 over an area of 2 give 434.78 kg urea, 625 kg
        // single super phosphate and 166.67 kg muriate of potash.
        for (int i = 0; i < 3; i++) {
            double dose = doses[i] * area;
            double kg = dose * 100 / percents[i];
            double cost = kg * Double.parseDouble(fertilizerRates[i]);
            // Unrounded costs are summed; rounding happens only when printed, so the total may
            // differ from the rounded rows by a few hundredths.
            totalCost += cost;
            report.Html.append("<tr><td>").append(nutrients[i]).append("</td><td>").append(soilValues[i])
                    .append("</td><td>").append(NPK_Calculations.round2(dose)).append("</td><td>").append(fertilizers[i])
                    .append("</td><td>").append(NPK_Calculations.round2(kg)).append("</td><td>").append(fertilizerRates[i])
                    .append("</td><td>").append(NPK_Calculations.round2(cost)).append("</td></tr>");
        }
        // The cell spans the first six of the seven columns, so the total sits under the cost
        // column.
        report.Html.append("<tr><th colspan=\"6\">एकूण किंमत</th><th>").append(NPK_Calculations.round2(totalCost))
                .append("</th></tr></table></body></html>");

        Dialog dialog = new Dialog(this, R.style.MyDialogProgress);
        dialog.setContentView(R.layout.soil_dialog_html);
        WebView webView = dialog.findViewById(R.id.webview);
        // The page is handed over as a string with UTF-8 encoding so the Marathi labels display.
        webView.loadDataWithBaseURL(null, report.Html.toString(), "text/html", "utf-8", null);
        dialog.show();
    }
}
