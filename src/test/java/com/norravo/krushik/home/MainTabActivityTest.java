/*
 * Checks which activity each of MainTabActivity's three tabs hosts by reading the content Intents
 * held by Robolectric's TabHost shadow. It also checks that switching by tag moves the current tab
 * index. The tag names do not match the screens, so each one is checked by tag.
 */
package com.norravo.krushik.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import com.norravo.krushik.calculations.CalculationActivity;
import com.norravo.krushik.krushik_plus.ItarActivity;
import com.norravo.krushik.weather.HawamanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MainTabActivity hosts three screens as tabs. Robolectric's TabHost keeps each tab's content
 * Intent instead of starting it, so the test reads which screen each tab opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    /**
     * Resolves the tag to its TabSpec, takes that spec's content Intent and returns the target
     * class name.
     */
    private static String screenOf(TabHost host, String tag) {
        return shadowOf(shadowOf(host).getSpecByTag(tag)).getContentAsIntent().getComponent().getClassName();
    }

    @Test
    public void tabsOpenTheWeatherCalculatorAndGuideScreens() {
        TabHost host = Robolectric.buildActivity(MainTabActivity.class).setup().get().getTabHost();
        // The tab tagged "Photos" is current after setup.
        assertEquals("Photos", host.getCurrentTabTag());
        assertEquals(HawamanActivity.class.getName(), screenOf(host, "Photos"));
        assertEquals(CalculationActivity.class.getName(), screenOf(host, "Songs"));
        assertEquals(ItarActivity.class.getName(), screenOf(host, "Videos"));
        assertEquals("Videos", shadowOf(shadowOf(host).getSpecByTag("Videos")).getIndicatorLabel());
        host.setCurrentTabByTag("Videos");
        // "Videos" is the third tab added, so its index is 2.
        assertEquals(2, host.getCurrentTab());
    }
}
