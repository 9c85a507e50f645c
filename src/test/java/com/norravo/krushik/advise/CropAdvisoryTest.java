/*
 * Walks the crop path: MainFolderActivity1's folder grid, then MainFolderActivity's crop grid,
 * then the Advisory41Activity list and the dialog a row tap shows. Each screen is built from the
 * intent the previous tap started, and preferences carry the crop and fragment ids between them.
 * The second test reads the inbox dialog of questions and replies for user 1, then checks that a
 * crop with no advisories shows a notice instead of opening anything.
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
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

/** Crop folders, a folder's crops, a crop's advisories, and the user's questions with replies. */
@RunWith(RobolectricTestRunner.class)
public class CropAdvisoryTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Sharedpreferances prefs;

    @Before
    public void setUp() throws Exception {
        prefs = new Sharedpreferances(RuntimeEnvironment.getApplication());
        prefs.setUserForTra("1"); // the seed's user, who has asked questions before
    }

    @Test
    public void folderThenCropThenAdvisoryShownOnTap() throws Exception {
        MainFolderActivity1 folders = Robolectric.buildActivity(MainFolderActivity1.class).setup().get();
        GridView folderGrid = folders.findViewById(R.id.token);
        // The folder grid fills asynchronously; three folders are expected from the server.
        waitFor(() -> folderGrid.getAdapter().getCount() == 3);
        // Tapping a folder stores its id as the crop id, which the crop screen then reads to list
        // that folder's crops.
        tapItem(folderGrid, 0); // खरीप पिके
        Intent next = shadowOf(folders).getNextStartedActivity();
        assertEquals(MainFolderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", prefs.getCropId());

        MainFolderActivity crops = Robolectric.buildActivity(MainFolderActivity.class, next).setup().get();
        GridView cropGrid = crops.findViewById(R.id.token);
        waitFor(() -> cropGrid.getAdapter().getCount() == 2);
        tapItem(cropGrid, 0); // Soybean
        next = shadowOf(crops).getNextStartedActivity();
        assertEquals(Advisory41Activity.class.getName(), next.getComponent().getClassName());
        // The crop tap picks fragment "One", the crop-advisory page.
        assertEquals("One", prefs.getFragmentId());

        Advisory41Activity advice = Robolectric.buildActivity(Advisory41Activity.class, next).setup().get();
        RecyclerView list = advice.findViewById(R.id.rv_contactlist);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Two advisories for soybean; the newest date, 2025-01-17, is expected in row 0.
        assertEquals(2, list.getAdapter().getItemCount()); // newest first
        assertEquals("2025-01-17", ((TextView) list.getChildAt(0).findViewById(R.id.tv_CropDate)).getText().toString());

        // the picture the tap shows is the row's first image, not the "~"-joined pair
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.url_retrofit) + "images/adv2.png",
                ((TextView) list.getChildAt(0).findViewById(R.id.url)).getText().toString());
        tapRow(list, 0);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("सोयाबीन", ((TextView) shown.findViewById(R.id.tv_croptitle)).getText().toString());
        assertTrue(((TextView) shown.findViewById(R.id.tv_cropDescription)).getText().toString().startsWith("बियाणे साठवणुकीपूर्वी"));
        assertEquals("1", prefs.getCropId()); // still the crop, which the question form sends

        // the other tabs hold the sections they are named for
        ViewPager pager = advice.findViewById(R.id.container);
        // Page 1 is only created on demand, so the wait is for its list id to appear in the
        // activity.
        pager.setCurrentItem(1);
        waitFor(() -> advice.findViewById(R.id.rv_contactlist_kukut) != null);
        assertEquals("कुक्कुट पालन", pager.getAdapter().getPageTitle(1).toString());
        assertTrue(advice.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof KukutFragment));
    }

    @Test
    public void questionsListRepliesAndTheComingSoonCropOpensNothing() throws Exception {
        MainFolderActivity1 folders = Robolectric.buildActivity(MainFolderActivity1.class).setup().get();
        folders.findViewById(R.id.inbox).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.list) != null);
        ListView questions = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // User 1 has a crop question and an animal question on the server; the inbox shows only
        // the crop one.
        assertEquals(1, questions.getAdapter().getCount()); // the crop question; the animal one is not listed here
        android.view.View row = questions.getAdapter().getView(0, null, questions);
        assertTrue(((TextView) row.findViewById(R.id.title)).getText().toString().startsWith("सोयाबीन\nसोयाबीनच्या पानांवर"));
        // The reply line begins with a fixed label followed by the server's answer text.
        assertTrue(((TextView) row.findViewById(R.id.reply)).getText().toString().startsWith("प्रतिक्रिया : हा पिवळा मोझॅक"));

        prefs.setCropId("3"); // भाजीपाला व फळपिके: its crop 12 has no advisories yet
        MainFolderActivity crops = Robolectric.buildActivity(MainFolderActivity.class).setup().get();
        GridView cropGrid = crops.findViewById(R.id.token);
        waitFor(() -> cropGrid.getAdapter().getCount() == 2);
        // Crop index 1 is the crop without advisories; its tap starts no activity and shows an
        // AlertDialog notice instead.
        tapItem(cropGrid, 1);
        assertNull(shadowOf(crops).getNextStartedActivity());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
    }
}
