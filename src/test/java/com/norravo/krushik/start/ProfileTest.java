/*
 * Exercises MyPorfileActivity's registration and update forms against the server rule and checks
 * the outcome in three places: the server's users record, the stored profile in DBHelper, and the
 * preferences. Each test first sets up the state an earlier login would leave, either preferences
 * for a new number or a stored profile row. It then builds the activity, waits for the district
 * spinner to fill, and picks district, taluka and village in that order, since each list loads
 * from the pick above it. Helpers idle the main looper after selections and clicks, while waitFor
 * polls for replies from background work.
 */
package com.norravo.krushik.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.home.Main2ActivityNew;
import com.norravo.krushik.home.OnStart;
import com.norravo.krushik.menu.MyPorfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.Store;

/** Register (MyPorfileActivity as OnStart opens it for a new number) and update the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Supplies the users records, OTPs and server control that the tests check against.
     */
    @Rule
    public StandInServerRule server = new StandInServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private Sharedpreferances prefs;
    /**
     * The activity under test; the view helpers always read from the instance built last.
     */
    private MyPorfileActivity screen;

    @Before
    public void setUp() {
        prefs = new Sharedpreferances(app);
        // Emptied so that whether the screen opens as a registration or an update form depends
        // only on what the test stores.
        DBHelper.getInstance(app).clearProfiles();
        // The DeviceId the registration is expected to upload.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "phone-3");
        // a pick is reported once, at the spinner's layout, as on a device (Robolectric's own way reports it twice)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // Cleared so the property does not carry over into other test classes run in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void newNumberRegistersWithItsOtpAndCountsAsLoggedInNextStart() throws Exception {
        prefs.setAppVersion("New"); // as OnStart leaves them for a NEW number
        prefs.setUser("9000000001");
        // the token Firebase keeps for this app (its server would have issued it), which the screen uploads;
        // Firebase keeps one app per process, so it is first bound to this test's application
        FirebaseApp.clearInstancesForTest();
        FirebaseInstanceId.clearInstancesForTest();
        FirebaseApp.initializeApp(app);
        // Puts fcm-token-3 into the com.google.android.gms.appid preferences; the RegId assertion
        // below expects the screen to upload this value.
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|123456789000|*", "fcm-token-3").commit();
        screen = Robolectric.buildActivity(MyPorfileActivity.class).setup().get();
        // The number saved in preferences fills the mobile field.
        assertEquals("9000000001", text(R.id.ed_mobno));

        // The district list loads asynchronously; three entries are expected once it has arrived.
        waitFor(() -> spinner(R.id.sp_dist).getCount() == 3);
        // Saving with no district picked is refused with a toast before any OTP is sent.
        click(R.id.btn_save_profile);
        assertEquals("कृपया जिल्हा निवडा", ShadowToast.getTextOfLatestToast());

        choosePlace(1, 1, 1); // पुणे, बारामती, माळेगाव बु.
        type(R.id.ed_firstname, "Anil");
        type(R.id.ed_lastname, "More");
        click(R.id.profile_checkBox);
        click(R.id.btn_save_profile);
        waitFor(() -> otpDialog() != null);

        // A wrong OTP is refused with a toast while the dialog stays open, so the correct one can
        // be typed into it next.
        otp("0000");
        waitFor(() -> "Please enter valid OTP. ".equals(ShadowToast.getTextOfLatestToast()));
        otp(server.otpFor("9000000001"));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(Main2ActivityNew.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The registration is expected to have created the users record with the form's values,
        // this device's id and the token set above.
        JsonObject user = server.store().first("users", "MobNo", "9000000001");
        assertEquals("Anil", Store.str(user, "FirstName"));
        assertEquals("1", Store.str(user, "CityId"));
        assertEquals("phone-3", Store.str(user, "DeviceId"));
        assertEquals("fcm-token-3", Store.str(user, "RegId"));
        // The saved user id equals the id the server gave the new record.
        assertEquals(Store.str(user, "id"), prefs.getUserForTra());
        YojanaData row = DBHelper.getInstance(app).getProfiles().get(0);
        assertEquals("Anil", row.firstName);
        // The village's name, not the district's or taluka's, is stored as the profile's city
        // name.
        assertEquals("माळेगाव बु.", row.cityName);

        // A fresh OnStart now finds the login and opens the home screen at once, without a dialog.
        OnStart next = Robolectric.buildActivity(OnStart.class).setup().get();
        assertEquals(Main2ActivityNew.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        screen = Robolectric.buildActivity(MyPorfileActivity.class).setup().get(); // the drawer's Profile: the update form
        // With a profile stored, the screen shows the update button and fills the form from the
        // row.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_Update_profile).getVisibility());
        assertEquals("Anil", text(R.id.ed_firstname));
    }

    @Test
    public void storedProfileIsUpdatedHereAndOnTheServer() throws Exception {
        YojanaData row = new YojanaData(); // as OnStart's login leaves it
        row.mobileNo = "9876543210";
        row.firstName = "Ramesh";
        row.lastName = "Patil";
        row.cityName = "माळेगाव बु.";
        row.profileCityCode = "1";
        // With this row stored, the screen opens in update mode: the save button is gone and the
        // mobile field cannot take focus.
        DBHelper.getInstance(app).insertProfile(row);
        prefs.setUser("9876543210");
        prefs.setUserForTra("1");
        screen = Robolectric.buildActivity(MyPorfileActivity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.btn_save_profile).getVisibility());
        assertEquals("Ramesh", text(R.id.ed_firstname));
        assertFalse(screen.findViewById(R.id.ed_mobno).isFocusable());

        waitFor(() -> spinner(R.id.sp_dist).getCount() == 3);
        choosePlace(1, 1, 2); // पुणे, बारामती, पणदरे
        type(R.id.ed_firstname, "Suresh");
        // Update starts the home screen right away, while the server update completes afterwards
        // and is polled for below.
        click(R.id.btn_Update_profile);
        assertEquals(Main2ActivityNew.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = server.store().first("users", "MobNo", "9876543210");
        // Polls the record already looked up, so the update is expected to change that same record
        // in the store.
        waitFor(() -> Store.str(user, "CityId").equals("2"));

        assertEquals("पणदरे", Store.str(user, "Taluka"));
        row = DBHelper.getInstance(app).getProfiles().get(0);
        assertEquals("Suresh", row.firstName);
        assertEquals("2", row.profileCityCode);
        assertEquals("पणदरे", row.cityName);
        assertEquals("Suresh", prefs.getFName());

        server.server().stop(); // a village list that cannot be had leaves no progress dialog up
        // Picking another taluka requests its villages; with the server stopped, that request
        // fails.
        select(R.id.sp_tal, 2);
        // The latest dialog is the one shown for that request, and it must end up dismissed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void otpForANumberTheServerKeepsNoCityForClosesTheDialog() throws Exception {
        // The same preferences a new number's registration starts from.
        prefs.setAppVersion("New");
        prefs.setUser("9000000001");
        screen = Robolectric.buildActivity(MyPorfileActivity.class).setup().get();
        waitFor(() -> spinner(R.id.sp_dist).getCount() == 3);
        choosePlace(1, 1, 1);
        type(R.id.ed_firstname, "Anil");
        type(R.id.ed_lastname, "More");
        click(R.id.profile_checkBox);
        click(R.id.btn_save_profile);
        waitFor(() -> otpDialog() != null);

        // Blanks CityId on the server record just before the OTP is checked, so the reply carries
        // no city.
        server.store().first("users", "MobNo", "9000000001").addProperty("CityId", "");
        otp(server.otpFor("9000000001"));
        // The OTP dialog is expected to close and leave flag 1 in preferences.
        waitFor(() -> otpDialog() == null);
        assertEquals("1", prefs.getFlag());
        screen = Robolectric.buildActivity(MyPorfileActivity.class).setup().get(); // opened again, it keeps the profile
        assertEquals("Anil", DBHelper.getInstance(app).getProfiles().get(0).firstName);
    }

    /**
     * Picks in order, waiting after district and after taluka for the next list to hold more than
     * its first entry, since each list loads only after the pick above it.
     */
    private void choosePlace(int district, int taluka, int village) throws InterruptedException {
        select(R.id.sp_dist, district);
        waitFor(() -> spinner(R.id.sp_tal).getCount() > 1);
        select(R.id.sp_tal, taluka);
        waitFor(() -> spinner(R.id.sp_village).getCount() > 1);
        select(R.id.sp_village, village);
    }

    private void select(int id, int position) {
        // With real spinner selection on, the pick is reported at layout, so the looper is idled
        // to deliver it.
        spinner(id).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Spinner spinner(int id) {
        return screen.findViewById(id);
    }

    private String text(int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click so the work it posts has run before the next assertion.
     */
    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks only at the latest dialog, which counts only while it is showing and has an OTP
     * button; otherwise returns null.
     */
    private static Dialog otpDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.otpButton) != null ? d : null;
    }

    /**
     * Does not idle, so callers wait for the outcome with waitFor.
     */
    private static void otp(String otp) {
        ((EditText) otpDialog().findViewById(R.id.mobile)).setText(otp);
        otpDialog().findViewById(R.id.otpButton).performClick();
    }

    /**
     * Polls for about 10 seconds, like the login tests; on timeout the message includes the last
     * toast, which shows why a step was refused.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
