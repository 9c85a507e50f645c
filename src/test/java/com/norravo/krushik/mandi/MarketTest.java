/*
 * Runs the market-rate and fertiliser-stock screens against StandInServerRule. The tests wait for
 * the spinners to fill from the server, then pick entries as a user would. pick records the HTML
 * last loaded into the WebView, changes the selection and waits for a different load, so it
 * returns the page produced by that one pick. The rate test also reads the Room database directly
 * to count the stored market rows. The stock test checks the request log to show that the taluka
 * list's prompt sends no stock request.
 */
package com.norravo.krushik.mandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;

import com.norravo.krushik.R;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.productStock.ProductStocksGov;
import com.norravo.krushik.room.db.AppDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Market rates and fertiliser stock against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * The application context opens the same Room database that the activity writes to.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Polls at most 200 rounds of 25 ms, idling the main looper each time; on timeout it returns
     * quietly and leaves the failure to the caller.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits for the adapter to exist and hold exactly count entries, then asserts it, so a timeout
     * fails here with the real count. Both tests read real names from index 1 onward and never
     * pick position 0.
     */
    static Spinner spinner(Activity a, int id, int count) throws InterruptedException {
        Spinner s = a.findViewById(id);
        waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() == count);
        assertEquals(count, s.getAdapter().getCount());
        return s;
    }

    /** Picks an entry as the user does, and returns the page the screen shows then. */
    static String pick(Activity a, Spinner s, int position) throws InterruptedException {
        WebView page = a.findViewById(R.id.webView);
        // String.valueOf keeps the before/after comparison null-safe when nothing has been loaded
        // yet.
        String before = String.valueOf(shadowOf(page).getLastLoadDataWithBaseURL());
        s.setSelection(position);
        waitFor(() -> !String.valueOf(shadowOf(page).getLastLoadDataWithBaseURL()).equals(before));
        // After a timeout this can still return the old page, so the callers' content assertions
        // are what catch a missing update.
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void ratesOfThePickedMarketByDate() throws Exception {
        MandiMarketActivityNewGov a = Robolectric.buildActivity(MandiMarketActivityNewGov.class).setup().get();
        Spinner markets = spinner(a, R.id.sp_market_name, 4);
        assertEquals("बारामती", markets.getAdapter().getItem(1));
        // Counts rows straight from the ResponseMarket table: 7 stored rows are expected, more
        // than the one market's page shows.
        android.database.Cursor stored = AppDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("select count(*) from ResponseMarket");
        stored.moveToFirst();
        assertEquals(7, stored.getInt(0));

        String page = pick(a, markets, 1);
        // The later day must come first: its heading index has to be positive and smaller than the
        // earlier day's, so the slice between them holds only the later day's rows.
        int day20 = page.indexOf("<strong>20/01/2025"), day19 = page.indexOf("<strong>19/01/2025");
        assertTrue(day20 > 0 && day19 > day20);
        // 20 Jan: onion 1500-2600 (2200), soybean; 19 Jan: onion 1400-2500 (2100)
        assertTrue(page.substring(day20, day19).contains("<td nowrap height='18px'>कांदा</td>"));
        // The cells run minimum, maximum and modal price, joined by four spaces, so the whitespace
        // in the generated HTML is part of the check.
        assertTrue(page.substring(day20, day19).contains("1500</td>    <td nowrap height='18px'>2600</td>    <td nowrap height='18px'>2200</td>"));
        assertTrue(page.substring(day20, day19).contains("सोयाबीन"));
        assertTrue(page.substring(day19).contains("1400</td>    <td nowrap height='18px'>2500</td>    <td nowrap height='18px'>2100</td>"));
        // A commodity from other data in the table must not appear on this market's page.
        assertFalse(page.contains("टोमॅटो"));
    }

    @Test
    public void stockOfEachProductInThePickedTaluka() throws Exception {
        ProductStocksGov a = Robolectric.buildActivity(ProductStocksGov.class).setup().get();
        // Three entries are expected: the prompt plus two districts.
        Spinner districts = spinner(a, R.id.sp_dist, 3);
        assertEquals("Pune", districts.getAdapter().getItem(1));
        // Choosing a district is what fills the taluka spinner, so the district must be selected
        // before waiting on R.id.sp_taluka.
        districts.setSelection(1);
        Spinner talukas = spinner(a, R.id.sp_taluka, 3);
        assertEquals("Indapur", talukas.getAdapter().getItem(2));
        // the prompt of the taluka list asks for nothing
        assertFalse(server.server().requests().stream().anyMatch(r -> r.contains("GetProductStock")));

        String page = pick(a, talukas, 1); // Baramati
        assertTrue(page.contains("<h4> Date : 20-01-2025</h4>"));
        // split with limit -1 keeps trailing empty parts, so 4 parts means exactly 3 occurrences
        // of the row marker.
        assertEquals(4, page.split("<tr height='18px'>", -1).length);
        assertTrue(page.contains("<td nowrap height='18px'>किसान कृषी सेवा केंद्र</td>    <td nowrap height='18px'>9850011111</td>"
                + "    <td nowrap height='18px'>युरिया</td>    <td nowrap height='18px'>12.5</td>"));
        assertTrue(page.contains("बळीराजा ॲग्रो") && page.contains("6.2"));
        // A shop from the other taluka must not leak into this page.
        assertFalse(page.contains("भिगवण"));
    }
}
