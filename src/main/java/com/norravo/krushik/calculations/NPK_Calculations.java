/*
 * Works out how much of a chosen fertiliser, urea and muriate of potash a crop needs on an area,
 * and what they cost. onCreate fills the district spinner from the Room cache at once.
 * loadNpkDetails then downloads fresh recommendations and rates, rewrites the cache through
 * saveNpkDetails and refills the spinners. Picking a district reloads the crop spinner from the
 * cache. The button validates the three spinners and the area, and showResult combines GRADES,
 * fertilizerRate and the cached rates into an HTML table shown in a dialog. In each spinner,
 * position 0 is a prompt, so list index is position minus one.
 */
package com.norravo.krushik.calculations;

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
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;
import com.norravo.krushik.api.KrushikApi;
import com.norravo.krushik.api.RetrofitClient;
import com.norravo.krushik.entity.npk.DistItem;
import com.norravo.krushik.entity.npk.NPKDetailsItem;
import com.norravo.krushik.entity.npk.NPKRateItem;
import com.norravo.krushik.entity.npk.ResponseNPKDetails;
import com.norravo.krushik.room.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * NPK calculator. The N, P and K of a crop in a district (getNPKDetails, kept in Room) times the
 * area give the nutrients to apply. The chosen fertiliser, whose N:P:K its rate's name gives,
 * supplies all of the P; urea (46 % N) gives the N still missing and muriate of potash (60 % K)
 * the K still missing. Costs use the NPKRate rates.
 */
public class NPK_Calculations extends AppCompatActivity {

    /**
     * Fertiliser choices in the order of R.array.calc_npk_fertilizers (position 0 is the prompt):
     * N, P and K percent of each (single super phosphate 0:16:0, the others as their rates name
     * them).
     */
    static final double[][] GRADES = {{0, 0, 0}, {0, 16, 0}, {18, 46, 0}, {10, 26, 26}, {12, 32, 16},
            {19, 19, 19}, {15, 15, 15}, {20, 20, 0}, {24, 24, 0}};

    Spinner districtSpinner, cropSpinner, fertilizerSpinner;
    EditText areaInput;
    Button calculateButton;
    AppDatabase database;
    KrushikApi api;
    ProgressDialog progressDialog;
    /**
     * Kept so onDestroy can cancel the download if the screen closes first.
     */
    Disposable npkDisposable;
    /**
     * districts and crops mirror the spinners without their prompt rows: spinner position p shows
     * item p - 1. Both lists are replaced, not edited, on each refresh.
     */
    List<DistItem> districts = new ArrayList<>();
    List<NPKDetailsItem> crops = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npk_calculations);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("NPK गणकयंत्र");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        database = AppDatabase.getInstance(this);
        api = RetrofitClient.getClient(this).create(KrushikApi.class);

        districtSpinner = findViewById(R.id.spDistrict);
        cropSpinner = findViewById(R.id.spCrop);
        fertilizerSpinner = findViewById(R.id.spFertilizer);
        areaInput = findViewById(R.id.etArea);
        calculateButton = findViewById(R.id.btCalculate);

        // Every district pick, the prompt included, rebuilds the crop list; position 0 yields an
        // empty one.
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                showCrops(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in screen order and stop at the first gap, so one tap shows at most
                // one message.
                if (districtSpinner.getSelectedItemPosition() < 1) {
                    Toast.makeText(NPK_Calculations.this, "जिल्हा निवडा", Toast.LENGTH_SHORT).show();
                } else if (cropSpinner.getSelectedItemPosition() < 1) {
                    Toast.makeText(NPK_Calculations.this, "पिक निवडा", Toast.LENGTH_SHORT).show();
                } else if (fertilizerSpinner.getSelectedItemPosition() < 1) {
                    Toast.makeText(NPK_Calculations.this, "खत निवडा", Toast.LENGTH_SHORT).show();
                } else if (areaInput.getText().toString().isEmpty()) {
                    areaInput.setError("क्षेत्र टाका");
                } else {
                    double area;
                    try {
                        // Text such as "2.5" parses; "2.5.1" throws and is flagged on the field
                        // instead of ending the click with an exception.
                        area = Double.parseDouble(areaInput.getText().toString());
                    } catch (NumberFormatException e) {
                        areaInput.setError("क्षेत्र टाका");
                        return;
                    }
                    // The crop index is its position minus one. The fertiliser position is passed
                    // unchanged because GRADES and fertilizerRate both keep the prompt at index 0.
                    showResult(crops.get(cropSpinner.getSelectedItemPosition() - 1),
                            fertilizerSpinner.getSelectedItemPosition(), area);
                }
            }
        });

        // The cached lists show first, so the screen has data even without a network; the download
        // then refreshes them.
        showDistricts();
        loadNpkDetails();
    }

    // Refreshes the cache from the server; on failure the screen keeps what the cache holds.
    void loadNpkDetails() {
        progressDialog.show();
        // The request runs on an I/O thread and both callbacks run on the main thread, where the
        // dialog and spinners may be touched.
        npkDisposable = api.getNpkDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(details -> {
                            progressDialog.dismiss();
                            saveNpkDetails(database, details);
                            // Refilling after the save makes new or removed districts appear
                            // without reopening the screen.
                            showDistricts();
                        },
                        e -> {
                            Log.d("NPK", e.toString());
                            progressDialog.dismiss();
                        });
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a late reply from touching views of a destroyed screen, and dismissing
        // keeps the dialog's window from outliving it.
        if (npkDisposable != null) {
            npkDisposable.dispose();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    // Replaces the cached recommendations and rates with a fresh download.
    static void saveNpkDetails(AppDatabase database, ResponseNPKDetails details) {
        // Both tables are emptied before inserting, so rows the server no longer sends do not
        // remain. SoilActivity calls this same method, so both screens read one cache.
        database.getNpkDetailsItemDao().deleteAll();
        database.getNpkRateItemDao().deleteAll();
        database.getNpkDetailsItemDao().insertAll(details.getNpkDetails());
        database.getNpkRateItemDao().insertAll(details.getNpkRate());
    }

    void showDistricts() {
        districts = database.getNpkDetailsItemDao().getDistItems();
        List<String> names = new ArrayList<>();
        names.add("--जिल्हा निवडा--");
        for (DistItem item : districts) {
            names.add(item.getDistName());
        }
        districtSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_layout, R.id.txt, names));
        // The district list was just rebuilt, so the crop list is emptied to match its prompt.
        showCrops(0);
    }

    // Position 0 is the prompt; position i is districts[i - 1].
    void showCrops(int districtPosition) {
        crops = districtPosition < 1 ? new ArrayList<NPKDetailsItem>()
                : database.getNpkDetailsItemDao().getItemsByDistId(districts.get(districtPosition - 1).getDistId());
        List<String> names = new ArrayList<>();
        names.add("पिक निवडा");
        for (NPKDetailsItem item : crops) {
            names.add(item.getCrop());
        }
        cropSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_layout, R.id.txt, names));
    }

    // Rate of the fertiliser at a position of R.array.calc_npk_fertilizers.
    static String fertilizerRate(NPKRateItem rates, int fertilizer) {
        // Index 0 is null for the prompt. The order must match GRADES and
        // R.array.calc_npk_fertilizers, or one fertiliser's price is paired with another's grade.
        String[] rate = {null, rates.getRateSingalSuperFosfet(), rates.getRateDap18460(), rates.getRate102626(),
                rates.getRate123216(), rates.getRate19(), rates.getRate151515(), rates.getRate20200(), rates.getRate24240()};
        return rate[fertilizer];
    }

    static double round2(double value) {
        // Rounds half up to two decimals: 349.7187 becomes 34971.87, rounds to 34972, then 349.72.
        return Math.round(value * 100.0) / 100.0;
    }

    void showResult(NPKDetailsItem crop, int fertilizer, double area) {
        // Per-area N, P and K times the area give the totals; for example, 100, 50 and 50 over an
        // area of 2 give 200, 100 and 100.
        double nitrogen = crop.getN() * area;
        double phosphorus = crop.getP() * area;
        double potash = crop.getK() * area;
        double[] grade = GRADES[fertilizer];

        // Enough fertiliser to supply all the P: with 18:46:0, 100 * 100 / 46 = 217.39 kg. Every
        // grade after the prompt has a non-zero P, so a validated choice never divides by zero.
        double fertilizerKg = phosphorus * 100 / grade[1];
        // That fertiliser already gives 217.39 * 18 / 100 = 39.13 kg of N, so urea at 46 % covers
        // the 160.87 kg left: 349.72 kg. Math.max holds urea at zero when the fertiliser alone
        // exceeds the need.
        double ureaKg = Math.max(0, nitrogen - fertilizerKg * grade[0] / 100) * 100 / 46;
        // K works the same way at 60 %: 18:46:0 gives no K, so 100 kg needs 166.67 kg. A 10:26:26
        // choice would give 384.62 * 26 / 100 = 100 kg and leave zero.
        double mopKg = Math.max(0, potash - fertilizerKg * grade[2] / 100) * 100 / 60;

        // Prices come from the first cached rate row; they are stored as text and parsed before
        // being multiplied by kilograms.
        NPKRateItem rates = database.getNpkRateItemDao().getAll().get(0);
        String fertilizerRate = fertilizerRate(rates, fertilizer);
        double fertilizerCost = fertilizerKg * Double.parseDouble(fertilizerRate);
        double ureaCost = ureaKg * Double.parseDouble(rates.getRateYuriya());
        double mopCost = mopKg * Double.parseDouble(rates.getRateMurateOfPotash());

        // The report's Html builder is extended here, and this method closes it with the table and
        // the page ending.
        SoilTestReport report = new SoilTestReport(this);
        report.Html.append("<p><strong>").append(districtSpinner.getSelectedItem()).append(" : ")
                .append(crop.getCrop()).append("</strong></p>");
        report.Html.append("<p>N : P : K = ").append(crop.getN()).append(" : ")
                .append(crop.getP()).append(" : ").append(crop.getK()).append("</p>");
        report.Html.append("<p>क्षेत्र : ").append(area).append("</p>");
        report.Html.append("<table><tr><th>खत</th><th>प्रमाण</th><th>दर</th><th>किंमत</th></tr>");
        appendRow(report.Html, fertilizerSpinner.getSelectedItem().toString(), fertilizerKg, fertilizerRate, fertilizerCost);
        appendRow(report.Html, "युरिया", ureaKg, rates.getRateYuriya(), ureaCost);
        appendRow(report.Html, "म्युरेट ऑफ पोटॅश", mopKg, rates.getRateMurateOfPotash(), mopCost);
        // The cell spans the first three columns, so the total sits under the cost column. It sums
        // the unrounded costs, so it can differ from the rounded rows by a few hundredths.
        report.Html.append("<tr><th colspan=\"3\">एकूण किंमत</th><th>")
                .append(round2(fertilizerCost + ureaCost + mopCost)).append("</th></tr></table></body></html>");

        Dialog dialog = new Dialog(this, R.style.MyDialogProgress);
        dialog.setContentView(R.layout.soil_dialog_html);
        WebView webView = dialog.findViewById(R.id.webview);
        // The page is handed over as a string with UTF-8 encoding so the Marathi labels display.
        webView.loadDataWithBaseURL(null, report.Html.toString(), "text/html", "utf-8", null);
        dialog.show();
    }

    /**
     * Kilograms and cost are rounded to two decimals; the rate is printed as stored.
     */
    static void appendRow(StringBuilder html, String name, double kg, String rate, double cost) {
        html.append("<tr><td>").append(name).append("</td><td>").append(round2(kg)).append("</td><td>")
                .append(rate).append("</td><td>").append(round2(cost)).append("</td></tr>");
    }
}
