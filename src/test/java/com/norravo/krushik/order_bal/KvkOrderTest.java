/*
 * Drives the KVK ordering screens under Robolectric, checking both the local MyDatabase tables and
 * the rows the rule's server store records. The first test syncs the catalogue through
 * KVKCommonOrderActivity. It then adds a product from KVKOrderActivity's item dialog, reopens that
 * screen from the Intent it started, and carries the cart into Checkout to place an order. The
 * second opens earlier orders from the home screen's dialogs. The third stops the server before
 * anything opens, so the catalogue stays empty, and works on a cart line inserted by hand. The
 * helpers tap and row turn a view into a click on its RecyclerView or ListView.
 */
package com.norravo.krushik.order_bal;

import static com.norravo.krushik.StandInServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.database.Data;
import com.norravo.krushik.database.MyDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** KVK product order: catalogue sync, cart, checkout and order, earlier orders with their items. */
@RunWith(RobolectricTestRunner.class)
public class KvkOrderTest {

    /**
     * JUnit builds a new test instance, and so a new rule, for each test. server() can be stopped
     * for offline cases, and store() holds the rows the app sent.
     */
    @Rule public StandInServerRule server = new StandInServerRule();


    /**
     * Sends a down and then an up touch 50 ms later at the centre of the view, so the item's touch
     * handling runs as for a real tap rather than performClick. The view's parent must be a
     * RecyclerView or the cast fails.
     */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        RecyclerView list = (RecyclerView) view.getParent();
        int[] base = new int[2];
        list.getLocationInWindow(base);
        // Coordinates are relative to the parent list. Example: a 1000-wide child at window x 0 in
        // a list at x 0 gives x = 0 - 0 + 500 = 500.
        float x = at[0] - base[0] + view.getWidth() / 2f, y = at[1] - base[1] + view.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Searches only the children laid out now, clicks the match as an item click with its index as
     * both position and id, and returns it. A missing title fails the test with the title as the
     * message.
     */
    static View row(ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (((TextView) v.findViewById(R.id.title)).getText().toString().equals(title)) {
                list.performItemClick(v, i, i);
                return v;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void productsGoToTheCartAndTheOrderIsPlaced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new Sharedpreferances(app).setUserForTra("1");
        MyDatabase db = new MyDatabase(app);
        Robolectric.buildActivity(KVKCommonOrderActivity.class).setup();
        // Opening the common screen starts the catalogue download. The test waits until category 2
        // holds its two subcategories before checking that all three categories arrived.
        waitFor(() -> db.getSubCategories("2").size() == 2);
        assertEquals(3, db.getCategories().size());

        KVKOrderActivity shop = Robolectric.buildActivity(KVKOrderActivity.class).setup().get();
        Spinner spinner = shop.findViewById(R.id.spinner);
        spinner.setSelection(1);
        // Selecting the second spinner entry fills the list. Idling the main looper runs the
        // selection callback before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = shop.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        // Clicking the row opens the add-to-cart dialog that is read back just below.
        View psb = row(list, "पीएसबी");
        assertEquals("रु. 100.0/लिटर", ((TextView) psb.findViewById(R.id.price1)).getText().toString());
        Dialog add = ShadowDialog.getLatestDialog();
        // At quantity 1, minus is refused with a toast and the quantity stays 1. Plus then makes
        // it 2, so the total is 2 × 100.0 = 200.0.
        add.findViewById(R.id.minus).performClick();
        assertEquals("You can't minus quantity less than 1...", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.plus).performClick();
        assertEquals("200.0", ((TextView) add.findViewById(R.id.totalprice)).getText().toString());
        // Adding writes one cart line to the local database and starts KVKOrderActivity again.
        add.findViewById(R.id.addtocart).performClick();
        Data line = db.getCartItems().get(0);
        assertEquals("पीएसबी", line.cartProductName);
        assertEquals("2", line.cartProductQty);
        assertEquals("202", line.cartProductId);
        Intent again = shadowOf(shop).getNextStartedActivity();
        assertEquals(KVKOrderActivity.class.getName(), again.getComponent().getClassName());

        // The restarted screen is built from the Intent it started. Its dialog starts from the
        // cart's quantity 2, and plus updates the stored cart line itself to 3.
        shop = Robolectric.buildActivity(KVKOrderActivity.class, again).setup().get();
        ((Spinner) shop.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        row(shop.findViewById(R.id.list), "पीएसबी");
        add = ShadowDialog.getLatestDialog();
        assertEquals("2", ((TextView) add.findViewById(R.id.qty)).getText().toString());
        add.findViewById(R.id.plus).performClick();
        assertEquals("3", db.getCartItems().get(0).cartProductQty);
        shop.findViewById(R.id.checkout).performClick();
        Intent toCheckout = shadowOf(shop).getNextStartedActivity();

        Checkout checkout = Robolectric.buildActivity(Checkout.class, toCheckout).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 3 × 100.0 = 300.0. The row is tapped first, then its minus lowers the quantity to 2,
        // giving 200.0.
        assertEquals("₹ 300.0", ((TextView) checkout.findViewById(R.id.totalprice)).getText().toString());
        RecyclerView cart = checkout.findViewById(R.id.list);
        tap(cart.getChildAt(0));
        cart.getChildAt(0).findViewById(R.id.minus).performClick();
        assertEquals("₹ 200.0", ((TextView) checkout.findViewById(R.id.totalprice)).getText().toString());

        checkout.findViewById(R.id.placeorder).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.name)).setText("Ramesh Patil");
        ((EditText) form.findViewById(R.id.mobile)).setText("9876543210");
        ((EditText) form.findViewById(R.id.address)).setText("Malegaon");
        form.findViewById(R.id.submit).performClick();
        // The server's kvkOrders table already holds one row, so the new order is the second, and
        // order_id 2 links its lines in kvkOrderDetails.
        waitFor(() -> server.store().rows("kvkOrders").size() == 2);
        JsonObject order = server.store().rows("kvkOrders").get(1);
        assertEquals("200.0", order.get("total_price").getAsString());
        assertEquals("2", order.get("qty").getAsString());
        assertEquals("Malegaon", order.get("address").getAsString());
        List<JsonObject> items = server.store().where("kvkOrderDetails", "order_id", "2");
        assertEquals("202", items.get(0).get("product_id").getAsString());
        // Once the send finishes, a new dialog replaces the form. Its first button empties the
        // local cart and finishes Checkout.
        waitFor(() -> ShadowDialog.getLatestDialog() != form);
        ShadowDialog.getLatestDialog().findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button1).performClick();
        assertEquals(0, db.getCartItems().size());
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void earlierOrdersShowWithTheirItems() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new Sharedpreferances(app).setUserForTra("1");
        KVKCommonOrderActivity home = Robolectric.buildActivity(KVKCommonOrderActivity.class).setup().get();
        // The kvk view opens a dialog whose WebView loads a bundled HTML asset.
        home.findViewById(R.id.kvk).performClick();
        assertEquals("file:///android_asset/common_css/kvk_all_kalame.html",
                shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview)).getLastLoadedUrl());
        Dialog info = ShadowDialog.getLatestDialog();
        // the screen keeps its history icon hidden (GONE); its handler is driven directly
        home.findViewById(R.id.inbox).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != info);
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        // Earlier orders are rendered as HTML and passed to loadDataWithBaseURL, so the test waits
        // for that call and then checks one row of the item table. Afterwards the local database
        // holds two detail lines for order 1.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("पाठवले"));
        assertTrue(html.contains("<td>सोयाबीन बियाणे (KDS-726)</td><td>2</td><td>240</td>"));
        assertEquals(2, new MyDatabase(app).getOrderDetails(1).size());
    }

    @Test
    public void cartLinesAreRemovedAndOfflineTheCatalogueStaysEmpty() throws Exception {
        // The server is stopped before any screen opens, so the sync cannot fill the catalogue.
        // The loop idles the main looper for about a second (40 × 25 ms) instead of waiting on a
        // condition, because what is checked is that nothing arrives.
        server.server().stop();
        Application app = RuntimeEnvironment.getApplication();
        MyDatabase db = new MyDatabase(app);
        Robolectric.buildActivity(KVKCommonOrderActivity.class).setup();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, db.getCategories().size());
        KVKOrderActivity shop = Robolectric.buildActivity(KVKOrderActivity.class).setup().get();
        assertEquals(0, ((ListView) shop.findViewById(R.id.list)).getCount());

        // Inserting a cart line directly gives Checkout one row of quantity 1 without any
        // catalogue.
        Data line = new Data();
        line.cartId = "4";
        line.cartProductName = "ट्रायकोडर्मा";
        line.cartProductQty = "1";
        line.cartProductPrice = "150";
        line.cartTotalPrice = "150";
        line.cartProductId = "201";
        db.insertCart(line);
        Checkout checkout = Robolectric.buildActivity(Checkout.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cart = checkout.findViewById(R.id.list);
        tap(cart.getChildAt(0));
        // At quantity 1, minus is refused with a toast asking for removal. The delete button
        // removes the line, and the total drops to 0.
        cart.getChildAt(0).findViewById(R.id.minus).performClick();
        assertEquals("Please remove item from cart.", ShadowToast.getTextOfLatestToast());
        cart.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals(0, db.getCartItems().size());
        assertEquals("₹ 0.0", ((TextView) checkout.findViewById(R.id.totalprice)).getText().toString());
    }
}
