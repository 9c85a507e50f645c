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
import io.reactivex.schedulers.Schedulers;

/**
 * Soil-test fertiliser recommendation (खत मात्रा शिफारस) for the district chosen on
 * SoilActivityMainScreen, whose id it reads from Sharedpreferances "DistID"; one screen serves
 * every region. The soil-test values (available N, P and K, kg per hectare) start from the
 * district's SoilInputDetails row and may be replaced by the farmer's own report. The crop's
 * recommended dose (NPKDetails of the district) is raised by 25 % where the soil value is low and
 * lowered by 25 % where it is high, and is given as urea (46 % N), single super phosphate (16 % P)
 * and muriate of potash (60 % K), costed with the SoilTestingRate rates (rupees per kg).
 */
public class SoilActivity extends AppCompatActivity {

    /** Low below the first limit, high above the second (kg per hectare): N, P, K. */
    static final double[][] LIMITS = {{280, 560}, {10, 25}, {120, 280}};

    Spinner cropSpinner;
    EditText areaInput, nitrogenInput, phosphorusInput, potashInput;
    Button calculateButton;
    Sharedpreferances preferences;
    AppDatabase database;
    KrushikApi api;
    ProgressDialog progressDialog;
    List<NPKDetailsItem> crops = new ArrayList<>();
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
        nitrogenInput = findViewById(R.id.etNatra);
        phosphorusInput = findViewById(R.id.etSfurad);
        potashInput = findViewById(R.id.etPalash);
        calculateButton = findViewById(R.id.btCalculate);

        // The stored id is a number once a district has been chosen; before that no district is
        // known and the lists stay empty.
        String storedId = preferences.getDistId();
        distId = storedId.matches("\\d+") ? Integer.parseInt(storedId) : 0;
        SoilInputDetailsItem soil = database.getSoilInputDetailsItemDao().findByKey(String.valueOf(distId));
        if (soil != null) {
            setTitle("खत मात्रा शिफारस : " + soil.getDistName());
            nitrogenInput.setText(soil.getInputUplabdhaNatra());
            phosphorusInput.setText(soil.getInputUplabdhaSfurad());
            potashInput.setText(soil.getInputUplabdhaPalash());
        }

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cropSpinner.getSelectedItemPosition() < 1) {
                    Toast.makeText(SoilActivity.this, "पिक निवडा", Toast.LENGTH_SHORT).show();
                } else if (areaInput.getText().toString().isEmpty()) {
                    areaInput.setError("क्षेत्र (हेक्टर) टाका");
                } else if (nitrogenInput.getText().toString().isEmpty()) {
                    nitrogenInput.setError("उपलब्ध नत्र टाका");
                } else if (phosphorusInput.getText().toString().isEmpty()) {
                    phosphorusInput.setError("उपलब्ध स्फुरद टाका");
                } else if (potashInput.getText().toString().isEmpty()) {
                    potashInput.setError("उपलब्ध पालाश टाका");
                } else {
                    showResult(crops.get(cropSpinner.getSelectedItemPosition() - 1),
                            Double.parseDouble(areaInput.getText().toString()),
                            new double[]{Double.parseDouble(nitrogenInput.getText().toString()),
                                    Double.parseDouble(phosphorusInput.getText().toString()),
                                    Double.parseDouble(potashInput.getText().toString())});
                }
            }
        });

        showCrops();
        loadCrops();
    }

    // The crops and their doses come with the NPK details; the cache is refreshed on each visit.
    void loadCrops() {
        progressDialog.show();
        api.getNpkDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(details -> {
                            progressDialog.dismiss();
                            NPK_Calculations.saveNpkDetails(database, details);
                            showCrops();
                        },
                        e -> {
                            Log.d("Soil", e.toString());
                            progressDialog.dismiss();
                        });
    }

    void showCrops() {
        crops = database.getNpkDetailsItemDao().getItemsByDistId(distId);
        List<String> names = new ArrayList<>();
        names.add("पिक निवडा");
        for (NPKDetailsItem item : crops) {
            names.add(item.getCrop());
        }
        cropSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_layout, R.id.txt, names));
    }

    // 0 low, 1 medium, 2 high
    static int rating(double value, double[] limits) {
        return value < limits[0] ? 0 : value > limits[1] ? 2 : 1;
    }

    static double rate(String value) {
        return value == null ? 0 : Double.parseDouble(value);
    }

    void showResult(NPKDetailsItem crop, double area, double[] soilValues) {
        String[] nutrients = {"नत्र", "स्फुरद", "पालाश"};
        String[] ratings = {"कमी", "मध्यम", "जास्त"};
        double[] factors = {1.25, 1.0, 0.75};
        int[] recommended = {crop.getN(), crop.getP(), crop.getK()};
        String[] fertilizers = {"युरिया", "सिंगल सुपर फॉस्फेट", "म्युरेट ऑफ पोटॅश"};
        double[] percents = {46, 16, 60};

        List<SoilTestingRateItem> rateRows = database.getSoilTestingRateItemDao().getAll();
        SoilTestingRateItem rates = rateRows.isEmpty() ? new SoilTestingRateItem() : rateRows.get(0);
        double[] bagRates = {rate(rates.getRateYuriya()), rate(rates.getRateSingal()), rate(rates.getRateMurate())};

        SoilTestReport report = new SoilTestReport(this);
        report.Html.append("<p><strong>").append(crop.getCrop()).append("</strong>, क्षेत्र (हेक्टर) : ")
                .append(area).append("</p>");
        report.Html.append("<table><tr><th>अन्नद्रव्य</th><th>माती परीक्षण (किलो/हे.)</th><th>पातळी</th>"
                + "<th>शिफारस (किलो/हे.)</th><th>खत</th><th>प्रमाण (किलो)</th><th>किंमत (रु.)</th></tr>");
        double totalCost = 0;
        for (int i = 0; i < 3; i++) {
            int level = rating(soilValues[i], LIMITS[i]);
            double dose = recommended[i] * factors[level];
            double kg = dose * area * 100 / percents[i];
            double cost = kg * bagRates[i];
            totalCost += cost;
            report.Html.append("<tr><td>").append(nutrients[i]).append("</td><td>").append(soilValues[i])
                    .append("</td><td>").append(ratings[level]).append("</td><td>").append(NPK_Calculations.round2(dose))
                    .append("</td><td>").append(fertilizers[i]).append("</td><td>").append(NPK_Calculations.round2(kg))
                    .append("</td><td>").append(NPK_Calculations.round2(cost)).append("</td></tr>");
        }
        report.Html.append("<tr><th colspan=\"6\">एकूण किंमत (रु.)</th><th>").append(NPK_Calculations.round2(totalCost))
                .append("</th></tr></table><p>दर प्रती किलो</p></body></html>");

        Dialog dialog = new Dialog(this, R.style.MyDialogProgress);
        dialog.setContentView(R.layout.soil_dialog_html);
        WebView webView = dialog.findViewById(R.id.webview);
        webView.loadDataWithBaseURL(null, report.Html.toString(), "text/html", "utf-8", null);
        dialog.show();
    }
}
