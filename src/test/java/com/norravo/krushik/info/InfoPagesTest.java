/*
 * Drives the radio screen, the Chaitrapalavi registration page, the Advisory4 tab screen and two
 * Home activities under Robolectric, checking what each shows and which activity or intent a click
 * starts. The radio test uses StandInServerRule so the description loads over the network. It then
 * stops that server and clears the active network to check that a second launch still shows the
 * same description. waitFor polls a condition while draining the main looper, and shownHtml reads
 * the HTML last handed to a WebView; the tests rely on both to read asynchronous results.
 */
package com.norravo.krushik.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norravo.krushik.Advisory4Activity;
import com.norravo.krushik.PassEntry.PassEntryActivityHome;
import com.norravo.krushik.PassEntry.PassEntryActivityHome_English;
import com.norravo.krushik.R;
import com.norravo.krushik.RadioActivity;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.advise.PashuFragment;
import com.norravo.krushik.home.ChaitrapalaviActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The radio page and the info screens nothing in the app opens (Chaitrapalavi, Advisory4, the two Homes). */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * Polls up to 200 rounds of 25 ms, so it gives up after about 5 seconds without failing; the
     * caller's next assertion is what reports a timeout. Idling the main looper each round lets
     * callbacks posted by background work reach the views.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns an empty string instead of null before anything is loaded, so contains() checks
     * inside waitFor can run before the first load without throwing.
     */
    private static String shownHtml(WebView web) {
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void radioShowsTheServersDescriptionAndListenOpensTheStream() throws Exception {
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class).setup().get();
        WebView web = radio.findViewById(R.id.message);
        // The page arrives asynchronously, so the test waits for the heading before checking the
        // schedule line.
        waitFor(() -> shownHtml(web).contains("कृषिक रेडिओ"));
        assertTrue(shownHtml(web).contains("दररोज सकाळी ७ ते ९"));

        // getNextStartedActivity removes the intent it returns, so this checks exactly the intent
        // that the listen button produced.
        radio.findViewById(R.id.button).performClick();
        Intent listen = shadowOf(radio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listen.getAction());
        assertEquals("https://radio.example/krushik/live", listen.getDataString());

        // offline: the description kept from the last visit
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both steps are needed: a null active network makes the app see no connection, and
        // stopping the server means no request can still succeed, so the text must come from what
        // the first launch kept.
        shadowOf(cm).setActiveNetworkInfo(null);
        server.server().stop();
        // This is a new instance with no waitFor after setup, so the kept description must be
        // shown during setup itself.
        RadioActivity offline = Robolectric.buildActivity(RadioActivity.class).setup().get();
        assertTrue(shownHtml(offline.findViewById(R.id.message)).contains("कृषिक रेडिओ"));
    }

    @Test
    public void chaitrapalaviShowsItsPageAndOpensBothRegistrations() {
        ChaitrapalaviActivity activity = Robolectric.buildActivity(ChaitrapalaviActivity.class).setup().get();
        // The activity title and the page heading are expected to carry the same registration
        // text.
        assertEquals("चैत्रपालवी २०१८ नोंदणी", activity.getTitle().toString());
        assertTrue(shownHtml(activity.findViewById(R.id.wV)).contains("<h2>चैत्रपालवी २०१८ नोंदणी</h2>"));
        // Each getNextStartedActivity call pops one intent, so the assertions follow the order of
        // the clicks: English first, then Marathi.
        activity.findViewById(R.id.english).performClick();
        assertEquals(PassEntryActivityHome_English.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.marathi).performClick();
        assertEquals(PassEntryActivityHome.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void advisoryTabsAndHomes() {
        Advisory4Activity advisory = Robolectric.buildActivity(Advisory4Activity.class).setup().get();
        TabLayout tabs = advisory.findViewById(R.id.tabs);
        // The test expects three tabs, and tabs 0 and 2 are compared with string resources rather
        // than literals.
        assertEquals(3, tabs.getTabCount());
        assertEquals(advisory.getString(R.string.piksalla), tabs.getTabAt(0).getText().toString());
        assertEquals(advisory.getString(R.string.pashusavardhan), tabs.getTabAt(2).getText().toString());
        // Selecting a tab only posts the page change; idling the looper lets the ViewPager move to
        // item 2 before it is read.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = advisory.findViewById(R.id.container);
        assertEquals(2, pager.getCurrentItem());
        // A PashuFragment in the fragment manager shows that the third page's content was actually
        // created, not just the tab highlighted.
        assertTrue(advisory.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PashuFragment));

        // There are two Home classes in different packages, so they are named in full; these
        // checks only prove that each activity sets up with a content view.
        assertTrue(Robolectric.buildActivity(com.norravo.krushik.Home.class).setup().get().findViewById(android.R.id.content) != null);
        assertTrue(Robolectric.buildActivity(com.norravo.krushik.home.Home.class).setup().get().findViewById(android.R.id.content) != null);
    }
}
