/*
 * Hosts three tabs in a TabHost, each running a separate activity. Each TabSpec gets a tag, a
 * label, an icon and an Intent, and the tab's activity is launched from that Intent when the tab
 * is shown. Tabs appear in the order they are added, and the first one added is shown on open.
 */
package com.norravo.krushik.home;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import androidx.viewpager.widget.ViewPager;

import com.norravo.krushik.R;
import com.norravo.krushik.calculations.CalculationActivity;
import com.norravo.krushik.krushik_plus.ItarActivity;
import com.norravo.krushik.weather.HawamanActivity;

public class MainTabActivity extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);

        // getTabHost relies on the layout set just above containing a TabHost with the framework's
        // tabhost id, so setContentView must come first.
        TabHost tabHost = getTabHost();

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Tab for Photos
        TabHost.TabSpec photospec = tabHost.newTabSpec("Photos");
        // setting Title and Icon for the Tab
        photospec.setIndicator("Photos", getResources().getDrawable(R.drawable.icon_photos_tab));
        Intent photosIntent = new Intent(this, HawamanActivity.class);
        photospec.setContent(photosIntent);

        // Tab for Songs
        TabHost.TabSpec songspec = tabHost.newTabSpec("Songs");
        // All three indicators reuse icon_photos_tab, so only the label tells the tabs apart.
        songspec.setIndicator("Songs", getResources().getDrawable(R.drawable.icon_photos_tab));
        Intent songsIntent = new Intent(this, CalculationActivity.class);
        songspec.setContent(songsIntent);

        // Tab for Videos
        TabHost.TabSpec videospec = tabHost.newTabSpec("Videos");
        videospec.setIndicator("Videos", getResources().getDrawable(R.drawable.icon_photos_tab));
        Intent videosIntent = new Intent(this, ItarActivity.class);
        videospec.setContent(videosIntent);

        // Adding all TabSpec to TabHost
        tabHost.addTab(photospec); // Adding photos tab
        tabHost.addTab(songspec); // Adding songs tab
        tabHost.addTab(videospec); // Adding videos tab
    }
}
