/*
 * Opens the Krushik Plus grid, clicks tiles by their visible title and follows where each one
 * leads. A topic tile stores an asset file name as the crop id in Sharedpreferances and starts
 * CommonActivity, which loads that file from the assets. The websites tile shows a dialog of
 * links, and each link starts a browser view. The page screen is built from the started intent
 * only after the click has written that preference.
 */
package com.norravo.krushik.krushik_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.itar_guide.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

/** Krushik Plus (home menu "कृषिक प्लस"): topic tiles open bundled pages, the websites tile opens links. */
@RunWith(RobolectricTestRunner.class)
public class KrushikPlusTest {

    /**
     * Searches the laid-out child views, not the adapter, so it only finds tiles that are on
     * screen; that is why the activity is made visible. Matching the text under R.id.token keeps
     * the test independent of tile order, and the error names the missing title.
     */
    private static int tile(GridView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.token)).getText().toString().equals(title)) {
                return i;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    @Test
    public void topicTileOpensItsPageAndWebsiteTileOpensTheBrowser() throws Exception {
        ItarActivity activity = Robolectric.buildActivity(ItarActivity.class).setup().visible().get();
        GridView grid = activity.findViewById(R.id.token);
        // The adapter holds 8 entries, even if fewer of them have child views laid out.
        assertEquals(8, grid.getAdapter().getCount());

        int i = tile(grid, "शेळीपालन व्यवस्थापन उपयुक्त माहिती");
        // Passes the position as both position and id, which is what the grid's item listener
        // receives from a real tap.
        grid.performItemClick(grid.getChildAt(i), i, i);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("shelipalan.html", new Sharedpreferances(activity).getCropId());

        // the page screen shows the stored page from the assets
        CommonActivity pageScreen = Robolectric.buildActivity(CommonActivity.class, page).setup().get();
        WebView web = pageScreen.findViewById(R.id.webView);
        assertEquals("file:///android_asset/shelipalan.html", shadowOf(web).getLastLoadedUrl());
        // The WebView shadow only records the URL and never opens it, so reading one byte proves
        // that the asset exists and is not empty.
        try (InputStream in = pageScreen.getAssets().open("shelipalan.html")) {
            assertTrue(in.read() > 0);
        }

        // the hidden "सेंद्रिय शेती" button keeps its last listener: itar.html
        activity.findViewById(R.id.shendriy).performClick();
        assertEquals(CommonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("itar.html", new Sharedpreferances(activity).getCropId());

        i = tile(grid, "शेतीविषयक उपयुक्त वेबसाईट");
        grid.performItemClick(grid.getChildAt(i), i, i);
        Dialog links = ShadowDialog.getLatestDialog();
        assertTrue(links.isShowing());
        // The websites tile only shows the dialog; no activity starts until a link inside it is
        // pressed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        links.findViewById(R.id.sat_bara).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link button starts an ACTION_VIEW intent with that site's address as its data.
        assertEquals("https://bhulekh.mahabhumi.gov.in/", browser.getDataString());
    }
}
