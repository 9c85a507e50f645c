/*
 * Exercises the news and training lists shown by CommonActivity, the BatmyaActivity hand-off, and
 * the NewsActivity, Main3Activity and DisplayNews screens against StandInServerRule.
 * CommonActivity chooses its list from the fragment name stored with setFragment1 before it is
 * built. Which news come back depends on the city code of a profile row inserted into DBHelper
 * first. Fetched news are saved through DBHelper, so the tests check both the list on screen and
 * db.getNews(). Most tests end by stopping the server and clearing the network, then expect the
 * NO_NET toast. The tall screen qualifier lets the first rows be laid out so their view holders
 * exist for tapping.
 */
package com.norravo.krushik.news;

import static com.norravo.krushik.StandInServerRule.waitFor;
import static com.norravo.krushik.StandInServerRule.waitForAsyncTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravo.krushik.CommonActivity;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.home.Main3Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Farm news and trainings against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class NewsTest {

    /**
     * Compared with equals against the latest toast, so it must match the app's text exactly.
     */
    static final String NO_NET = "You not connected to internet. Please activate internet and try again.";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Built on the application context, so the values written here are what the activities read.
     */
    private final Sharedpreferances prefs = new Sharedpreferances(app);
    private DBHelper db;


    /** A finger's tap on a row of the list (what RecyclerItemClickListener watches for). */
    static View tap(RecyclerView rv, int position) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + 5, y = row.getY() + 5;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click callback before the caller reads preferences or started intents.
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Before
    public void openDatabase() {
        // Fetched before each test so that profileIn and the news checks use the same helper as
        // the screens.
        db = DBHelper.getInstance(app);
    }

    /**
     * The city code decides which news the server returns: "2" gives one, "1" two and "3" one in
     * the tests below.
     */
    private void profileIn(String cityCode) {
        YojanaData p = new YojanaData();
        p.mobileNo = "9850000001";
        p.profileCityCode = cityCode;
        db.insertProfile(p);
    }

    /**
     * Both steps are needed: with no active network the app shows its offline toast, and with the
     * server stopped no request can still succeed.
     */
    private void goOffline() {
        server.server().stop();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * The fragment name must be stored before the build, because CommonActivity reads it during
     * setup to pick the list.
     */
    private CommonActivity open(String fragment) {
        prefs.setFragment1(fragment);
        return Robolectric.buildActivity(CommonActivity.class).setup().get();
    }

    @Test
    public void newsOfTheProfileCityAreListedKeptAndRead() throws Exception {
        profileIn("2");
        CommonActivity a = open("कृषिवार्ता");
        RecyclerView rv = a.findViewById(R.id.rv_newsContent);
        // Waits for exactly one item and a bound first row, since tap needs the holder.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("2", db.getNews().get(0).cityId);
        View row = tap(rv, 0);
        // The row shows the heading, a blank line and the "read more" suffix, and tapping it
        // stores the news id 3 in preferences.
        assertEquals("इंदापूर तालुक्यात हरभरा पीक शेतीशाळा\n\n...सविस्तर वाचा", rowText(row, R.id.tv_newData));
        assertEquals("3", prefs.getNewsId());

        row.findViewById(R.id.tv_newData).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The full news opens in a dialog whose WebView receives its HTML through
        // loadDataWithBaseURL.
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<strong>इंदापूर तालुक्यात हरभरा पीक शेतीशाळा</strong>"));
        assertTrue(html.contains("सौजन्य : कृषी विज्ञान केंद्र<br><span>दिनांक : 18-01-2025"));
        assertTrue(html.contains("भिगवण येथे हरभरा पीक शेतीशाळा शनिवारी होणार आहे."));

        // the refresh button fetches the news again and lists them
        server.store().where("news", "CityId", "2").get(0).addProperty("News", "हरभरा शेतीशाळा");
        a.findViewById(R.id.fab1).performClick();
        waitFor(() -> db.getNews().get(0).data.equals("हरभरा शेतीशाळा"));
        // The list is looked up again after the refresh instead of reusing rv from before it.
        RecyclerView again = a.findViewById(R.id.rv_newsContent);
        waitFor(() -> again.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, again.getAdapter().getItemCount());
        assertEquals("हरभरा शेतीशाळा\n\n...सविस्तर वाचा", rowText(again.findViewHolderForAdapterPosition(0).itemView, R.id.tv_newData));

        goOffline();
        CommonActivity b = open("कृषिवार्ता");
        // Offline, the screen still lists the one news saved earlier, alongside the toast.
        assertEquals(NO_NET, ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) b.findViewById(R.id.rv_newsContent)).getAdapter().getItemCount());
    }

    @Test
    public void trainingsAreListedAndShared() throws Exception {
        // No profile is inserted here; the training list still returns three items.
        CommonActivity a = open("प्रशिक्षणे/कार्यक्रम");
        RecyclerView rv = a.findViewById(R.id.rv_newsContent);
        waitFor(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, rv.getAdapter().getItemCount());
        View row = tap(rv, 0);
        assertEquals("सेंद्रिय शेती प्रशिक्षण", rowText(row, R.id.tv_newsDate));
        row.findViewById(R.id.imv_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The share goes through a chooser, so the real send intent is its EXTRA_INTENT extra. Its
        // text is the title, the description and the app's store link, one per line.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("सेंद्रिय शेती प्रशिक्षण\nकृषी विज्ञान केंद्र, बारामती येथे २५ जानेवारी रोजी एकदिवसीय प्रशिक्षण.\n"
                + "https://play.google.com/store/apps/details?id=com.norravo.krushik&hl=en", send.getStringExtra(Intent.EXTRA_TEXT));

        goOffline();
        // When offline, the refresh button only shows the toast.
        a.findViewById(R.id.fab1).performClick();
        assertEquals(NO_NET, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsIconHandsOnToTheNewsScreen() throws Exception {
        profileIn("1");
        BatmyaActivity a = Robolectric.buildActivity(BatmyaActivity.class).setup().get();
        // BatmyaActivity fetches on an AsyncTask; draining those tasks lets the hand-off happen
        // before the checks.
        waitForAsyncTasks();
        // The activity is expected to finish itself after storing the news fragment name, starting
        // CommonActivity and saving the two news for city 1.
        assertTrue(a.isFinishing());
        assertEquals(CommonActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("कृषिवार्ता", prefs.getFragment1());
        assertEquals(2, db.getNews().size());
    }

    @Test
    public void soapNewsScreensListTheCityNewsAndShowOne() throws Exception {
        profileIn("3");
        Robolectric.buildActivity(NewsActivity.class).setup();
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_contactlist);
        waitForAsyncTasks();
        // City 3 yields one saved news, and tapping it starts DisplayNews.
        assertEquals(1, db.getNews().size());
        tap(rv, 0);
        Intent shown = shadowOf(a).getNextStartedActivity();
        assertEquals(DisplayNews.class.getName(), shown.getComponent().getClassName());
        // DisplayNews is built from the started intent so it receives whatever that intent
        // carries.
        Activity d = Robolectric.buildActivity(DisplayNews.class, shown).setup().get();
        assertEquals("निफाडमध्ये द्राक्ष निर्यात नोंदणी सुरू", ((TextView) d.findViewById(R.id.tv_newsHeading)).getText().toString());

        // Clearing the saved news makes Main3Activity's list depend on the refresh alone.
        db.deleteNewsRows();
        Main3Activity m = Robolectric.buildActivity(Main3Activity.class).setup().get();
        RecyclerView list = m.findViewById(R.id.rv_contactlist);
        m.findViewById(R.id.imv_refresh).performClick();
        waitForAsyncTasks();
        // The refresh runs as an AsyncTask, so the count is read only after waitForAsyncTasks.
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list, 0);
        d = Robolectric.buildActivity(DisplayNews.class, shadowOf(m).getNextStartedActivity()).setup().get();
        // The source line and date of the tapped news appear in their own fields on DisplayNews.
        assertEquals("कृषी विभाग, नाशिक", ((TextView) d.findViewById(R.id.tv_newsref)).getText().toString());
        assertEquals("20-01-2025", ((TextView) d.findViewById(R.id.tv_newsRefDate)).getText().toString());

        goOffline();
        m.findViewById(R.id.imv_refresh).performClick();
        // No wait is needed, because the offline toast appears during the click itself.
        assertEquals(NO_NET, ShadowToast.getTextOfLatestToast());
    }
}
