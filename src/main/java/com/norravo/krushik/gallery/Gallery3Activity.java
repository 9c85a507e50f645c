/*
 * Hosts a tabbed screen with a toolbar and one ViewPager page. onCreate sets the layout, title and
 * up button, then attaches SectionsPagerAdapter to the pager and links the TabLayout, which takes
 * its tab labels from getPageTitle.
 */
package com.norravo.krushik.gallery;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norravo.krushik.R;

public class Gallery3Activity extends AppCompatActivity {

    private SectionsPagerAdapter sectionsAdapter;
    private ViewPager viewPager;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery3);

        setTitle(getResources().getString(R.string.title_activity_gallery2));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This must follow setSupportActionBar, which makes getSupportActionBar() return the
        // toolbar's action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sectionsAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(sectionsAdapter);

        TabLayout tabs = findViewById(R.id.tabs);
        // The tabs are built from the adapter already set, one tab per page.
        tabs.setupWithViewPager(viewPager);
    }


    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public  SectionsPagerAdapter(FragmentManager fm ) {
            super(fm);
        }



        @Override
        public int getCount() {
            // With a count of 1, getItem and getPageTitle are only asked for position 0.
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return getResources().getString(R.string.krushikseventeentabtitle);

                default:
                    return null;
            }

        }
        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
            // with one page, case 1 and default are not reached.
            switch (position) {
                case 0:
                    return FirstFragment.newInstance("FirstFragment", "Instance 1");

                case 1:
                    return SecondFragment.newInstance("Second Fragment", "Instance 1");
                default:
                    return FirstFragment.newInstance("FirstFragment", "Instance 1");
            }

        }
    }

}
