/*
 * Exercises the home screen Main2ActivityNew under Robolectric, with the server rule supplying
 * settings, banners and cities, and a store the tests read back. The open helper sets the login
 * preference, builds the activity and waits for banners. MenuScreensTest and OlderHomeTest reuse
 * it along with started, clickMenu and visits. Each test follows a tap on a grid tile, menu row,
 * banner or drawer item to the Intent the activity starts and the preferences it writes. Some
 * tests change the server's data between two opens to check what the next start reads.
 */
package com.norravo.krushik.home;

import static com.norravo.krushik.StandInServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.norravo.krushik.CommonActivity;
import com.norravo.krushik.CommonActivityCompany;
import com.norravo.krushik.PassEntry.PassEntryActivity;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.advise.MainAdvisoryFragment;
import com.norravo.krushik.calculations.CalculationFragment;
import com.norravo.krushik.count.Data;
import com.norravo.krushik.count.MyDatabase;
import com.norravo.krushik.feedback.FeedbackActivity;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.mandi.MandiMarketActivityNewGov;
import com.norravo.krushik.news.BatmyaFragment;
import com.norravo.krushik.order_bal.CommonOrderActivity;
import com.norravo.krushik.order_bal.KVKCommonOrderActivity;
import com.norravo.krushik.weather.HawamanFragment;
import com.google.gson.JsonObject;
import com.smarteist.autoimageslider.SliderLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The home screen Main2ActivityNew as OnStart opens it for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();


    /** Opens the home with the login preference set; waits for the server's banners when it is up. */
    static <T extends Activity> T open(Class<T> home, boolean online) throws InterruptedException {
        // The tracking user "1" is what later appears as imei in logged and uploaded visits.
        new Sharedpreferances(RuntimeEnvironment.getApplication()).setUserForTra("1");
        T activity = Robolectric.buildActivity(home).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.view_flipper);
        // When offline there are no banners to wait for, so the condition is true at once.
        waitFor(() -> !online || flipper.getChildCount() > 0);
        // Popping this first Intent here means started() in the tests sees the Intent that their
        // own click produced.
        shadowOf(activity).getNextStartedActivity(); // the permission request
        return activity;
    }

    /**
     * Pops the oldest started Intent that has not yet been read. If the activity started nothing,
     * getNextStartedActivity gives null and this throws.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Matches rows by their visible title and clicks each row whose text is equal. Only rows the
     * RecyclerView has laid out are searched, so a title outside them is not clicked and no error
     * is raised.
     */
    static void clickMenu(Main2ActivityNew home, String title) {
        RecyclerView menu = home.findViewById(R.id.recyclerView);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i).findViewById(R.id.name)).getText().toString().equals(title)) {
                menu.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Reads the visit rows still held in the local count database; uploaded rows are removed from
     * it.
     */
    static List<Data> visits() {
        return new MyDatabase(RuntimeEnvironment.getApplication()).getAllData();
    }

    @Test
    public void eachKindOfEntryOpensTheScreenTheCodeNames() throws Exception {
        Main2ActivityNew home = open(Main2ActivityNew.class, true);
        Sharedpreferances prefs = new Sharedpreferances(home);

        GridView grid = home.findViewById(R.id.token);
        // The tile position is looked up by its title, so the test does not depend on tile order.
        int feedback = Arrays.asList(Main2ActivityNew.tabTitles).indexOf("अभिप्राय/ शंका");
        grid.performItemClick(grid.getAdapter().getView(feedback, null, grid), feedback, feedback);
        assertEquals(FeedbackActivity.class.getName(), started(home));
        // The newest visit row is the one the feedback tile just logged.
        Data visit = visits().get(visits().size() - 1);
        assertEquals("Feedback", visit.activityName);
        assertEquals("1", visit.imei);

        clickMenu(home, "कृषि गणकयंत्र");
        Intent calculators = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), calculators.getComponent().getClassName());
        // Builds CommonActivity from the exact Intent the menu started, so the fragment it shows
        // comes from what that menu row put in the Intent.
        CommonActivity common = Robolectric.buildActivity(CommonActivity.class, calculators).setup().get();
        assertTrue(common.getSupportFragmentManager().findFragmentById(R.id.root_frame) instanceof CalculationFragment);
        assertEquals("कृषि गणकयंत्र", ((TextView) common.findViewById(R.id.title)).getText().toString());

        home.findViewById(R.id.id_bajarbhav).performClick();
        assertEquals(MandiMarketActivityNewGov.class.getName(), started(home));

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_News, 0);
        assertEquals(CommonActivity.class.getName(), started(home));
        // The drawer's news entry is checked through the Fragment1 preference it stores before
        // starting CommonActivity.
        assertEquals("कृषिवार्ता", prefs.getFragment1());

        // the pager's four fragments under the tabs
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        ViewPager pager = home.findViewById(R.id.container);
        // There are 14 tabs but only 4 pages, so the check below confirms that selecting tab 2
        // lands on page 2.
        assertEquals(14, tabs.getTabCount());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(4, pages.getCount());
        assertTrue(pages.getItem(0) instanceof HawamanFragment && pages.getItem(1) instanceof BatmyaFragment
                && pages.getItem(2) instanceof MainAdvisoryFragment && pages.getItem(3) instanceof CalculationFragment);
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void serverSettingsAreStoredAndEachBannerOpensWhatTheCodeSays() throws Exception {
        Main2ActivityNew home = open(Main2ActivityNew.class, true);
        Sharedpreferances prefs = new Sharedpreferances(home);
        // These preferences are written from the server's settings reply during open.
        assertTrue(prefs.getIsPassEntry());
        assertEquals(100, prefs.getAmountPassEntry());
        assertFalse(prefs.getIsShowAds());
        assertEquals("krushik.fair@upi", prefs.getUpiNo());
        assertEquals("new", prefs.getWeather());

        // weather mode "new": the weather entry and tile open the weather fragment's screen, phone permission or not
        clickMenu(home, "हवामान");
        assertEquals(CommonActivity.class.getName(), started(home));
        assertEquals("हवामान", prefs.getFragment1());
        GridView grid = home.findViewById(R.id.token);
        // Position 0 is the weather tile; with weather mode "new" it also leads to CommonActivity.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(CommonActivity.class.getName(), started(home));

        ViewFlipper flipper = home.findViewById(R.id.view_flipper);
        // Six banner views are built from the server's banner list.
        assertEquals(6, flipper.getChildCount());
        flipper.getChildAt(0).performClick();
        // Banner 0 opens a dialog and fills its title.
        assertFalse(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString().isEmpty());
        flipper.getChildAt(3).performClick();
        assertEquals(CommonOrderActivity.class.getName(), started(home));
        flipper.getChildAt(4).performClick();
        assertEquals(KVKCommonOrderActivity.class.getName(), started(home));
        flipper.getChildAt(5).performClick();
        assertEquals(CommonActivityCompany.class.getName(), started(home));
        // The company banner stores the company id and name before it starts
        // CommonActivityCompany.
        assertEquals("2", prefs.getCompanyId());
        assertEquals("Krishna Seeds", prefs.getFragmentCompany());

        // The slider's first child is its ViewPager, whose adapter holds the two slides from the
        // server.
        ViewPager slides = (ViewPager) ((SliderLayout) home.findViewById(R.id.imageSlider)).getChildAt(0);
        assertEquals(2, slides.getAdapter().getCount());
        // Tapping the second slide opens a dialog whose WebView shows the slide's text and its
        // credit line.
        slides.getChildAt(1).performClick();
        assertTrue(dialogHtml().contains("कांदा हवेशीर चाळीत साठवावा."));
        assertTrue(dialogHtml().contains("सौजन्य : हरितभूमी संस्था"));

        WebView marquee = home.findViewById(R.id.webView);
        // The marquee HTML loaded into the WebView refers to the marquee2 image.
        assertTrue(shadowOf(marquee).getLastLoadDataWithBaseURL().data.contains("images/marquee2.png"));
        // The page calls into Java through the object registered as "Interface". Calling javaMehod
        // directly does what a tap inside the page would do.
        Main2ActivityNew.WebviewInterface js = (Main2ActivityNew.WebviewInterface) shadowOf(marquee).getJavascriptInterface("Interface");
        // An event name opens that event's HTML in a dialog, while "PassEntry" starts
        // PassEntryActivity instead.
        js.javaMehod("कृषिक_प्रदर्शन_२०२०");
        assertTrue(dialogHtml().contains("प्रदर्शन १० ते १४ जानेवारी."));
        js.javaMehod("PassEntry");
        assertEquals(PassEntryActivity.class.getName(), started(home));

        // the next start lays out the cached reply, then the fresh one in its place
        JsonObject banner = new JsonObject();
        banner.addProperty("banner_id", "1");
        banner.addProperty("banner_name", "Sahyadri Agro Products");
        banner.addProperty("banner_url", "http://127.0.0.1:8041/images/banner7.png");
        // Adds a seventh banner to the server's store before reopening, so the fresh list differs
        // from the six cached ones.
        server.store().insert("banners", null, banner);
        ViewFlipper again = open(Main2ActivityNew.class, true).findViewById(R.id.view_flipper);
        // The new home first shows the six cached views; a different count means the fresh reply
        // has replaced them.
        waitFor(() -> again.getChildCount() != 6);
        assertEquals(7, again.getChildCount());
    }

    /**
     * Runs pending main-looper work so the dialog's WebView has its HTML loaded before it is read.
     */
    private static String dialogHtml() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aCityPickedOnTheWeatherTabComesBackToTheWeatherTab() throws Exception {
        // Fills DBHelper's city table so the filter below has cities to match.
        Robolectric.buildActivity(JsonCityResponse.class).setup(); // the cities, as a new user gets them
        YojanaData profile = new YojanaData();
        profile.mobileNo = "9850000001";
        profile.cityName = "इंदापूर";
        profile.profileCityCode = "2";
        // Stores a profile for the mobile number that is set as the user below.
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).insertProfile(profile);
        Main2ActivityNew home = open(Main2ActivityNew.class, true);
        Sharedpreferances prefs = new Sharedpreferances(home);
        prefs.setUser("9850000001");

        ((EditText) home.findViewById(R.id.myFilter)).setText("Niphad");
        ListView cities = home.findViewById(R.id.listView1);
        // The filter text "Niphad" should leave exactly one row in the list.
        waitFor(() -> cities.getAdapter().getCount() == 1);
        // Picking the city finishes the home, starts CommonActivity and marks Fragment1 with the
        // weather value that ends in 1.
        shadowOf(cities).performItemClick(0);
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("हवामान1", prefs.getFragment1());

        // one restart (Temp "Refresh"), then the weather tab with the picked city
        CommonActivity restart = Robolectric.buildActivity(CommonActivity.class, next).setup().get();
        assertTrue(restart.isFinishing());
        CommonActivity weather = Robolectric.buildActivity(CommonActivity.class, shadowOf(restart).getNextStartedActivity()).setup().get();
        assertFalse(weather.isFinishing());
        assertEquals("निफाड", ((TextView) weather.findViewById(R.id.tv_getlocality)).getText().toString());
        assertEquals("Temp", prefs.getTemp());

        // A fresh home no longer finishes at once, so the city choice does not send the user back
        // again.
        assertFalse(open(Main2ActivityNew.class, true).isFinishing());
    }

    @Test
    public void aNewerVersionOnTheServerSendsTheUserToTheStore() throws Exception {
        open(Main2ActivityNew.class, true); // the server's code is the installed one: no prompt
        // The server's version code equals the installed one, so no dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog());

        // Raising version_code in the stored settings object makes the next open show the update
        // dialog.
        server.store().object("settings").addProperty("version_code", "2");
        Main2ActivityNew home = open(Main2ActivityNew.class, true);
        // button1 in the dialog library's layout is the confirm button. It starts an ACTION_VIEW
        // Intent for the store page and finishes the home.
        ShadowDialog.getLatestDialog().findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button1).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norravo.krushik", store.getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void visitsAreUploadedAndKeptWhileTheServerCannotBeReached() throws Exception {
        // With the server stopped, visits cannot be uploaded and stay in the local table.
        server.server().stop();
        Main2ActivityNew home = open(Main2ActivityNew.class, false);
        clickMenu(home, "शारदावाहिनी");
        // Two rows: one logged by opening the home and one by the menu click.
        assertEquals(2, visits().size());

        server.server().start();
        open(Main2ActivityNew.class, true);
        // Reopening with the server up uploads the kept rows and deletes them locally.
        waitFor(() -> visits().isEmpty());
        assertTrue(visits().isEmpty());
        List<JsonObject> sent = server.store().rows("activityCounts");
        // The 3 rows are the two kept rows plus the row from this open, in the order they were
        // logged. So index 1 is the menu visit.
        assertEquals(3, sent.size());
        assertEquals("Sharada Vahini", sent.get(1).get("activityName").getAsString());
        assertEquals("1", sent.get(1).get("imei").getAsString());
    }

    @Test
    public void shareSendsTheAppLinkAndTheSupportContactsAreAddedWhenMissing() throws Exception {
        // both numbers already in the address book: nothing is added
        ContentResolver contacts = RuntimeEnvironment.getApplication().getContentResolver();
        // A cursor that always has a first row with the same number makes each contact lookup find
        // a match.
        shadowOf(contacts).setCursor(new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return "9000000001"; }
            @Override public void close() { }
        });
        open(Main2ActivityNew.class, false);
        assertTrue(shadowOf(contacts).getContentProviderOperations(ContactsContract.AUTHORITY).isEmpty());

        // With no cursor the lookups find nothing, so the home queues insert operations for the
        // support contacts.
        shadowOf(contacts).setCursor(null);
        Main2ActivityNew home = open(Main2ActivityNew.class, false);
        String added = shadowOf(contacts).getContentProviderOperations(ContactsContract.AUTHORITY).toString();
        // The message argument prints the recorded operations if the check fails.
        assertTrue(added, added.contains("Krushik Mitra") && added.contains("9000000002"));

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.share, 0);
        // Share wraps ACTION_SEND in a chooser; the actual send Intent is the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the app's store page address for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en"));
    }
}
