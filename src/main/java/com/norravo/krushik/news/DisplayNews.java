/*
 * Shows one stored news item in full. It reads the news id that the list screen saved in shared
 * preferences, loads that item's details from the local database as one '@'-joined string, splits
 * it, and puts the four parts into four text views.
 */
package com.norravo.krushik.news;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;

import java.util.ArrayList;
import java.util.List;

public class DisplayNews extends Activity {
    TextView titleView;
    TextView headingView;
    TextView referenceView;
    TextView referenceDateView;
    String heading;
    String description;
    String reference;
    String newsDate;
    String newsData;
    DBHelper dbHelper;
    String newsId;
    Sharedpreferances prefs;
    List<YojanaData> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsdescription);
        titleView = (TextView) findViewById(R.id.tv_newsDescription);
        headingView = (TextView) findViewById(R.id.tv_newsHeading);
        referenceView = (TextView) findViewById(R.id.tv_newsref);
        referenceDateView = (TextView) findViewById(R.id.tv_newsRefDate);
        dbHelper = DBHelper.getInstance(getApplicationContext());
        prefs = new Sharedpreferances(this);
        prefs.getNewsId();
        newsId = prefs.getNewsId();
        dbHelper = DBHelper.getInstance(getApplicationContext());
        // The split below needs at least four '@'-separated fields. With fewer, reading myarray[3]
        // throws ArrayIndexOutOfBoundsException, and a null result throws NullPointerException at
        // split.
        newsData = dbHelper.getNewsDetails(newsId);
        // The stored details are joined with '@'
        String[] myarray = newsData.split("@", -1);
        // Fields are positional: heading, description, reference, then date. The negative limit
        // keeps trailing empty fields, so an empty date still gives four elements. An '@' inside a
        // field shifts every later field.
        heading = myarray[0];
        description = myarray[1];
        reference = myarray[2];
        newsDate = myarray[3];
        // As assigned, the heading fills the view with id tv_newsDescription and the description
        // fills tv_newsHeading.
        titleView.setText(heading);
        headingView.setText(description);
        referenceView.setText(reference);
        referenceDateView.setText(newsDate);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
