/*
 * Walks the milk-product order flow. CommonOrderActivity opens BALOrderActivity for a product
 * line, and that screen loads the line's page. Its other button shows a dialog of further pages,
 * and its order button opens a form that is validated and posted to the server rule's balOrders
 * table. The device value sent with an order comes from setUserForTra, so each test stores it
 * before building any screen. The inbox button shows earlier orders and their replies as HTML in a
 * dialog, which shownHtml reads back. The second test also checks the visit row that
 * MainCommonActivity writes to MyDatabase, and that a post made while the server is down leaves
 * the form open.
 */
package com.norravo.krushik.order_bal;

import static com.norravo.krushik.StandInServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.count.MyDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Milk-product (BAL) order: the product line from the home banner's screen, the order form, earlier orders. */
@RunWith(RobolectricTestRunner.class)
public class BalOrderTest {

    @Rule public StandInServerRule server = new StandInServerRule();


    /**
     * Reads the newest dialog. It returns null both when that dialog has no R.id.webview and when
     * nothing has been loaded into it, so waitFor(() -> shownHtml() != null) waits for the first
     * HTML load.
     */
    static String shownHtml() {
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        return web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void feedLineOrderIsSentAndListedWithReplies() throws Exception {
        // This value is expected back as the order's device field.
        new Sharedpreferances(RuntimeEnvironment.getApplication()).setUserForTra("1");
        CommonOrderActivity home = Robolectric.buildActivity(CommonOrderActivity.class).setup().get();
        home.findViewById(R.id.feed).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BALOrderActivity.class.getName(), next.getComponent().getClassName());

        BALOrderActivity order = Robolectric.buildActivity(BALOrderActivity.class, next).setup().get();
        assertEquals("file:///android_asset/common_css/feed.html",
                shadowOf((WebView) order.findViewById(R.id.webview)).getLastLoadedUrl());
        order.findViewById(R.id.other).performClick();
        // The vasaru button of the other dialog opens a second asset page in a newer dialog's
        // WebView.
        ShadowDialog.getLatestDialog().findViewById(R.id.vasaru).performClick();
        assertEquals("file:///android_asset/feed_vasare.html",
                shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview)).getLastLoadedUrl());

        order.findViewById(R.id.order).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.name)).setText("Ramesh Patil");
        ((EditText) form.findViewById(R.id.mobile)).setText("9876543210");
        ((EditText) form.findViewById(R.id.address)).setText("Malegaon");
        EditText details = form.findViewById(R.id.order_details);
        // The other fields are filled first, so the empty order details are what this submit
        // reports, as an error on that field.
        form.findViewById(R.id.submit).performClick();
        assertEquals("आपली ऑर्डर लिहा.", details.getError().toString());
        details.setText("दुधाळ जनावरांचे खाद्य - २ पोती");
        form.findViewById(R.id.submit).performClick();
        // A successful post replaces the form with a confirmation dialog, so a new latest dialog
        // is the sign that the request finished.
        waitFor(() -> ShadowDialog.getLatestDialog() != form);
        // The table holds two rows after one accepted submit, and the new order is at index 1.
        JsonObject sent = server.store().rows("balOrders").get(1);
        assertEquals("1", sent.get("device").getAsString());
        assertEquals("Malegaon", sent.get("address").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        // The confirm button's id comes from the dialog library's R class, not the app's; pressing
        // it is expected to close the form as well.
        done.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button1).performClick();
        assertFalse(form.isShowing());

        home.findViewById(R.id.inbox).performClick();
        waitFor(() -> shownHtml() != null);
        assertTrue(shownHtml().contains("ऑर्डर स्वीकारली, शुक्रवारी पोहोच होईल."));
        assertTrue(shownHtml().contains("दुधाळ जनावरांचे खाद्य - २ पोती"));
    }

    @Test
    public void poultryLineFromTheMenuScreenAndOffline() throws Exception {
        new Sharedpreferances(RuntimeEnvironment.getApplication()).setUserForTra("1");
        MainCommonActivity menu = Robolectric.buildActivity(MainCommonActivity.class).setup().get();
        menu.findViewById(R.id.poltry).performClick();
        // The click writes a visit row named "BAL Order Screen" to MyDatabase before the next
        // screen starts.
        assertEquals("BAL Order Screen", new MyDatabase(menu).getAllData().get(0).activityName);
        Intent next = shadowOf(menu).getNextStartedActivity();
        CommonOrderActivity home = Robolectric.buildActivity(CommonOrderActivity.class, next).setup().get();
        home.findViewById(R.id.poltry).performClick();
        BALOrderActivity order = Robolectric.buildActivity(BALOrderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/common_css/poltry.html",
                shadowOf((WebView) order.findViewById(R.id.webview)).getLastLoadedUrl());
        order.findViewById(R.id.other).performClick();
        // For the poultry line the same vasaru button carries the broiler label, and its page
        // arrives as HTML data, so shownHtml is used instead of the last URL.
        Button broiler = ShadowDialog.getLatestDialog().findViewById(R.id.vasaru);
        assertEquals("ब्रॉयलर खाद्य", broiler.getText().toString());
        broiler.performClick();
        waitFor(() -> shownHtml() != null);
        assertTrue(shownHtml().contains("ब्रॉयलर प्री- स्टार्टर"));

        // Only the server is stopped; the network still counts as connected, so the post is
        // attempted and fails.
        server.server().stop();
        home.findViewById(R.id.inbox).performClick();
        order.findViewById(R.id.order).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.name, R.id.mobile, R.id.address, R.id.order_details}) {
            ((EditText) form.findViewById(id)).setText("x");
        }
        form.findViewById(R.id.submit).performClick();
        // The expected outcome is that nothing changes, so there is no condition to wait for.
        // Draining the looper for about a second gives a late reply time to show up.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The form is still the newest dialog and still showing, so a failed post keeps the
        // entered values in place.
        assertSame(form, ShadowDialog.getLatestDialog());
        assertTrue(form.isShowing());
    }
}
