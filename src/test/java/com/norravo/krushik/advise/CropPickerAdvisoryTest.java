/*
 * Checks AdvisoryActivity's first run: a crop-picker dialog opens by itself, and the advisories
 * for the ticked crops fill one list. A row tap opens a dialog with the crop and its text.
 * DisplayCrop then shows the same advisory, so the last tapped one is kept between screens. A
 * second AdvisoryActivity shows no picker.
 */
package com.norravo.krushik.advise;

import static com.norravo.krushik.advise.AdviseUi.tapRow;
import static com.norravo.krushik.advise.AdviseUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norravo.krushik.R;
import com.norravo.krushik.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** AdvisoryActivity's crop picker, its SOAP getCropAdvisory per ticked crop, and DisplayCrop. */
@RunWith(RobolectricTestRunner.class)
public class CropPickerAdvisoryTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void tickedCropsAdvisoriesAreFetchedListedAndShown() throws Exception {
        AdvisoryActivity advice = Robolectric.buildActivity(AdvisoryActivity.class).setup().get();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog(); // first use: "Crop List"
        ListView crops = picker.findViewById(R.id.listView1);
        // Six crops are offered, and each row's code field shows the crop id in parentheses, e.g.
        // " (1)" for row 0.
        assertEquals(6, crops.getAdapter().getCount()); // the crops that have advisories
        for (int i = 0; i < 2; i++) { // सोयाबीन (1) and कापूस (2)
            View row = crops.getAdapter().getView(i, null, crops);
            assertEquals(" (" + (i + 1) + ")", ((TextView) row.findViewById(R.id.code)).getText().toString());
            // Clicking the row's checkbox ticks the crop, as a user would; only the ticked crops
            // are fetched when OK is pressed.
            row.findViewById(R.id.checkBox1).performClick();
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the fetches started by the positive button before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = advice.findViewById(R.id.rv_contactlist);
        // Soybean's and cotton's advisories add up to three rows; replies for one crop do not
        // replace the other's.
        assertEquals(3, list.getAdapter().getItemCount()); // both crops' advisories are kept
        waitFor(() -> list.getChildCount() > 0);
        // Rows are sorted newest first, so row 0 is the cotton advisory.
        tapRow(list, 0); // newest first: cotton's advisory
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("कापूस", ((TextView) shown.findViewById(R.id.tv_croptitle)).getText().toString());
        String text = ((TextView) shown.findViewById(R.id.tv_cropDescription)).getText().toString();
        assertTrue(text.startsWith("कापसाच्या शेवटच्या वेचणीनंतर"));

        // the crop page shows the advisory last tapped; the picker opens by itself only once
        DisplayCrop page = Robolectric.buildActivity(DisplayCrop.class).setup().get();
        assertEquals("कापूस", ((TextView) page.findViewById(R.id.tv_croptitle)).getText().toString());
        assertEquals(text, ((TextView) page.findViewById(R.id.tv_cropDescription)).getText().toString());
        Robolectric.buildActivity(AdvisoryActivity.class).setup();
        // The latest dialog is still the advisory dialog, which shows that no new picker opened.
        assertSame(shown, ShadowDialog.getLatestDialog());
    }
}
