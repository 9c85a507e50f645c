/*
 * Checks the older home Main2Activity with HomeScreenTest's helpers. The visit logged on opening
 * is uploaded, and the banner flipper, a grid tile and a drawer entry each start their screen and
 * store their preferences. A banner added to the server replaces the cached list on the next open.
 * This home's flipper starts with five views, and the counts below depend on that.
 */
package com.norravo.krushik.home;

import static com.norravo.krushik.home.HomeScreenTest.open;
import static com.norravo.krushik.home.HomeScreenTest.started;
import static com.norravo.krushik.home.HomeScreenTest.visits;
import static com.norravo.krushik.StandInServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.norravo.krushik.CommonActivityCompany;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.advise.MainFolderActivity1;
import com.norravo.krushik.mandi.MandiMarketActivityNewGov;
import com.norravo.krushik.order_bal.CommonOrderActivity;
import com.norravo.krushik.order_bal.KVKCommonOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The older home Main2Activity, opened after the older OTP login (fcm.MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void visitsAreUploadedAndBannersGridAndDrawerOpenTheirScreens() throws Exception {
        Main2Activity home = open(Main2Activity.class, true);
        Sharedpreferances prefs = new Sharedpreferances(home);
        // The opening visit sits in the local table until it is uploaded and deleted.
        waitFor(() -> visits().isEmpty());
        // The first uploaded row is the home's own opening visit, logged as "Main Screen".
        assertEquals("Main Screen", server.store().rows("activityCounts").get(0).get("activityName").getAsString());

        // two quote banners, the milk and KVK orders, then the companies
        ViewFlipper flipper = home.findViewById(R.id.view_flipper);
        assertEquals(5, flipper.getChildCount());
        flipper.getChildAt(1).performClick();
        // A quote banner opens a dialog whose title holds the quote's credit.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString().contains("सौ.मीना जोशी"));
        flipper.getChildAt(2).performClick();
        assertEquals(CommonOrderActivity.class.getName(), started(home));
        flipper.getChildAt(3).performClick();
        assertEquals(KVKCommonOrderActivity.class.getName(), started(home));
        flipper.getChildAt(4).performClick();
        assertEquals(CommonActivityCompany.class.getName(), started(home));
        // The company banner stores the company id and name before it starts
        // CommonActivityCompany.
        assertEquals("2", prefs.getCompanyId());
        assertEquals("Krishna Seeds", prefs.getFragmentCompany());

        GridView grid = home.findViewById(R.id.token);
        // The tile position is looked up by its title, so tile order does not matter.
        int market = Arrays.asList(Main2Activity.tabTitles).indexOf("बाजार भाव");
        grid.performItemClick(grid.getAdapter().getView(market, null, grid), market, market);
        assertEquals(MandiMarketActivityNewGov.class.getName(), started(home));

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_Advisor, 0);
        assertEquals(MainFolderActivity1.class.getName(), started(home));
        // The advisor entry stores "One" as the fragment id for MainFolderActivity1.
        assertEquals("One", prefs.getFragmentId());


        // the next start: the cached banners give way to the fresh list
        JsonObject banner = new JsonObject();
        banner.addProperty("banner_id", "1");
        banner.addProperty("banner_name", "Sahyadri Agro Products");
        banner.addProperty("banner_url", "http://127.0.0.1:8041/images/banner7.png");
        // The added banner turns the five views into six once the fresh list arrives.
        server.store().insert("banners", null, banner);
        ViewFlipper again = open(Main2Activity.class, true).findViewById(R.id.view_flipper);
        // The home first shows the five cached views; a different count means the fresh reply has
        // replaced them.
        waitFor(() -> again.getChildCount() != 5);
        assertEquals(6, again.getChildCount());
    }
}
