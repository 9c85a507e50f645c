/*
 * Opens the animal-advice tiles on CommonActivity and follows each one into Advisory41Activity,
 * built from the intent the tap started. The checks cover the list that each page fills from the
 * server, the dialog a row tap shows, the dairy page's HTML and the no-network path. Pages inside
 * the ViewPager are reached through their fragments, because two of them use the same list id.
 * rows() returns -1 while a list or its adapter is missing, so waitFor can poll before loading
 * ends without failing.
 */
package com.norravo.krushik.advise;

import static com.norravo.krushik.advise.AdviseUi.tapItem;
import static com.norravo.krushik.advise.AdviseUi.tapRow;
import static com.norravo.krushik.advise.AdviseUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norravo.krushik.CommonActivity;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The animal-advice tiles open poultry, cattle, goat and the dairy pages, each with its advisories. */
@RunWith(RobolectricTestRunner.class)
public class AnimalAdvisoryTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Sharedpreferances prefs;

    @Before
    public void setUp() throws Exception {
        prefs = new Sharedpreferances(RuntimeEnvironment.getApplication());
    }

    private Advisory41Activity openTile(String section, int tile) {
        // The section name chosen here decides which tiles CommonActivity's grid shows; the tile
        // index then picks one of them.
        prefs.setFragment1(section);
        CommonActivity home = Robolectric.buildActivity(CommonActivity.class).setup().get();
        tapItem((GridView) home.findViewById(R.id.token), tile);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Advisory41Activity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent passes on whatever the tile put into it, as the real
        // launch would.
        return Robolectric.buildActivity(Advisory41Activity.class, next).setup().get();
    }

    /**
     * PashuFragment and SheliFragment both inflate R.id.rv_contactlist_pashu, so an activity-wide
     * findViewById could return either one; searching each fragment's own view picks the right
     * list. Returns null when no fragment of that kind has a view yet.
     */
    private static RecyclerView listOf(Advisory41Activity a, Class<? extends Fragment> kind, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    private static int rows(RecyclerView list) {
        // Returns -1 rather than 0 for a list that is not loaded, so "no rows yet" is never
        // mistaken for an empty reply.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void poultryCattleAndGoatsListTheirAdvisories() throws Exception {
        Advisory41Activity advice = openTile("पशु सल्ला", 2); // कुक्कुट पालन
        // Poultry is tile 2 of the animal section and is stored as fragment id "Two".
        assertEquals("Two", prefs.getFragmentId());
        assertEquals("कुक्कुट पालन", advice.getTitle().toString());
        RecyclerView poultry = advice.findViewById(R.id.rv_contactlist_kukut);
        waitFor(() -> rows(poultry) == 2);
        assertEquals(2, rows(poultry));

        ((ViewPager) advice.findViewById(R.id.container)).setCurrentItem(2); // पशु संवर्धन, and शेळी पालन beside it
        // Both pages are polled together because their loads run at the same time and can finish
        // in either order.
        waitFor(() -> rows(listOf(advice, PashuFragment.class, R.id.rv_contactlist_pashu)) == 2
                && rows(listOf(advice, SheliFragment.class, R.id.rv_contactlist_pashu)) == 1);
        RecyclerView cattle = listOf(advice, PashuFragment.class, R.id.rv_contactlist_pashu);
        assertEquals(2, rows(cattle));
        assertEquals(1, rows(listOf(advice, SheliFragment.class, R.id.rv_contactlist_pashu)));

        // tapRow reads getChildAt, so the rows have to be laid out first, not only counted by the
        // adapter.
        waitFor(() -> cattle.getChildCount() > 0);
        tapRow(cattle, 0);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // On a cattle advisory the dialog's title field shows its date instead of a crop name.
        assertEquals("2025-01-20", ((TextView) shown.findViewById(R.id.tv_croptitle)).getText().toString());
        assertEquals("दुधाळ जनावरांना रोज ५० ग्रॅम खनिज मिश्रण द्यावे.",
                ((TextView) shown.findViewById(R.id.tv_cropDescription)).getText().toString());
    }

    @Test
    public void dairyPageShowsItsTextAndNoNetworkIsToldNotFetched() throws Exception {
        Advisory41Activity dairy = openTile("देशी (डेअरी)", 1); // यशस्वी दुग्धोत्पादनातील पंचसूत्री
        // Tile 1 of the dairy section is stored as "Six1" and shows a WebView page instead of a
        // list.
        assertEquals("Six1", prefs.getFragmentId());
        WebView page = dairy.findViewById(R.id.webview);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>यशस्वी दुग्धोत्पादनातील पंचसूत्री</h3>"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity report that it is offline; it shows a toast and
        // leaves the list without an adapter.
        shadowOf(cm).setActiveNetworkInfo(null);
        Advisory41Activity offline = openTile("पशु सल्ला", 0); // पशु संवर्धन
        AdviseUi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You not connected to internet. Please activate internet and try again.", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) offline.findViewById(R.id.rv_contactlist_pashu)).getAdapter());
    }
}
