/*
 * Shows a four-tab pager of advisory fragments under a toolbar with an up button. Tabs 1 to 3
 * always hold the same fragments, while the fragment on tab 0 and the screen title come from the
 * fragment id kept in Sharedpreferances, which the adapter reads when it creates that page. The
 * tab labels come from getPageTitle and do not follow that choice, so with id "Two", tab 0 is
 * labelled piksalla but shows the same fragment type as tab 1.
 */
package com.norravo.krushik.advise;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norravo.krushik.PikBadlaFragment;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;

public class Advisory41Activity extends AppCompatActivity
{

    private SectionsPagerAdapter sectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager viewPager;
    /**
     * Must be set in onCreate before the adapter is attached, because getItem reads the fragment
     * id from it when the pager builds page 0.
     */
    Sharedpreferances sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisory41);
        // Default title; getItem replaces it when it creates page 0 for a recognised fragment id.
        setTitle(getResources().getString(R.string.salla));
        sharedPreferences= new Sharedpreferances(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar exists at this point because the toolbar was installed on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Create the adapter that will return a fragment for each section of the activity.
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(sectionsPagerAdapter);

        TabLayout tabs = findViewById(R.id.tabs);
        // Links the tabs to the pager, so tab labels come from getPageTitle and tapping a tab
        // changes the page.
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * The settings item is consumed with no action; every other item, including the up arrow, goes
     * to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter
    {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when the FragmentManager does not already hold the
         * fragment for a position, so the title change for page 0 happens when that page is first
         * created, not on every return to it.
         */
        @Override
        public Fragment getItem(int position) {

            // Only page 0 is chosen by fragment ID. Pages 1 to 3 show the fragments their tabs
            // name, and page 0 with an unmatched ID falls through to PikBadlaFragment.
            switch (position) {

                case 0:
                    // The ids "Five1" to "Eight1" all give the same fragment, the same arguments
                    // and the same title.
                    if (sharedPreferences.getFragmentId().equals("One")){
                        setTitle(getResources().getString(R.string.piksalla));
                        return PikBadlaFragment.newInstance("PikBadlaFragment", "Instance 1");
                     }else  if (sharedPreferences.getFragmentId().equals("Two")){
                        setTitle(getResources().getString(R.string.kukutpalan));
                         return KukutFragment.newInstance("KukutFragment", "Instance 1");

                    }else  if (sharedPreferences.getFragmentId().equals("Three")){
                        setTitle(getResources().getString(R.string.pashusavardhan));
                         return  PashuFragment.newInstance("PashuFragment", "Instance 1");

                    }else  if (sharedPreferences.getFragmentId().equals("Four1")){
                        setTitle(getResources().getString(R.string.shelipalan));
                         return SheliFragment.newInstance("SheliFragment", "Instance 1");

                    }else  if (sharedPreferences.getFragmentId().equals("Five1")){
                        setTitle(getResources().getString(R.string.pashusavardhan));
                         return  AnimalHasbandryFragment.newInstance("SheliFragment", "Instance 1");


                    }else  if (sharedPreferences.getFragmentId().equals("Six1")){
                        setTitle(getResources().getString(R.string.pashusavardhan));
                         return  AnimalHasbandryFragment.newInstance("SheliFragment", "Instance 1");

                    }else  if (sharedPreferences.getFragmentId().equals("Seven1")){
                        setTitle(getResources().getString(R.string.pashusavardhan));
                         return  AnimalHasbandryFragment.newInstance("SheliFragment", "Instance 1");

                    }else  if (sharedPreferences.getFragmentId().equals("Eight1")){
                        setTitle(getResources().getString(R.string.pashusavardhan));
                         return  AnimalHasbandryFragment.newInstance("SheliFragment", "Instance 1");

                    }
                    // Reached only when no id matched; control leaves the switch for the fallback
                    // below.
                    break;
                case 1:
                    return KukutFragment.newInstance("KukutFragment", "Instance 1");
                case 2:
                    return PashuFragment.newInstance("PashuFragment", "Instance 1");
                case 3:
                    return SheliFragment.newInstance("SheliFragment", "Instance 1");

            }
            // Fallback for page 0 with a fragment ID not matched above.
            return PikBadlaFragment.newInstance("PikBadlaFragment", "Instance 1");


        }


        /**
         * Must agree with the four cases in getItem and getPageTitle; a position past 3 would get
         * the fallback fragment and a null title.
         */
        @Override
        public int getCount() {

            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position){
                case 0:
                    return getResources().getString(R.string.piksalla);
                case 1:
                    return getResources().getString(R.string.kukutpalan);
                case 2:
                    return getResources().getString(R.string.pashusavardhan);
                case 3:
                    return getResources().getString(R.string.shelipalan);
            }
            // Positions outside 0 to 3 get no label.
            return null;
        }
    }
}
