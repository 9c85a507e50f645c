/*
 * Runs the mulching, crop cover and farm pond screens with rates loaded from the server rule. Each
 * test waits for its screen's spinner count or rate field before typing. Then it checks the rolls
 * or volume and the costs in the result dialog. The mulching and pond tests first leave one
 * required field empty to see its error.
 */
package com.norravo.krushik.calculations.shettale;

import static com.norravo.krushik.calculations.CalcTestSupport.resultText;
import static com.norravo.krushik.calculations.CalcTestSupport.select;
import static com.norravo.krushik.calculations.CalcTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.norravo.krushik.R;
import com.norravo.krushik.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Mulching film, crop cover and farm pond: rates from the server, rolls and costs in the dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShettaleCalculatorsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void mulchingRollsForAnAcre() throws Exception {
        Mulching_Cal_Activity mulching = Robolectric.buildActivity(Mulching_Cal_Activity.class).setup().get();
        Spinner thickness = mulching.findViewById(R.id.spinner_micron);
        // Three entries appear once the server's thickness list has loaded; selecting earlier
        // would find nothing.
        waitFor(() -> thickness.getCount() == 3);
        type(mulching, R.id.don_olitil_antar, "4");
        select(thickness, 2); // ३० मायक्रॉन: 2500 a roll 3.25 ft wide
        mulching.findViewById(R.id.submit).performClick();
        // Spacing and thickness are not enough on their own; the empty area field gets the error.
        assertEquals("एकूण क्षत्र टाका.", ((EditText) mulching.findViewById(R.id.plat_eker)).getError().toString());

        type(mulching, R.id.plat_eker, "1");
        mulching.findViewById(R.id.submit).performClick();
        // 43560 / 4 = 10890 ft, 8.38 rolls of 1300 ft, so 9 are needed, 9 x 2500
        assertTrue(resultText(), resultText().contains("(फुट) 10890 लागणाऱ्या मल्चिंग रोलची संख्या (१३०० फुट रोल) 9 "
                + "मल्चिंग रोलसाठी येणारा खर्च (रु.) 22500 "));
    }

    @Test
    public void cropCoverRollsForTwoAcres() throws Exception {
        Crop_Cover_Cal_Activity cover = Robolectric.buildActivity(Crop_Cover_Cal_Activity.class).setup().get();
        Spinner size = cover.findViewById(R.id.spinner_micron);
        waitFor(() -> size.getCount() == 3);
        // Crop cover takes its size first, and then area and spacing, showing the order of input
        // does not matter.
        select(size, 2); // ३२०० फुट (१००० मी.): 5000 a roll 5.25 ft wide
        type(cover, R.id.plat_eker, "2");
        type(cover, R.id.don_olitil_antar, "8");
        cover.findViewById(R.id.submit).performClick();
        // 87120 / 8 = 10890 ft, 3.40 rolls of 3200 ft, so 4 are needed, 4 x 5000
        assertTrue(resultText(), resultText().contains("(फुट) 10890 लागणाऱ्या क्रॉप कव्हर रोलची संख्या "
                + "(३२०० फुट (१००० मी.) रोल) 4 क्रॉप कव्हर रोलसाठी येणारा खर्च (रु.) 20000 "));
    }

    @Test
    public void farmPondVolumeAndCost() throws Exception {
        Shettale_Sanchayan pond = Robolectric.buildActivity(Shettale_Sanchayan.class).setup().get();
        // The rates arrive asynchronously, and costs computed before then would use zero.
        waitFor(() -> pond.excavationRate > 0); // rates 28, 45 and 12 from the server
        type(pond, R.id.shettale_varachi_rundi, "20");
        type(pond, R.id.shettale_talachi_rundi, "10");
        type(pond, R.id.shettale_kholi, "3");
        pond.findViewById(R.id.submit).performClick();
        // With every other field filled, only the top length is reported, its label serving as the
        // error.
        assertEquals("शेततळ्याची वरची लांबी(मीटर)",
                ((EditText) pond.findViewById(R.id.shettrale_varachi_lambi)).getError().toString());

        type(pond, R.id.shettrale_varachi_lambi, "30");
        pond.findViewById(R.id.submit).performClick();
        String shown = resultText();
        assertTrue(shown, shown.contains("(घन मीटर) 1350.00 "));
        assertTrue(shown, shown.contains("(लिटर) 1080000.00 "));
        assertTrue(shown, shown.contains("(रु) 37800.00 ")); // 1350 m3 at 28
        // 704 is the top 30 by 20 with 2 added to each side.
        assertTrue(shown, shown.contains("(चौरस मीटर) 704.00 ")); // 32 x 22 m of lining
        // 37800 + 704 x 45 = 31680 + 704 x 12 = 8448 gives 77928.
        assertTrue(shown, shown.contains("एकूण खर्च (रु.) 77928.00 ")); // + 704 x 45 + 704 x 12
    }
}
