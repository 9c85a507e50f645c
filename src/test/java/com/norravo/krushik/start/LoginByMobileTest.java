/*
 * Drives mobile-number login through Robolectric against the server held by StandInServerRule, in
 * two flows. In OnStart's flow the number and then the OTP are typed into one dialog. In
 * fcm.MainActivity's flow the number goes into the activity's field and the OTP into a dialog.
 * Each test builds the screen, feeds input with enter, and polls with waitFor until background
 * replies have been handled on the main looper. It then checks the next started activity, the
 * saved preferences and the first profile row in DBHelper, reading expected OTPs from the rule
 * with otpFor.
 */
package com.norravo.krushik.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.fcm.MainActivity;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.home.Main2Activity;
import com.norravo.krushik.home.JsonCityResponse;
import com.norravo.krushik.home.Main2ActivityNew;
import com.norravo.krushik.home.OnStart;
import com.norravo.krushik.menu.MyPorfileActivity;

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

/** Log in by mobile number on OnStart's dialog (as Splash opens it on a fresh install), and the older OTP login (fcm.MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class LoginByMobileTest {

    /**
     * JUnit applies the rule around each test; it gives the server's data store, its request log
     * and the OTP issued for a number.
     */
    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * Robolectric's application, through which both the preferences and DBHelper are reached.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Sharedpreferances prefs;

    @Before
    public void setUp() {
        prefs = new Sharedpreferances(app);
        // Granted before any activity is built, so the screens run with phone-state and SMS
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS);
        // Tests assert on getProfiles().get(0), which is the row the login wrote only if the table
        // starts empty.
        DBHelper.getInstance(app).clearProfiles();
    }

    @Test
    public void registeredMobileOnItsDeviceLogsInAndOpensHome() throws Exception {
        // Set before OnStart is built so the login sends this ANDROID_ID; the test expects it to
        // match the device registered for the number, so no OTP step follows.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // setup() runs create, start and resume, so the number dialog is already showing when
        // enter types into it.
        OnStart screen = Robolectric.buildActivity(OnStart.class).setup().get();
        enter("9876543210");
        // The login reply arrives from background work, so the looper is idled repeatedly until
        // OnStart has started its next activity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(Main2ActivityNew.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The user id, number, first name and profile row, with city code 1, are expected to come
        // from the server's record for this number.
        assertEquals("1", prefs.getUserForTra());
        assertEquals("9876543210", prefs.getUser());
        assertEquals("Ramesh", prefs.getFName());
        YojanaData row = DBHelper.getInstance(app).getProfiles().get(0);
        assertEquals("9876543210", row.mobileNo);
        assertEquals("1", row.profileCityCode);
    }

    @Test
    public void registeredMobileOnAnotherDeviceLogsInWithItsOtp() throws Exception {
        // A device id unlike the one registered for this number, so the login is expected to ask
        // for an OTP rather than log in directly.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a-new-phone");
        OnStart screen = Robolectric.buildActivity(OnStart.class).setup().get();
        enter("9822012345");
        // The same dialog field is reused for the OTP; its hint changing to OTP marks that the
        // step has moved on.
        waitFor(() -> dialog() != null && "OTP".contentEquals(field().getHint()));

        // An empty OTP is refused with an error on the field; a wrong one is refused with a toast.
        // Neither starts an activity, so peekNextStartedActivity stays null.
        enter("");
        assertEquals("Please Enter 4 digit Number", field().getError().toString());
        enter("0000");
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).peekNextStartedActivity());

        // No wait here: once enter has idled the looper, the correct OTP has already started the
        // home screen.
        enter(server.otpFor("9822012345"));
        assertEquals(Main2ActivityNew.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", prefs.getUserForTra());
        assertEquals("9822012345", prefs.getUser()); // the mobile, not the OTP just typed
        assertEquals("9822012345", DBHelper.getInstance(app).getProfiles().get(0).mobileNo);
    }

    @Test
    public void noNetworkOrEmptyNumberStaysAndANewNumberOpensRegistration() throws Exception {
        // The current network info is kept so it can be restored after the offline check.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, OnStart is expected to toast and never show the number dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(OnStart.class).setup();
        assertEquals("NO NETWORK FOUND", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(cm).setActiveNetworkInfo(network);
        OnStart screen = Robolectric.buildActivity(OnStart.class).setup().get();
        // An empty number is refused with a field error before any request, so no activity starts.
        enter("");
        assertEquals("Please Enter Mobile Number", field().getError().toString());
        assertNull(shadowOf(screen).peekNextStartedActivity());

        // This number is taken as one the server has no user for, so the reply routes to
        // registration.
        enter("9000000001");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // the cities are downloaded first (JsonCityResponse), then the registration form opens
        Intent cities = shadowOf(screen).getNextStartedActivity();
        assertEquals(JsonCityResponse.class.getName(), cities.getComponent().getClassName());
        // Built from OnStart's own intent so JsonCityResponse gets whatever extras it was given;
        // setup() runs the download.
        JsonCityResponse download = Robolectric.buildActivity(JsonCityResponse.class, cities).setup().get();
        assertEquals(4, DBHelper.getInstance(app).getCities().size());
        assertEquals(MyPorfileActivity.class.getName(), shadowOf(download).getNextStartedActivity().getComponent().getClassName());
        // OnStart is expected to mark the app version New and save the number, the state
        // MyPorfileActivity's registration form starts from.
        assertEquals("New", prefs.getAppVersion());
        assertEquals("9000000001", prefs.getUser());
    }

    @Test
    public void olderOtpLoginOpensTheOlderHomeForAKnownUser() throws Exception {
        // The older screen sends this telephony device id; the last assertion reads it back from
        // the server's users record.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643899");
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get(); // as FeedProducts opens it
        EditText mobile = screen.findViewById(R.id.mobile);
        // Five digits fail the ten-digit check on the activity's own field, before any request or
        // dialog.
        mobile.setText("98765");
        screen.findViewById(R.id.otpButton).performClick();
        assertEquals("कृपया १० अंकी मोबाईल नंबर टाका...", mobile.getError().toString());

        mobile.setText("9876543210");
        screen.findViewById(R.id.otpButton).performClick();
        // Here the wrong-OTP toast appears only after a server reply, so both the dialog and the
        // toast are polled for.
        waitFor(() -> dialog() != null);
        enter("0000");
        waitFor(() -> "Please enter valid OTP. ".equals(ShadowToast.getTextOfLatestToast()));
        enter(server.otpFor("9876543210"));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // This flow opens Main2Activity, not the Main2ActivityNew that OnStart opens.
        assertEquals(Main2Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", prefs.getUserForTra());
        assertEquals("9876543210", DBHelper.getInstance(app).getProfiles().get(0).mobileNo);
        // Store.first returns the first users record whose MobNo matches; its DeviceId is expected
        // to be the id set above.
        assertEquals("356938035643899", Store.str(server.store().first("users", "MobNo", "9876543210"), "DeviceId"));
    }

    @Test
    public void olderOtpLoginSendsANewNumberToRegistration() throws Exception {
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643899");
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.mobile)).setText("9000000002");
        screen.findViewById(R.id.otpButton).performClick();
        waitFor(() -> dialog() != null);
        // No wrong OTP is tried here; the correct one goes straight on to registration.
        enter(server.otpFor("9000000002"));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyPorfileActivity.class.getName(), next.getComponent().getClassName());
        // The number is handed to MyPorfileActivity as the mobile extra.
        assertEquals("9000000002", next.getStringExtra("mobile"));
        assertEquals("UserIDForTra", prefs.getUserForTra());
    }

    /** Types into the dialog's field and presses its button. */
    private static void enter(String text) {
        field().setText(text);
        // The number step and the OTP step share the otpButton id, so one helper serves both.
        dialog().findViewById(R.id.otpButton).performClick();
        // Idling runs the click's posted work and any replies already queued, so results that need
        // no network can be asserted right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The field of the latest shown NiftyDialog (the progress dialog has none). */
    private static EditText field() {
        // Throws a NullPointerException when no such dialog is showing, so callers wait for the
        // dialog first.
        return dialog().findViewById(R.id.mobile);
    }

    /**
     * Scans every dialog shown so far and keeps the last one still showing that has a mobile
     * field, skipping dismissed and progress dialogs; returns null when none qualifies.
     */
    private static Dialog dialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.mobile) != null) {
                found = d;
            }
        }
        return found;
    }

    /**
     * Up to 400 rounds of 25 ms, about 10 seconds: the sleep lets background threads deliver, the
     * idle runs what they post. The final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
