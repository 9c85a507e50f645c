/*
 * Follows the soil-test flow from district chooser to dose screen, and then the NPK calculator.
 * Each screen shows a progress dialog while server data is stored in Room, and the test waits for
 * it to close before using the spinners. The chooser saves the district id to shared preferences
 * and starts the soil screen, which lists that district's crops. A loop repeats the flow for one
 * district of each other region and checks only the nitrogen line. The NPK test checks district,
 * crop and fertiliser spinners for an area of 2.
 */
package com.norravo.krushik.calculations;

import static com.norravo.krushik.calculations.CalcTestSupport.resultText;
import static com.norravo.krushik.calculations.CalcTestSupport.select;
import static com.norravo.krushik.calculations.CalcTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.norravo.krushik.R;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.Sharedpreferances;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Soil-test fertiliser dose for a chosen district, and the NPK calculator, from the Room cache. */
@RunWith(RobolectricTestRunner.class)
public class SoilAndNpkTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void districtThenSoilScreenGivesTheCropDose() throws Exception {
        SoilActivityMainScreen chooser = Robolectric.buildActivity(SoilActivityMainScreen.class).setup().get();
        waitFor(() -> !chooser.progressDialog.isShowing()); // getSoilInputDetails into Room
        Spinner districts = chooser.findViewById(R.id.spDistrict);
        chooser.findViewById(R.id.bt_calculate).performClick();
        assertEquals("जिल्हा निवडा", ShadowToast.getTextOfLatestToast());
        select(districts, 6); // पुणे
        chooser.findViewById(R.id.bt_calculate).performClick();
        // Spinner position 6 is saved as district id 1, so the stored id is not the spinner
        // position.
        assertEquals("1", new Sharedpreferances(chooser).getDistId());
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(SoilActivity.class.getName(), next.getComponent().getClassName());

        SoilActivity soil = Robolectric.buildActivity(SoilActivity.class, next).setup().get();
        Spinner crops = soil.findViewById(R.id.spCrop);
        waitFor(() -> !soil.progressDialog.isShowing()); // getNPKDetails into Room
        // Two crops plus the entry at position 0, which the tests never pick.
        assertEquals(3, crops.getCount()); // ऊस and सोयाबीन of पुणे
        select(crops, 1); // ऊस: N 250, P 115, K 115
        soil.findViewById(R.id.btCalculate).performClick();
        // A crop without an area stops at the field error rather than computing.
        assertEquals("क्षेत्र टाका", ((EditText) soil.findViewById(R.id.etArea)).getError().toString());
        ((EditText) soil.findViewById(R.id.etArea)).setText("2");
        soil.findViewById(R.id.btCalculate).performClick();
        String shown = resultText();
        // soil value of the district, dose x area, fertiliser kg at its nutrient percent, rate, cost
        assertTrue(shown, shown.contains("नत्र (N) 0.5 500.0 युरिया 1086.96 6 6521.74 "));
        // Phosphorus: 115 x 2 = 230, and 230 / 0.16 = 1437.5 kg, at 9 that costs 12937.5.
        assertTrue(shown, shown.contains("स्फुरद (P) 1.5 230.0 सिंगल सुपर फॉस्फेट 1437.5 9 12937.5 "));
        // Potash: 230 / 0.60 = 383.33 kg, at 17 that costs 6516.67.
        assertTrue(shown, shown.contains("पालाश (K) 3.5 230.0 म्युरेट ऑफ पोटॅश 383.33 17 6516.67 "));
        // The total is the three costs: 6521.74 + 12937.5 + 6516.67 = 25975.91.
        assertTrue(shown, shown.contains("एकूण किंमत 25975.91 "));

        // a district of each other region: अकोला, औरंगाबाद, रत्नागिरी
        String[][] others = {{"12", "3", "नत्र (N) 2.0 100.0 युरिया"}, {"22", "4", "नत्र (N) 2.75 25.0 युरिया"},
                {"33", "5", "नत्र (N) 3.5 100.0 युरिया"}};
        // Each row holds the spinner position, the district id expected in preferences, and the
        // start of the nitrogen line at area 1; the doses of 100, 25 and 100 show each region's
        // own table.
        for (String[] district : others) {
            select(districts, Integer.parseInt(district[0]));
            chooser.findViewById(R.id.bt_calculate).performClick();
            assertEquals(district[1], new Sharedpreferances(chooser).getDistId());
            // Each pass builds a new soil screen from the intent just started and waits for its
            // own Room load.
            SoilActivity other = Robolectric.buildActivity(SoilActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
            waitFor(() -> !other.progressDialog.isShowing());
            select(other.findViewById(R.id.spCrop), 1);
            ((EditText) other.findViewById(R.id.etArea)).setText("1");
            other.findViewById(R.id.btCalculate).performClick();
            assertTrue(resultText(), resultText().contains(district[2]));
        }
    }

    @Test
    public void npkCalculatorTopsUpTheChosenFertiliser() throws Exception {
        NPK_Calculations npk = Robolectric.buildActivity(NPK_Calculations.class).setup().get();
        Spinner districts = npk.findViewById(R.id.spDistrict);
        waitFor(() -> !npk.progressDialog.isShowing());
        // Five districts plus the entry at position 0.
        assertEquals(6, districts.getCount()); // पुणे, नाशिक, अकोला, औरंगाबाद and रत्नागिरी
        npk.findViewById(R.id.btCalculate).performClick();
        assertEquals("जिल्हा निवडा", ShadowToast.getTextOfLatestToast());

        select(districts, 1); // पुणे
        select(npk.findViewById(R.id.spCrop), 2); // सोयाबीन: N 50, P 75, K 45
        select(npk.findViewById(R.id.spFertilizer), 2); // डी.ए.पी. (18:46:0)
        ((EditText) npk.findViewById(R.id.etArea)).setText("2");
        npk.findViewById(R.id.btCalculate).performClick();
        // P 150 all from DAP (46 %): 326.09 kg, bringing 58.7 of the N 100; urea (46 %) the rest,
        // muriate of potash (60 %) the K 90
        String shown = resultText();
        // The header echoes the crop's dose for one unit of area, not the doubled amounts used
        // below.
        assertTrue(shown, shown.contains("पुणे : सोयाबीन N : P : K = 50 : 75 : 45 क्षेत्र : 2.0 "));
        // Costs: 326.09 x 27 = 8804.35; urea covers 100 - 58.7 = 41.3 N, so 41.3 / 0.46 = 89.79 kg
        // at 6 = 538.75; 90 / 0.6 = 150 kg at 17 = 2550; the three sum to 11893.1.
        assertTrue(shown, shown.contains("डी.ए.पी. (18:46:0) 326.09 27 8804.35 युरिया 89.79 6 538.75 "
                + "म्युरेट ऑफ पोटॅश 150.0 17 2550.0 एकूण किंमत 11893.1 "));
    }
}
