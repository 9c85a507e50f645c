/*
 * Opens one feed button of the product screen and compares the dialog's web view data with the
 * bundled asset of the same page. It then drives the web view client's link handling twice, once
 * with a network and once with none. The vasaru view found through the dialog is hidden while the
 * page shows and visible again after the close button.
 */
package com.norravo.krushik.calculations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.norravo.krushik.R;
import com.norravo.krushik.fcm.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** FeedProducts: each feed button shows its bundled page in a dialog; a link opens in place online, else the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedProductsTest {

    @Test
    public void feedPageShowsInTheDialogAndItsLinksFollowTheNetwork() throws Exception {
        FeedProducts activity = Robolectric.buildActivity(FeedProducts.class).setup().get();
        activity.findViewById(R.id.dudhal_janavare).performClick();
        // The dialog appears only after queued main-thread work, so the looper is idled before it
        // is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = dialog.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.vasaru).getVisibility());
        String page;
        // The asset is read as UTF-8 so the expected text matches the page handed to the web view.
        try (InputStream in = activity.getAssets().open("feed_dudhal_janaware.html")) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Trimming both sides makes the comparison ignore only leading and trailing whitespace.
        assertEquals(page.trim(), shadowOf(web).getLastLoadDataWithBaseURL().data.trim());

        // With a network the client claims the link, returns true, and loads it in the same web
        // view, so the last loaded URL changes.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8041/feed"));
        assertEquals("http://127.0.0.1:8041/feed", shadowOf(web).getLastLoadedUrl());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next link start the sign-in screen instead of
        // loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8041/other");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The close button both hides the dialog and brings the vasaru view back.
        dialog.findViewById(R.id.result3).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.vasaru).getVisibility());
    }
}
