/*
 * Covers the group pass registration forms in English and Marathi. The leader is typed on the
 * form, each member is added through a dialog and kept as a pending local row, and bt_save sends
 * the group and its members to the server. setUp grants phone-state access and sets a device id,
 * which ends up both in the pending group and in the server row. It also stores the pass-entry
 * settings and clears the database, so each test starts with no pending group. The helpers open
 * screens from their started Intents, type into activities or dialogs, lay out the RecyclerView so
 * its holders exist, and read messages from either a platform or a library dialog.
 */
package com.norravo.krushik.passentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravo.krushik.PassEntry.PassEntryActivityHome;
import com.norravo.krushik.PassEntry.PassEntryActivityHome_English;
import com.norravo.krushik.PassEntry.PassEntryActivityNondani_English_New;
import com.norravo.krushik.PassEntry.PassEntryActivityNondani_English_New_List_Show;
import com.norravo.krushik.PassEntry.PassEntryActivityNondani_Marathi_New;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.database.MyDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Job: group registration kept in qsr.db, then sent with insertRegistration. */
@RunWith(RobolectricTestRunner.class)
public class GroupRegistrationTest {

    /**
     * JUnit builds a new rule for each test, whose store() holds the registrations and member rows
     * sent.
     */
    @Rule public StandInServerRule server = new StandInServerRule();

    private Application app;
    private MyDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // TelephonyManager gives the device id only with READ_PHONE_STATE granted. The id set here
        // is expected in the pending group and in the server row.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
        // As the home screen stores the server's settings (AppVersionNew_3_banners).
        Sharedpreferances prefs = new Sharedpreferances(app);
        prefs.setIsPassEntry(true);
        // The fee of 100 set here is the Amount found on the server row.
        prefs.setAmountPassEntry(100);
        db = new MyDatabase(app);
        // Pending groups outlive the form, as the last test shows when a new form reloads them, so
        // they are cleared before each test.
        db.clearAll();
    }

    /**
     * Clicks viewId, checks the started Intent names expected, and builds that activity from the
     * Intent so its extras carry over. A click that starts nothing leaves next null and fails.
     */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Accepts a Dialog or an Activity; anything else fails the cast to Activity.
     */
    private static void type(Object in, int id, String text) {
        EditText e = in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((Activity) in).findViewById(id);
        e.setText(text);
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 seconds), idling the main looper each round so
     * callbacks posted after background sends run. The final assert fails the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Resolves an id by name in the app package at runtime, for the library dialog's views, which
     * are not reached through R here.
     */
    private static View nifty(Dialog d, String name) {
        return d.findViewById(d.getContext().getResources().getIdentifier(name, "id", "com.norravo.krushik"));
    }

    /**
     * Tries the platform message id first, as an AlertDialog uses, then falls back to the library
     * dialog's message view.
     */
    private static String message(Dialog d) {
        View v = d.findViewById(android.R.id.message);
        return ((TextView) (v != null ? v : nifty(d, "message"))).getText().toString();
    }

    /** Leader typed on the form, then "add member" and the member typed into its dialog. */
    private static void addMember(Activity form, String name, String mobile) {
        // The form's save opens the member dialog, and the dialog's own save adds the member.
        // Idling lets the list update.
        form.findViewById(R.id.save).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.name, name);
        type(d, R.id.mobile, mobile);
        d.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView has no holders until it is measured and laid out. Forcing a 1000 × 4000
     * layout binds the rows, and the lookup returns null for a position that is not laid out.
     */
    private static RecyclerView.ViewHolder row(Activity form, int pos) {
        RecyclerView rv = form.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(pos);
    }

    private static String rowText(Activity form, int pos, int id) {
        return ((TextView) row(form, pos).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void englishGroupIsKeptLocallyThenRegisteredAndOpensPasses() throws Exception {
        PassEntryActivityHome_English home = Robolectric.setupActivity(PassEntryActivityHome_English.class);
        PassEntryActivityNondani_English_New form = open(home, R.id.clickhere2, PassEntryActivityNondani_English_New.class);
        type(form, R.id.name, "Ganesh More");
        type(form, R.id.mobile, "9890011111");
        type(form, R.id.add, "Baramati");
        addMember(form, "Asha More", "9890022222");
        addMember(form, "Ravi More", "9890033333");
        // Members keep the order they were added, and the leader is already a pending group
        // carrying the device id before anything is sent.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Ravi More", rowText(form, 1, R.id.name));
        assertEquals("861234567890123", db.getPendingGroups().get(0).imei);

        form.findViewById(R.id.bt_save).performClick();
        // Sending is asynchronous, so the test waits until the store holds the leader's row, found
        // by Mobile_No.
        waitFor(() -> server.store().first("registrations", "Mobile_No", "9890011111") != null);
        JsonObject group = server.store().first("registrations", "Mobile_No", "9890011111");
        assertEquals("Ganesh More", group.get("Name").getAsString());
        assertEquals("861234567890123", group.get("IMEI").getAsString());
        assertEquals("100", group.get("Amount").getAsString());
        // Members point at the group through its server ID in GroupID, in the order they were
        // added.
        List<JsonObject> members = server.store().where("registrationMembers", "GroupID", group.get("ID").getAsString());
        assertEquals(2, members.size());
        assertEquals("9890033333", members.get(1).get("Mobile").getAsString());

        // The thanks dialog follows the reply. Its first button clears both pending tables,
        // finishes the form and opens the group list.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && "Thanks for Registration...".equals(message(ShadowDialog.getLatestDialog())));
        nifty(ShadowDialog.getLatestDialog(), "button1").performClick();
        assertEquals(0, db.getPendingGroups().size());
        assertEquals(0, db.getPendingGroupDetails().size());
        assertTrue(form.isFinishing());
        assertEquals(PassEntryActivityNondani_English_New_List_Show.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marathiGroupEditsDeletesAndRefusesKnownMobile() throws Exception {
        PassEntryActivityHome home = Robolectric.setupActivity(PassEntryActivityHome.class);
        PassEntryActivityNondani_Marathi_New form = open(home, R.id.clickhere2, PassEntryActivityNondani_Marathi_New.class);
        type(form, R.id.name, "Sunita Jadhav");
        type(form, R.id.mobile, "9822012345");   // registered already (seed)
        type(form, R.id.add, "Ozar");

        form.findViewById(R.id.bt_save).performClick();
        // Saving with no members is refused before any send.
        assertEquals("Please add at least one member", message(ShadowDialog.getLatestDialog()));

        for (int i = 1; i <= 3; i++) {
            // i = 1..3 gives mobiles 9890000011, 9890000012 and 9890000013.
            addMember(form, "Member " + i, "98900000" + (10 + i));
        }
        assertEquals(3, db.getPendingGroupDetails().size());

        // The edit dialog opens filled with the row's current name. Saving replaces it in place at
        // position 0.
        row(form, 0).itemView.findViewById(R.id.itemEdit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Member 1", ((EditText) edit.findViewById(R.id.name)).getText().toString());
        type(edit, R.id.name, "Meena Jadhav");
        edit.findViewById(R.id.save).performClick();
        assertEquals("Meena Jadhav", rowText(form, 0, R.id.name));

        // Delete asks for confirmation, naming the item. The positive button removes Member 2,
        // leaving two rows.
        row(form, 1).itemView.findViewById(R.id.itemDelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Item : Member 2.Do you want to delete?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        form.findViewById(R.id.bt_save).performClick();
        // The send is refused with the already-registered message. The server still has one row
        // for that mobile, and the two pending members stay local.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && message(ShadowDialog.getLatestDialog()).startsWith("This mobile no. is already registered"));
        assertEquals(1, server.store().where("registrations", "Mobile_No", "9822012345").size());
        assertEquals(2, db.getPendingGroupDetails().size());

        // A form opened without an Intent restores the leader's mobile and both members from the
        // pending rows.
        PassEntryActivityNondani_Marathi_New again = Robolectric.setupActivity(PassEntryActivityNondani_Marathi_New.class);
        assertEquals("9822012345", ((EditText) again.findViewById(R.id.mobile)).getText().toString());
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
