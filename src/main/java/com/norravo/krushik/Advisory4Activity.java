/*
 * Shows a screen with a toolbar and a three-tab ViewPager whose fragments and tab labels come from
 * the nested adapter. onCreate sets up the toolbar, attaches the adapter to the pager and then
 * links the TabLayout, which reads its labels from getPageTitle. Swiping or tapping a tab asks the
 * adapter for the fragment at that position.
 */
package com.norravo.krushik;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norravo.krushik.advise.KukutFragment;
import com.norravo.krushik.advise.PashuFragment;

public class Advisory4Activity extends AppCompatActivity {

    private SectionsPagerAdapter sectionsPagerAdapter;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisory4);
        setTitle(getResources().getString(R.string.salla));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar() below returns the bar installed here, so this call has to come
        // first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Called after setAdapter so the tabs are built from the adapter's three titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // The settings item is consumed with no further action; every other item, including the up
        // arrow, goes to the superclass.
        if (id==R.id.action_settings){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Non-static so getPageTitle can reach the activity's getResources(). FragmentPagerAdapter
     * calls getItem only when the manager has no fragment for that position yet.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return PikBadlaFragment.newInstance("PikBadlaFragment", "Instance 1");
                case 1:
                    return KukutFragment.newInstance("KukutFragment", "Instance 1");
                case 2:
                    return PashuFragment.newInstance("PashuFragment", "Instance 1");

            }
            // Reached only for positions outside 0 to 2, which getCount keeps the pager from
            // asking for; it falls back to the first tab's fragment.
            return PikBadlaFragment.newInstance("PikBadlaFragment", "Instance 1");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position){
                case 0:
                    return getResources().getString(R.string.piksalla);
                case 1:
                    return  getResources().getString(R.string.kukutpalan);
                case 2:
                    return getResources().getString(R.string.pashusavardhan);
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
