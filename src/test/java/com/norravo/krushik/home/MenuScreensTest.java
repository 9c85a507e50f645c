/*
 * Covers screens reached from the home menu and drawer: FeedbackActivity posting to the server,
 * and About, TNCActivity, PdfListActivity and SampadakiyActivity. The second test reuses
 * HomeScreenTest's open and clickMenu. Its screen helper pops each started Intent, checks the
 * target class and builds that activity so its title can be read. The feedback test makes four
 * sends in a fixed order, and each step relies on the server state and toast count that the step
 * before it left.
 */
package com.norravo.krushik.home;

import static com.norravo.krushik.home.HomeScreenTest.clickMenu;
import static com.norravo.krushik.home.HomeScreenTest.open;
import static com.norravo.krushik.StandInServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.feedback.FeedbackActivity;
import com.norravo.krushik.menu.About;
import com.norravo.krushik.menu.TNCActivity;
import com.norravo.krushik.newevents.PdfListActivity;
import com.norravo.krushik.sampadakiy.SampadakiyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The screens the home menu opens that the tree lacked: feedback, about, terms, schemes, experts. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void feedbackIsPostedOnceAndAnEmptyBoxSendsNothing() throws Exception {
        // Sets the tracking user so the posted feedback carries imei "1".
        new Sharedpreferances(RuntimeEnvironment.getApplication()).setUserForTra("1");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText box = feedback.findViewById(R.id.box);
        // Sending with an empty box shows no dialog.
        feedback.findViewById(R.id.send).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        box.setText("ऊसावर तांबेरा आला आहे, उपाय सांगा.");
        feedback.findViewById(R.id.send).performClick();
        // A successful post shows an AlertDialog and clears the box.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", box.getText().toString());
        // where() filters the feedback table by message, so exactly one row shows the first send
        // was stored once.
        List<JsonObject> sent = server.store().where("feedback", "msg", "ऊसावर तांबेरा आला आहे, उपाय सांगा.");
        assertEquals(1, sent.size());
        assertEquals("1", sent.get(0).get("imei").getAsString());

        // Sending the same text again gets a duplicate reply, shown as the first toast instead of
        // storing another row.
        box.setText("ऊसावर तांबेरा आला आहे, उपाय सांगा.");
        feedback.findViewById(R.id.send).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("तुम्ही या पूर्वी हा अभिप्राय दिला आहे.", ShadowToast.getTextOfLatestToast());

        server.server().stop();
        box.setText("कांदा साठवण कशी करावी?");
        feedback.findViewById(R.id.send).performClick();
        // Waiting for the second toast keeps the connection-error toast apart from the duplicate
        // one.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Device might not be connected to Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutTermsSchemesAndExpertsOpenFromTheMenuWithTheirTitles() throws Exception {
        Main2ActivityNew home = open(Main2ActivityNew.class, false);
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.about, 0);
        About about = (About) screen(home, About.class);
        assertEquals("आमच्याविषयी", about.getTitle().toString());
        String aboutText = ((TextView) about.findViewById(R.id.text)).getText().toString();
        // The about text starts with the app name and ends with the version " 1.0".
        assertTrue(aboutText, aboutText.startsWith("Krushik") && aboutText.endsWith(" 1.0"));

        drawer.getMenu().performIdentifierAction(R.id.tnc, 0);
        assertEquals("नियम व अटी", screen(home, TNCActivity.class).getTitle().toString());
        // Schemes and experts come from the menu list, while about and terms come from the drawer.
        clickMenu(home, "कृषि योजना");
        assertEquals("कृषि योजना", screen(home, PdfListActivity.class).getTitle().toString());
        clickMenu(home, "कृषिक तज्ञ");
        assertEquals("कृषिक तज्ञ", screen(home, SampadakiyActivity.class).getTitle().toString());
    }

    /** The screen the home started, checked to be the one the code names, opened from its Intent. */
    private static Activity screen(Activity home, Class<? extends Activity> expected) {
        // Popping the Intent means each call uses the one started by the click just before it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
