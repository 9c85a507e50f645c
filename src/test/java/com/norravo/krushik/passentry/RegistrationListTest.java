/*
 * Tests the registration list screens for groups and for single passes, whose rows come from the
 * server for the device id set in setUp. A row opens its members dialog and its QR pass, and
 * paying goes through a UPI Intent whose reply decides whether a payment is sent.
 * installPaymentApp makes an activity resolvable for upi links, and upiReplies hands a result back
 * to the list as a payment app's answer. waitFor advances the looper in 50 ms steps so queued
 * image loads finish. The second test ends offline to show the list falls back to the copy stored
 * from the last reply.
 */
package com.norravo.krushik.passentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravo.krushik.PassEntry.PassEntryActivityNondani_English;
import com.norravo.krushik.PassEntry.PassEntryActivityNondani_English_New;
import com.norravo.krushik.PassEntry.PassEntryActivityNondani_English_New_List_Show;
import com.norravo.krushik.PassEntry.PassEntryActivityNondani_English_New_List_Show_Single;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job: the device's registrations with their QR pass, the UPI payment Intent and the payment status sent. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationListTest {

    /**
     * When no UPI app is present, the list opens this package's store page.
     */
    private static final String GPAY = "com.google.android.apps.nbu.paisa.user";

    /**
     * JUnit builds a new rule for each test, whose store() holds the registrations, passEntries
     * and payments rows.
     */
    @Rule public StandInServerRule server = new StandInServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // the seed's registrations belong to this device
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        Sharedpreferances prefs = new Sharedpreferances(app);   // as the home screen stores the server's settings
        prefs.setIsPassEntry(true);
        prefs.setAmountPassEntry(100);
        // The UPI id stored here becomes the pa parameter of the payment link.
        prefs.setUpiNo("krushik.fair@upi");
    }

    /**
     * Clicks viewId and builds the activity from the Intent it started. A click that starts
     * nothing fails on the null Intent.
     */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            // idleFor also moves the looper clock forward 50 ms, so tasks posted with a delay run
            // as well as those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // Picasso batches its replies
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Measures and lays out the list at 1000 × 4000 so holders exist. The call fails with a
     * NullPointerException if pos is not laid out.
     */
    private static View row(Activity list, int pos) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static boolean listed(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // False while no adapter is set or it is empty, as before the server's reply arrives.
        return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
    }

    /** Google Pay present, taking upi:// links; it never runs here. */
    private void installPaymentApp() {
        // Both the package and an activity with a VIEW/DEFAULT filter on the upi scheme are
        // registered. After this the pay click opens the payment dialog instead of the store page.
        PackageInfo info = new PackageInfo();
        info.packageName = GPAY;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName pay = new ComponentName(GPAY, GPAY + ".PayActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(pay);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pay, filter);
    }

    /** Test-only: the reply a UPI app would hand back for the request. */
    private static void upiReplies(Activity a, ShadowActivity.IntentForResult request, String response) {
        // A null response gives RESULT_OK with no data Intent. The idle lets the result handler's
        // work run.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, response == null ? null : new Intent().putExtra("response", response));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupPassesShowQrAndPayTheWholeGroup() throws Exception {
        PassEntryActivityNondani_English_New form = Robolectric.setupActivity(PassEntryActivityNondani_English_New.class);
        PassEntryActivityNondani_English_New_List_Show list = open(form, R.id.bt_show, PassEntryActivityNondani_English_New_List_Show.class);
        waitFor(() -> listed(list));
        View group = row(list, 0);
        assertEquals("Group Name : Sunita Jadhav", text(group, R.id.name));
        // The group counts three people, while its members dialog lists two, so the leader is
        // counted in the total.
        assertEquals("Mobile : 9822012345\n Group Members : 3", text(group, R.id.mobile));
        assertEquals("Your total amount is : 300/-", text(group, R.id.fees));
        assertEquals("Payment Status : Pending", text(group, R.id.PaymentStatus));

        group.findViewById(R.id.main).performClick();   // the group's members
        RecyclerView members = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        members.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 1000, 4000);
        // The dialog's RecyclerView needs the same forced layout before its holders can be read.
        assertEquals(2, members.getAdapter().getItemCount());
        assertEquals("Name : Anil Jadhav", text(members.findViewHolderForAdapterPosition(1).itemView, R.id.name));

        group.findViewById(R.id.showQR).performClick();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv);
        // The image is loaded by Picasso, so the check waits for Picasso's own drawable class to
        // be set once its load completes.
        waitFor(() -> qr.getDrawable() != null && qr.getDrawable().getClass().getName().equals("com.squareup.picasso.PicassoDrawable"));

        group.findViewById(R.id.clicktopay).performClick();   // no UPI app: its store page
        // The market link is the data of the started Intent.
        assertEquals("market://details?id=" + GPAY, shadowOf(list).getNextStartedActivity().getData().toString());

        installPaymentApp();
        group.findViewById(R.id.clicktopay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("Your total amount is : 300", ((TextView) pay.findViewById(R.id.paymentDetails)).getText().toString());
        pay.findViewById(R.id.payment).performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        Uri upi = request.intent.getData();
        // The payment link carries payee, amount and currency as the query parameters pa, am and
        // cu.
        assertEquals("upi", upi.getScheme());
        assertEquals("krushik.fair@upi", upi.getQueryParameter("pa"));
        assertEquals("300", upi.getQueryParameter("am"));
        assertEquals("INR", upi.getQueryParameter("cu"));

        upiReplies(list, request, "txnId=1&responseCode=ZD&Status=FAILURE");   // as a payment app's refusal
        // A FAILURE status shows a toast and sends nothing, so payments stays empty.
        assertEquals("Payment Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().rows("payments").size());

        pay.findViewById(R.id.payment).performClick();
        request = shadowOf(list).getNextStartedActivityForResult();
        // A second attempt succeeds with code 00. Registration 1 becomes Done, one payment row
        // records 300 for 3 members, and the list starts itself again and finishes.
        upiReplies(list, request, "txnId=2&responseCode=00&Status=SUCCESS&txnRef=1UPI");
        assertEquals("Payment Successful", ShadowToast.getTextOfLatestToast());
        waitFor(list::isFinishing);
        assertEquals("Done", server.store().first("registrations", "ID", "1").get("PaymentStatus").getAsString());
        JsonObject payment = server.store().rows("payments").get(0);
        assertEquals("300", payment.get("Amount").getAsString());
        assertEquals("3", payment.get("TotalMembers").getAsString());
        assertEquals(PassEntryActivityNondani_English_New_List_Show.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void singlePassesPayOneFeeAndShowStoredListOffline() throws Exception {
        PassEntryActivityNondani_English form = Robolectric.setupActivity(PassEntryActivityNondani_English.class);
        PassEntryActivityNondani_English_New_List_Show_Single list = open(form, R.id.bt_show, PassEntryActivityNondani_English_New_List_Show_Single.class);
        // The wait is for both rows. Row 0 is already paid, so its pay button is GONE.
        waitFor(() -> listed(list) && ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        View paid = row(list, 0);
        assertEquals("Payment Status : Done", text(paid, R.id.PaymentStatus));
        assertEquals(View.GONE, paid.findViewById(R.id.clicktopay).getVisibility());
        View pending = row(list, 1);
        assertEquals("Name : Anil Jadhav", text(pending, R.id.name));
        assertEquals("Your amount is : 40/-", text(pending, R.id.fees));
        // temp_url holds the QR file name for this entry.
        assertEquals("QR_S2.png", text(pending, R.id.temp_url));

        installPaymentApp();
        pending.findViewById(R.id.clicktopay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("Your total amount is : 40", ((TextView) pay.findViewById(R.id.paymentDetails)).getText().toString());
        pay.findViewById(R.id.payment).performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        // The single fee of 40 is sent as am, and pn is the payee name.
        assertEquals("40", request.intent.getData().getQueryParameter("am"));
        assertEquals("Krushik_Expo", request.intent.getData().getQueryParameter("pn"));

        upiReplies(list, request, null);   // no payment app here: nothing comes back
        // With no data, nothing is sent.
        assertEquals(0, server.store().rows("payments").size());

        // Answering the same request again with SUCCESS sends one payment with TotalMembers 1 and
        // marks entry 2 Done.
        upiReplies(list, request, "txnId=3&responseCode=00&Status=SUCCESS");
        waitFor(list::isFinishing);
        assertEquals(PassEntryActivityNondani_English_New_List_Show_Single.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Done", server.store().first("passEntries", "ID", "2").get("PaymentStatus").getAsString());
        assertEquals("1", server.store().rows("payments").get(0).get("TotalMembers").getAsString());

        // offline: the list stored from the last answer
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, the new screen lists the stored rows. The only copy stored is
        // from before the payment, so row 1 still reads Pending, under the offline label "Payment
        // :".
        PassEntryActivityNondani_English_New_List_Show_Single offline =
                Robolectric.buildActivity(PassEntryActivityNondani_English_New_List_Show_Single.class).setup().get();
        assertTrue(listed(offline));
        assertEquals("Payment : Pending", text(row(offline, 1), R.id.PaymentStatus));
    }
}
