/*
 * Shows the crop advisory for the crop id saved in Sharedpreferances. It fetches one string from
 * the DBHelper singleton and splits it into the title and description views.
 */
package com.norravo.krushik.advise;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.handler.DBHelper;

public class DisplayCrop extends Activity {
    DBHelper dbHelper;
    String title, description, cropInfo, userKey;
    TextView titleView, descriptionView;
    Sharedpreferances prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropescription);
        titleView = (TextView) findViewById(R.id.tv_croptitle);
        descriptionView = (TextView) findViewById(R.id.tv_cropDescription);
        dbHelper = DBHelper.getInstance(getApplicationContext());
        prefs = new Sharedpreferances(DisplayCrop.this);
        prefs.getCropId();
        userKey = prefs.getCropId();
        cropInfo = dbHelper.getCropAdvisory(userKey);
        // Comes back as "description@crop name"
        String[] valuesList = cropInfo.split("@");
        // For example, "Sow after rain@Jowar" gives the title "Jowar" and the description "Sow
        // after rain". A string with no '@' yields one element, so index 1 throws
        // ArrayIndexOutOfBoundsException.
        title = valuesList[1];
        description = valuesList[0];
        titleView.setText(title);
        descriptionView.setText(description);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
