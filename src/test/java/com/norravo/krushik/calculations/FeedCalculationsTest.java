/*
 * Drives the cattle and goat feed screens through the girth dialog and the calculate button, then
 * builds the result screen from the intent the calculator started and checks its text. The
 * weighing helper returns its dialog so a test can see whether bad input kept it open. The result
 * helper first asserts which activity was started and only then builds it. The cow test also reads
 * a second result from shared preferences and opens an info page whose web view is polled until
 * its data arrives.
 */
package com.norravo.krushik.calculations;

import static com.norravo.krushik.calculations.CalcTestSupport.select;
import static com.norravo.krushik.calculations.CalcTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cattle and goat rations: weight from the girth dialog, result screen with its info pages. */
@RunWith(RobolectricTestRunner.class)
public class FeedCalculationsTest {

    /** Taps the weight field and fills the girth dialog; returns the dialog. */
    private static Dialog weighByGirth(Activity screen, String girth, String length) {
        // The weight field is not typed into: a click opens the dialog, which is only reachable as
        // the latest dialog shown after that click.
        screen.findViewById(R.id.feed_janavarache_vajan).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.janavar_grith)).setText(girth);
        ((EditText) dialog.findViewById(R.id.janavar_lambi)).setText(length);
        // Both fields are set before the dialog's button is pressed, and returning the dialog lets
        // callers check whether validation kept it open.
        dialog.findViewById(R.id.calculate_janavar).performClick();
        return dialog;
    }

    /** Opens the result screen the calculator started, as the program does. */
    private static Activity openResult(Activity screen, Class<? extends Activity> expected) {
        // Started activities are only recorded, not run, so the result screen is built here from
        // that same intent to keep its extras; the class check fails first if the calculator
        // opened something else.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void cowRationFromGirthAndMilkWithInfoPages() throws Exception {
        Feed_Calculations feed = Robolectric.buildActivity(Feed_Calculations.class).setup().get();
        Dialog girth = weighByGirth(feed, "", "13.2");
        assertTrue(girth.isShowing()); // the empty girth is marked in the dialog still open
        assertEquals("घेर टाका.", ((EditText) girth.findViewById(R.id.janavar_grith)).getError().toString());
        // A lone dot is rejected the same way as an empty girth, with the same error text.
        girth = weighByGirth(feed, ".", "13.2");
        assertTrue(girth.isShowing());
        assertEquals("घेर टाका.", ((EditText) girth.findViewById(R.id.janavar_grith)).getError().toString());

        weighByGirth(feed, "150", "13.2");
        // The dialog from the second, failed attempt is checked, so the valid third entry must
        // have closed it.
        assertFalse(girth.isShowing());
        assertEquals("450.0", ((EditText) feed.findViewById(R.id.feed_janavarache_vajan)).getText().toString());
        // The calculated weight lands in the screen's own field before the animal and milk are
        // chosen.
        select(feed.findViewById(R.id.spinner_janavar), 1); // गाय
        ((EditText) feed.findViewById(R.id.feed_dush_utpadan_pratidiwas)).setText("10");
        feed.findViewById(R.id.calculate).performClick();

        // For 10 litres of milk the pellet feed is 4.0, that is 10 x 0.4, against 3.5 for the
        // buffalo below.
        Activity result = openResult(feed, FeedResultActivity.class);
        assertEquals("आदर्श चारा व खाद्ये(प्रती दिवस) : \n\nहिरवा चारा (किलो) : 23.0\n\n"
                        + "कोरडा चारा (किलो) : 3.12\n\nगोळी पेंड (किलो) : 4.0",
                ((TextView) result.findViewById(R.id.result)).getText().toString());
        select(feed.findViewById(R.id.spinner_janavar), 2); // म्हैस: its own factor, 10 x 0.35
        feed.findViewById(R.id.calculate).performClick();
        // The buffalo run is not opened as a screen; only the result text stored in shared
        // preferences is checked.
        assertTrue(new Sharedpreferances(feed).getResult().endsWith("गोळी पेंड (किलो) : 3.5"));

        result.findViewById(R.id.vasaru).performClick();
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        // The page loads asynchronously, so the test polls until the web view has received data
        // before reading it.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>वासरे</h3>"));
    }

    @Test
    public void milkingGoatRation() {
        Feed_Goat_Calculations goat = Robolectric.buildActivity(Feed_Goat_Calculations.class).setup().get();
        // A girth and length of 30 each give 40.5 in the goat screen's weight field.
        weighByGirth(goat, "30", "30");
        assertEquals("40.5", ((EditText) goat.findViewById(R.id.feed_janavarache_vajan)).getText().toString());
        goat.findViewById(R.id.calculate).performClick();
        // Without a growth stage chosen, calculating only shows this toast.
        assertEquals("शेळीचा वाढीची अवस्था निवडा", ShadowToast.getTextOfLatestToast());

        select(goat.findViewById(R.id.spinner_janavar), 6); // दुधाळ शेळी (विल्यानंतर)
        goat.findViewById(R.id.calculate).performClick();
        // The goat screen prints fodder and feed amounts to three decimals and the minerals as a
        // whole number.
        Activity result = openResult(goat, FeedResultGoatActivity.class);
        assertEquals("शेळी आदर्श खाद्य (प्रती दिवस) : \n\nकोरडा चारा (किलो) : 0.356\n\nहिरवा चारा (किलो) : 3.564\n\n"
                        + "खुराक (ग्रॅम) : 540.000\n\nखनिज मिश्रणे (ग्रॅम) : 20",
                ((TextView) result.findViewById(R.id.result)).getText().toString());
    }
}
