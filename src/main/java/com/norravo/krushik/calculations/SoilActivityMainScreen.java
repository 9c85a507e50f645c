/*
 * Lets the user pick a district and opens the soil test calculator for it. On creation the
 * activity downloads the soil input details and soil testing rates, replaces both cached Room
 * tables with them, and shows a progress dialog until the call ends. When Calculate is pressed,
 * the chosen district is looked up in the cached input details. Its id is saved to shared
 * preferences and SoilActivity is started, so a lookup can only succeed once some download has
 * filled the cache. onDestroy disposes the pending call so no callback reaches a destroyed
 * activity.
 */
package com.norravo.krushik.calculations;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.api.KrushikApi;
import com.norravo.krushik.api.RetrofitClient;
import com.norravo.krushik.entity.soiltesting.ResponseSoilTestingDist;
import com.norravo.krushik.room.db.AppDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SoilActivityMainScreen extends AppCompatActivity{

    Spinner districtSpinner;

    KrushikApi api;
    AppDatabase database;

    Button calculateButton;
    Sharedpreferances preferences;

    ProgressDialog progressDialog;

    /**
     * Subscription of the download started by loadDistricts; it is null until then and is kept so
     * onDestroy can dispose it.
     */
    Disposable districtLoad;

    /**
     * Must run after onCreate has built progressDialog, api and database, because the call and
     * both of its callbacks use them.
     */
    public void loadDistricts(){
        progressDialog.show();

        // The network call runs on the io scheduler and results arrive on the main thread. Both
        // outcomes dismiss the dialog; onDestroy disposes the call and dismisses it too.
        districtLoad = api.getSoilInputDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dist -> onDistrictsLoaded(dist),
                        e -> onDistrictLoadError(e));

    }

    @Override
    protected void onDestroy() {
        // Disposing stops a call still in flight from delivering to onDistrictsLoaded or
        // onDistrictLoadError after the activity is gone. The null check covers a destroy before
        // loadDistricts ran.
        if (districtLoad != null) {
            districtLoad.dispose();
        }
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Looks the district name up in the cached input details and saves the first matching row's
     * distId, turned into a string, as the district id; with duplicate rows the first one returned
     * wins. Returns false after a toast when no row matches, so callers must stop there.
     */
    private boolean saveDistId(String district) {
        if (database.getSoilInputDetailsItemDao().findAllByKey(district).isEmpty()) {
            Toast.makeText(this, "Data not loaded, please try again.", Toast.LENGTH_SHORT).show();
            return false;
        }
        preferences.setDistId(String.valueOf(database.getSoilInputDetailsItemDao().findAllByKey(district).get(0).getDistId()));
        return true;
    }

    /**
     * Only logs and hides the dialog, and the cache keeps what it held before. A district picked
     * afterwards still resolves if an earlier download stored it, and fails in saveDistId
     * otherwise.
     */
    private void onDistrictLoadError(Throwable error) {
        Log.d("Jordan",error.toString());
        progressDialog.dismiss();
    }

    private void onDistrictsLoaded(ResponseSoilTestingDist dist) {

        progressDialog.dismiss();
        Log.d("Casey",dist.toString());

        // Replace the cached data with the freshly downloaded lists
        database.getSoilInputDetailsItemDao().deleteAll();
        // Both tables are emptied before either insert, so rows from an older download never sit
        // beside the new ones.
        database.getSoilTestingRateItemDao().deleteAll();
        database.getSoilInputDetailsItemDao().insertAll(dist.getSoilInputDetails());
        database.getSoilTestingRateItemDao().insertAll(dist.getSoilTestingRate());

        Log.d("Casey",database.getSoilInputDetailsItemDao().getAll().toString());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soil_mainscreen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the up arrow on the toolbar that was just installed as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        api = RetrofitClient.getClient(this).create(KrushikApi.class);
        database = AppDatabase.getInstance(this);
        preferences= new Sharedpreferances(SoilActivityMainScreen.this);
        progressDialog.show();
        // Runs only after the dialog, api, database and preferences exist, because the download
        // and its callbacks use them.
        loadDistricts();
        districtSpinner = findViewById(R.id.spDistrict);
        calculateButton = (Button) findViewById(R.id.bt_calculate);


        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The placeholder entry counts as no choice and only shows a prompt toast. Any
                // other entry goes to openSoilActivityForDistrict.
                if (districtSpinner.getSelectedItem().toString().equals("--जिल्हा निवडा--")) {
                    Toast.makeText(SoilActivityMainScreen.this,"जिल्हा निवडा",Toast.LENGTH_SHORT).show();
                }
                else
                    openSoilActivityForDistrict();
            }
        });

    }



    // Stores the selected district's id and opens the calculator for the region it belongs to.
    // One soil screen (SoilActivity) serves all four regions: it reads the district back from
    // DistID.
    void openSoilActivityForDistrict() {
        String district = districtSpinner.getSelectedItem().toString();

        // Four lists hold 10, 11, 8 and 5 names, 34 in all, and every branch runs the same two
        // steps. A name in none of the lists saves no id and opens nothing.
        if (district.equals("जळगाव")|| district.equals("नंदुरबार")|| district.equals("धुळे")||district.equals("नाशिक")||district.equals("अहमदनगर")||district.equals("पुणे")||district.equals("सातारा")||district.equals("सांगली")||district.equals("सोलापूर")||district.equals("कोल्हापूर"))
        {
            // Nothing opens when the cache has no row for this district, as happens when the
            // download failed or has not finished yet. The id is saved as a string.
            if (!saveDistId(district)) return;
            startActivity(new Intent(this, SoilActivity.class));

        }
        else if(district.equals("बुलढाणा")|| district.equals("अकोला")|| district.equals("वाशीम")||district.equals("अमरावती")||district.equals("यवतमाळ")||district.equals("वर्धा")||district.equals("नागपूर")||district.equals("चंद्रपूर")||district.equals("गोंदिया")||district.equals("गडचिरोली")||district.equals("भंडारा"))
        {
            if (!saveDistId(district)) return;

            startActivity(new Intent(SoilActivityMainScreen.this, SoilActivity.class));

        }
        else if(district.equals("औरंगाबाद")|| district.equals("बीड")|| district.equals("हिंगोली")||district.equals("जालना")||district.equals("लातूर")||district.equals("नांदेड")||district.equals("उस्मानाबाद")||district.equals("परभणी"))
        {
            if (!saveDistId(district)) return;

            startActivity(new Intent(SoilActivityMainScreen.this,SoilActivity.class));

        }
        else if(district.equals("पालघर")|| district.equals("ठाणे")|| district.equals("रायगड")||district.equals("रत्नागिरी")||district.equals("सिंधुदुर्ग"))
        {
            if (!saveDistId(district)) return;

            startActivity(new Intent(SoilActivityMainScreen.this,SoilActivity.class));

        }


    }
}
