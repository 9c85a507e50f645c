/*
 * Drives Gallery3Activity under Robolectric against the server that the rule starts, and covers
 * both a loaded gallery and one whose server is down. Loading happens off the main thread, so each
 * check first polls a view condition with waitFor. waitFor sleeps and then advances the main
 * looper, which lets posted results reach the views. The first test follows the server's photo
 * list into the thumbnails and the count label, then into the full-screen pager dialog. The second
 * test stops the server before the activity is built.
 */
package com.norravo.krushik.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norravo.krushik.R;
import com.norravo.krushik.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The gallery (Gallery3Activity, FirstFragment): the server's ImageData list, its photos, the pager. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * Polls up to 200 times. Each round sleeps 25 ms of real time for background threads, then
     * runs 20 ms of queued main-looper work. That gives about five seconds, after which it returns
     * without failing and the next assertion reports the timeout.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void galleryShowsTheServersPhotosAndOpensOne() throws Exception {
        Gallery3Activity activity = Robolectric.buildActivity(Gallery3Activity.class).setup().visible().get();
        TextView total = activity.findViewById(R.id.totalPicsAmount);
        ImageView third = activity.findViewById(R.id.gallery_thirdImage);
        // A drawable on the third thumbnail is the sign that the photo list and its images have
        // both arrived, so the count label can be read.
        waitFor(() -> third.getDrawable() != null);
        assertEquals("4 P", total.getText().toString());

        // the tapped photo opens full screen in the pager, with its name
        activity.findViewById(R.id.gallery_secondImage).performClick();
        // The pager lives in the dialog that the click opens, so its views are looked up from the
        // latest dialog and not from the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewPager pager = dialog.findViewById(R.id.view_pager);
        // Waits until the pager has laid out at least one page and that page's image has a
        // drawable, so the adapter and title are filled.
        waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertEquals(4, pager.getAdapter().getCount());
        // The second thumbnail maps to pager index 1, so the pager opens on the tapped photo
        // rather than the first.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("कृषिक प्रदर्शन 2", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void withoutTheServerTheLoadingDialogCloses() throws Exception {
        // The server is stopped before the activity exists, so the very first request fails.
        server.server().stop();
        Gallery3Activity activity = Robolectric.buildActivity(Gallery3Activity.class).setup().get();
        // Waits for the loading dialog to be dismissed by the failure path.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With no reply, the count label keeps its empty text.
        assertEquals("", ((TextView) activity.findViewById(R.id.totalPicsAmount)).getText().toString());
    }
}
