/*
 * Drives RegisterActivity through one user's flow against the test server. A mismatched
 * confirmation is refused with a toast and sends nothing. A matching one stores one registration
 * row with the entered name and password and shows the server's reply. With the server stopped,
 * the same click toasts a retry message.
 */
package com.norravo.krushik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

/** RegisterActivity: the user name and password go to the old registration form (DataHandler); its reply gives the number. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void registrationReachesTheServerAndItsNumberIsShown() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_userName)).setText("ramesh");
        ((EditText) activity.findViewById(R.id.ed_password)).setText("pass123");
        ((EditText) activity.findViewById(R.id.ed_confirmpassword)).setText("pass12");
        activity.findViewById(R.id.btn_insert).performClick();
        assertEquals("Password and confirm password do not match", ShadowToast.getTextOfLatestToast());
        // No stored row shows the mismatch check ends the click before any request is made.
        assertEquals(0, server.store().rows("webFormRegistrations").size());

        ((EditText) activity.findViewById(R.id.ed_confirmpassword)).setText("pass123");
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // System.out is swapped for a buffer so the click's printed output can be searched;
        // finally restores it even if the click throws.
        System.setOut(new PrintStream(log));
        try {
            activity.findViewById(R.id.btn_insert).performClick();
        } finally {
            System.setOut(console);
        }
        assertFalse(log.toString().contains("pass123")); // the password is not written to the log

        List<JsonObject> rows = server.store().rows("webFormRegistrations");
        assertEquals(1, rows.size());
        assertEquals("ramesh", rows.get(0).get("UserName").getAsString());
        assertEquals("pass123", rows.get(0).get("Password").getAsString());
        assertEquals("1-Register Successfully", ShadowToast.getTextOfLatestToast());

        // Stopping the server makes the next request fail, taking the activity's error branch.
        server.server().stop();
        activity.findViewById(R.id.btn_insert).performClick();
        assertEquals("Please Try Again....", ShadowToast.getTextOfLatestToast());
    }
}
