/*
 * Tests the weather screens against the forecast data held by the server rule: the PDF forecast,
 * the village and city tabs inside CommonActivity, HawamanActivity, and the SOAP test screen. Each
 * test builds a screen and waits with the rule's waitFor until a reply has filled its views or
 * list. It then checks the texts shown and the rows DBHelper stored, and several tests reopen the
 * screen after goOffline to see the stored forecast again. open chooses CommonActivity's fragment
 * by writing its name to preferences first, and profileIn stores the profile row the city tab
 * reads.
 */
package com.norravo.krushik.weather;

import static com.norravo.krushik.StandInServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravo.krushik.CommonActivity;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

/** The weather screens against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class WeatherTest {

    /**
     * Matches the dd-MM-yyyy date each forecast row shows.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /**
     * The toast text expected when a refresh is asked for with no network.
     */
    static final String NO_NET = "You not connected to internet. Please activate internet and try again.";

    /**
     * The rule's static waitFor, imported above, does the polling in these tests.
     */
    @Rule
    public StandInServerRule server = new StandInServerRule();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Built when the test instance is created, from the same application the screens use.
     */
    private final Sharedpreferances prefs = new Sharedpreferances(app);
    private DBHelper db;


    /** Lets background work that is not awaited by a condition finish (half a second). */
    static void settle() throws InterruptedException {
        // 20 rounds of 25 ms make the half second; each round idles the main looper so posted
        // results run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row not yet laid out, which makes this
     * throw, so callers wait for the holder first.
     */
    static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Before
    public void openDatabase() {
        db = DBHelper.getInstance(app);
    }

    private void goOffline() {
        // Both steps are needed: stopping the server makes requests fail, and clearing the active
        // network makes the app's own connectivity check report offline.
        server.server().stop();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Stores a profile row whose city code and name the city tab shows, and saves its number as
     * the user.
     */
    private void profileIn(String cityCode, String cityName) {
        YojanaData p = new YojanaData();
        p.mobileNo = "9850000001";
        p.cityName = cityName;
        p.profileCityCode = cityCode;
        db.insertProfile(p);
        prefs.setUser("9850000001");
    }

    private CommonActivity open(String fragment) {
        // CommonActivity reads this preference to pick its fragment, so it must be set before the
        // activity is built.
        prefs.setFragment1(fragment);
        return Robolectric.buildActivity(CommonActivity.class).setup().get();
    }

    @Test
    public void forecastPdfIsDownloadedAndOpened() throws Exception {
        // The screen is expected to download the PDF, hand it to a viewer intent and finish
        // itself.
        HawamanActivityPDF a = Robolectric.buildActivity(HawamanActivityPDF.class).setup().get();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        File pdf = new File(viewer.getData().getPath());
        // A PDF starts with the bytes %PDF; ISO-8859-1 maps each byte to one char, so the prefix
        // can be compared as text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void villageForecastForThePickedVillage_shownAgainOffline() throws Exception {
        // day 3 of village 1 gets 150 mm of rain, between the last two bands of the rain table
        server.store().where("weather", "loc", "1").get(3).addProperty("pr", "150.0");
        // This fragment name opens the village forecast.
        CommonActivity a = open("हवामान");
        Spinner dist = a.findViewById(R.id.sp_dist), tal = a.findViewById(R.id.sp_tal), vil = a.findViewById(R.id.sp_village);
        // The district list fills from the server; three entries are expected once it arrives.
        waitFor(() -> dist.getAdapter() != null && dist.getAdapter().getCount() == 3);
        dist.setSelection(1); // पुणे
        // Idling after the district pick loads its talukas before one is picked.
        shadowOf(Looper.getMainLooper()).idle();
        tal.setSelection(1); // बारामती
        waitFor(() -> vil.getAdapter() != null && vil.getAdapter().getCount() == 3);
        vil.setSelection(1); // माळेगाव बु., village 1
        RecyclerView rv = a.findViewById(R.id.rv_weatherData);
        // Waits until row 2 is laid out, which the row assertions below need.
        waitFor(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(2) != null);

        assertEquals("माळेगाव बु.", text(a, R.id.tv_getlocality));
        assertEquals("31 °C", text(a, R.id.tv_val_mixtemp));
        assertEquals("16 °C", text(a, R.id.tv_val_mintemp));
        assertEquals("40 %", text(a, R.id.tv_val_humidity));
        assertEquals(a.getString(R.string.rainy), text(a, R.id.tv_longcomt));
        assertEquals(3, rv.getAdapter().getItemCount());
        // Row texts carry a trailing space, unlike the headline values.
        assertEquals("30 °C ", rowText(rv, 1, R.id.tv_val_mixtemp));
        assertEquals("पावसाची शक्यता 60 %", rowText(rv, 1, R.id.tv_longcomt1));
        assertEquals(a.getString(R.string.halaka_paus), rowText(rv, 1, R.id.tv_longcomt));
        // Row 2 is day 3, whose 150 mm set above is expected to land in the khupbhari band.
        assertEquals(a.getString(R.string.khupbhari), rowText(rv, 2, R.id.tv_longcomt));
        // the first day is skipped: the rows are tomorrow and the day after
        assertEquals(LocalDate.now().plusDays(1).format(DAY), rowText(rv, 0, R.id.tv_Current_date));
        assertEquals(LocalDate.now().plusDays(2).format(DAY), rowText(rv, 1, R.id.tv_Current_date));
        // The picked village's code is kept as the city, and the offline run below shows that
        // village again.
        assertEquals("1", prefs.getCity());

        goOffline();
        CommonActivity b = open("हवामान");
        // Offline there is no condition to wait on, so settle gives the stored forecast time to
        // load.
        settle();
        assertEquals("माळेगाव बु.", text(b, R.id.tv_getlocality));
        assertEquals("31 °C", text(b, R.id.tv_val_mixtemp));
    }

    @Test
    public void cityTabShowsTheProfileCityAndKeepsItOffline_aPickedCityGoesToTheProfile() throws Exception {
        profileIn("2", "इंदापूर");
        // This fragment name opens the city tab, which uses the profile's city.
        CommonActivity a = open("हवामान1");
        RecyclerView rv = a.findViewById(R.id.rv_weatherData);
        // Waits for both the four stored location rows and the three list rows, since storing and
        // showing happen separately.
        waitFor(() -> db.getLocationRows().size() == 4 && rv.getAdapter().getItemCount() == 3);
        assertEquals("इंदापूर", text(a, R.id.tv_getlocality));
        assertEquals("32 °C", text(a, R.id.tv_val_mixtemp));
        assertEquals("पावसाची शक्यता 5 %", text(a, R.id.tv_longcomt1));
        // The first row is expected to have its weather icon set.
        assertNotNull(((ImageView) rv.getChildAt(0).findViewById(R.id.imv_icon)).getDrawable());
        // Stored rows are keyed by the profile's city code.
        assertEquals("2", db.getLocationRows().get(0).locId);

        goOffline();
        CommonActivity b = open("हवामान1");
        settle();
        assertEquals("32 °C", text(b, R.id.tv_val_mixtemp));
        assertEquals("9 कि.मी/तास", text(b, R.id.tv_val_wind));
        assertEquals(a.getString(R.string.nirabra), text(b, R.id.tv_comt));

        // Still offline, two cities are stored locally so the city search list has entries to
        // filter.
        String[][] cities = {{"1", "Baramati", "बारामती"}, {"3", "Niphad", "निफाड"}};
        for (String[] c : cities) {
            YojanaData city = new YojanaData();
            city.cityCode = c[0];
            city.englishName = c[1];
            city.marathiName = c[2];
            db.insertCity(city);
        }
        b = open("हवामान1");
        ((EditText) b.findViewById(R.id.myFilter)).setText("Niphad");
        ListView list = b.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The click is expected to write the city's code and Marathi name to the profile and
        // preferences, then open CommonActivity again.
        shadowOf(list).performItemClick(0);
        assertEquals("3", db.getProfileCityCode());
        assertEquals("निफाड", db.getProfiles().get(0).cityName);
        assertEquals("निफाड", prefs.getCityName()); // what a later profile update writes back
        assertEquals(CommonActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forecastActivityListsTheFetchAndTheSoapForecast() throws Exception {
        profileIn("1", "बारामती");
        HawamanActivity a = Robolectric.buildActivity(HawamanActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_weatherData);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("31 °C", text(a, R.id.tv_val_mixtemp));
        assertEquals("बारामती", text(a, R.id.tv_getlocality));

        // the FAB asks the SOAP getWeatherdate for the same city
        server.store().where("weather", "loc", "1").get(0).addProperty("tx", "35");
        // Day 0 of location 1 was set to 35 just before, so a headline of 35 °C shows the FAB's
        // reply was used.
        a.findViewById(R.id.fab).performClick();
        waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        assertEquals("35 °C", text(a, R.id.tv_val_mixtemp));
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("29 °C ", rowText(rv, 2, R.id.tv_val_mixtemp));
        // Searches the request log for the getWeatherdate call carrying city code 1 as an element
        // value.
        assertTrue(server.server().requests().stream().anyMatch(r -> r.contains("getWeatherdate") && r.contains(">1<")));

        int stored = db.getLocationRows().size();
        server.server().stop(); // a failed refresh keeps the stored forecast
        a.findViewById(R.id.fab).performClick();
        assertTrue(stored > 0);
        assertEquals(stored, db.getLocationRows().size());

        // Offline, the FAB only toasts and the forecast already shown stays.
        goOffline();
        a.findViewById(R.id.fab).performClick();
        assertEquals(NO_NET, ShadowToast.getTextOfLatestToast());
        assertEquals("35 °C", text(a, R.id.tv_val_mixtemp));
    }

    @Test
    public void soapTestScreenReachesTheService() throws Exception {
        Weather_xml_Activity a = Robolectric.buildActivity(Weather_xml_Activity.class).setup().get();
        a.findViewById(R.id.btn_getCity).performClick();
        BooleanSupplier asked = () -> server.server().requests().stream()
                .anyMatch(r -> r.startsWith("POST /Service1.asmx ") && r.contains("getWeatherdate") && r.contains("4420"));
        waitFor(asked);
        assertTrue(asked.getAsBoolean());
    }
}
