/*
 * Tests the single-person pass entry forms reached from the language chooser. On the English form:
 * a short mobile refused, a send that fails while the server is stopped, a successful resend, and
 * the thanks dialog that leads to the single-pass list. On the Marathi form: the closed-entry
 * refusal and the empty-name check. Settings are written to Sharedpreferances, and the Marathi
 * test changes them on a form already open, which shows they are read when save is pressed. Sends
 * are asynchronous, so tests wait on rows in the server store.
 */
package com.norravo.krushik.passentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.norravo.krushik.PassEntry.PassEntryActivity;
import com.norravo.krushik.PassEntry.PassEntryActivityHome;
import com.norravo.krushik.PassEntry.PassEntryActivityHome_English;
import com.norravo.krushik.PassEntry.PassEntryActivityNondani;
import com.norravo.krushik.PassEntry.PassEntryActivityNondani_English;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Job: one person's farm-fair pass from the Marathi and English entry forms (InsertPassentry_*). */
@RunWith(RobolectricTestRunner.class)
public class PassEntryFormTest {

    /**
     * JUnit builds a new rule for each test, whose server() can be stopped and started and whose
     * store() holds the pass rows.
     */
    @Rule public StandInServerRule server = new StandInServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The form reads the device id through TelephonyManager, which needs this permission. The
        // id is expected back as IMEI on the server row.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
    }

    /** The home screen stores the server's settings (AppVersionNew_3_banners) under these names. */
    private void homeScreenSettings(boolean open, int fee) {
        Sharedpreferances prefs = new Sharedpreferances(app);
        prefs.setIsPassEntry(open);
        prefs.setAmountPassEntry(fee);
    }

    /** Clicks a view of the screen and opens the screen it starts, as the program does. */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * At most 200 rounds of a 25 ms sleep plus a main-looper idle, then one assert on the
     * condition.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * The library dialog's ids belong to the app package and are resolved here by name.
     */
    private static TextView niftyView(Dialog d, String name) {
        int id = d.getContext().getResources().getIdentifier(name, "id", "com.norravo.krushik");
        return d.findViewById(id);
    }

    @Test
    public void englishFormRegistersPassAndOffersPayment() throws Exception {
        homeScreenSettings(true, 100);
        PassEntryActivity chooser = Robolectric.setupActivity(PassEntryActivity.class);
        PassEntryActivityHome_English home = open(chooser, R.id.english, PassEntryActivityHome_English.class);
        PassEntryActivityNondani_English form = open(home, R.id.clickhere, PassEntryActivityNondani_English.class);

        type(form, R.id.name, "Ganesh More");
        type(form, R.id.mobile, "98220");
        type(form, R.id.add, "Baramati");
        form.findViewById(R.id.save).performClick();
        // A five-digit mobile stops at a field error before any send.
        assertEquals("Mobile number can't less than 10 digit!", ((EditText) form.findViewById(R.id.mobile)).getError().toString());

        type(form, R.id.mobile, "9822098220");
        server.server().stop();
        // With the server stopped the send fails, and the library dialog reports it. Its button1
        // dismisses it.
        form.findViewById(R.id.save).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Try again ", niftyView(ShadowDialog.getLatestDialog(), "message").getText().toString());
        niftyView(ShadowDialog.getLatestDialog(), "button1").performClick();
        server.server().start(); // the failed send left the form able to send again
        form.findViewById(R.id.save).performClick();
        // The row is found by mobile. Amount comes from the stored fee, and Language matches the
        // form used.
        waitFor(() -> server.store().first("passEntries", "Mobile_No", "9822098220") != null);
        JsonObject row = server.store().first("passEntries", "Mobile_No", "9822098220");
        assertEquals("Ganesh More", row.get("Name").getAsString());
        assertEquals("Baramati", row.get("Address").getAsString());
        assertEquals("861234567890123", row.get("IMEI").getAsString());
        assertEquals("100", row.get("Amount").getAsString());
        assertEquals("English", row.get("Language").getAsString());

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("Thanks for Registration...", niftyView(thanks, "message").getText().toString());
        // The form's fields are already cleared when the thanks dialog shows, and its button opens
        // the single-pass list.
        assertEquals("", ((EditText) form.findViewById(R.id.name)).getText().toString());
        niftyView(thanks, "button1").performClick();
        assertEquals(PassEntryActivityNondani_English_New_List_Show_Single.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marathiFormSaysClosedWhileServerClosesEntryAndChecksFields() throws Exception {
        homeScreenSettings(false, 100);
        PassEntryActivity chooser = Robolectric.setupActivity(PassEntryActivity.class);
        PassEntryActivityHome home = open(chooser, R.id.marathi, PassEntryActivityHome.class);
        PassEntryActivityNondani form = open(home, R.id.clickhere, PassEntryActivityNondani.class);
        // The store's row count is taken first, so the later checks detect any row added.
        int before = server.store().rows("passEntries").size();

        type(form, R.id.name, "Ganesh More");
        type(form, R.id.mobile, "9822098220");
        type(form, R.id.add, "Baramati");
        form.findViewById(R.id.save).performClick();
        // With entry closed, save shows a platform dialog and sends nothing.
        assertEquals("Pass entry closed.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        homeScreenSettings(true, 40);
        type(form, R.id.name, "");
        form.findViewById(R.id.save).performClick();
        // Entry is now open with a fee of 40, but the empty name stops at a field error.
        assertEquals("Can't empty", ((EditText) form.findViewById(R.id.name)).getError().toString());
        // The pause and idle give any stray send time to land before the row count is compared.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.store().rows("passEntries").size());

        type(form, R.id.name, "Ganesh More");
        form.findViewById(R.id.save).performClick();
        waitFor(() -> server.store().first("passEntries", "Mobile_No", "9822098220") != null);
        JsonObject row = server.store().first("passEntries", "Mobile_No", "9822098220");
        // 40 rather than 100 shows the fee is read at save time, after the change.
        assertEquals("40", row.get("Amount").getAsString());
        assertEquals("Marathi", row.get("Language").getAsString());
    }
}
