/*
 * Runs the plant population screen against the server rule, waiting until the crop and seed lists
 * have loaded. It then checks the area-by-acres path with nursery plants and the area-by-sides
 * path with seed grain, each with its missing-field message. The type helper reads the shared
 * screen field, so each test sets it before typing. The second test stops the server before the
 * screen starts, so the lists stay empty and a calculation still stops for want of a crop.
 */
package com.norravo.krushik.calculations;

import static com.norravo.krushik.calculations.CalcTestSupport.resultText;
import static com.norravo.krushik.calculations.CalcTestSupport.select;
import static com.norravo.krushik.calculations.CalcTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.norravo.krushik.R;
import com.norravo.krushik.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Plant population and seed cost, by acres or by the sides in feet, at the server's rates. */
@RunWith(RobolectricTestRunner.class)
public class PlantPopulationTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * Set by each test before type is called; the helper finds its fields through it.
     */
    private Plant_Population_Calculation screen;

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void plantsByAcresAndSeedBySides() throws Exception {
        screen = Robolectric.buildActivity(Plant_Population_Calculation.class).setup().get();
        Spinner category = screen.findViewById(R.id.spinner_plant_type);
        Spinner plants = screen.findViewById(R.id.spinner_nagadi);
        Spinner seeds = screen.findViewById(R.id.spinner_kaddhanye);
        // The lists are filled from the server asynchronously, and selections made before both
        // reach four entries would have nothing to pick.
        waitFor(() -> plants.getCount() == 4 && seeds.getCount() == 4);

        select(category, 1); // भाजीपाला / फळे / नगदी पिके, no crop picked yet
        screen.findViewById(R.id.submit).performClick();
        assertEquals("नगदी पिके निवडा", ShadowToast.getTextOfLatestToast());

        select(plants, 1); // टोमॅटो, 2 a plant
        type(R.id.plat_eker, "1.5");
        type(R.id.don_olitil_antar, "3");
        type(R.id.don_ropatil_antar2, "2");
        screen.findViewById(R.id.submit).performClick();
        // 1.5 acres / 2.29e-05 = 65502.18 sq ft, at 3 x 2 ft 10917.03 plants, at 2 each 21834.06
        assertTrue(resultText(), resultText().contains("संख्या 10917.03 रोपवाटीकेतील दर 2.0 "
                + "एकूण रोपांसाठी येणारा अंदाजे खर्च 21834.06 "));

        // Switching the area type makes the screen read four side lengths instead of the acre
        // field.
        select(screen.findViewById(R.id.spinner_type), 1); // सरासरी लांबी/रुंदी
        select(category, 2); // तृणधान्य / कडधान्य पिके
        select(seeds, 3); // गहू: 40 kg an acre at 40 a kg
        type(R.id.plat_lambi1, "100");
        type(R.id.plat_lambi2, "120");
        type(R.id.plat_rundi1, "90");
        // Only three sides are given, so the missing fourth is reported on its own field.
        screen.findViewById(R.id.submit).performClick();
        assertEquals("दुसऱ्या बाजूच्या प्लॉटची रुंदी (फूट) टाका",
                ((EditText) screen.findViewById(R.id.plat_rundi2)).getError().toString());
        type(R.id.plat_rundi2, "110");
        screen.findViewById(R.id.submit).performClick();
        // sides average 110 x 100 ft = 10.1 guntha; 40 kg an acre of 40 guntha gives 10.1 kg
        assertTrue(resultText(), resultText().contains("क्षेत्र (गुंठा): 10.1 "));
        // Cost is the seed weight times the rate: 10.1 kg x 40 = 404.0.
        assertTrue(resultText(), resultText().contains("(किलो) 10.1 1 किलो बियाणासाठी येणारा खर्च 40.0 "
                + "एकूण बियाणासाठी येणारा अंदाजे खर्च 404.0 "));
    }

    @Test
    public void calculateAfterAFailedDownloadAsksForACrop() throws Exception {
        server.server().stop();
        screen = Robolectric.buildActivity(Plant_Population_Calculation.class).setup().get();
        // The failed download is reported by a toast some time after setup, so the test waits
        // until one appears.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Most common Error: Device might not be connected to Internet", ShadowToast.getTextOfLatestToast());

        select(screen.findViewById(R.id.spinner_plant_type), 2); // तृणधान्य / कडधान्य पिके, empty list
        type(R.id.plat_eker, "1");
        screen.findViewById(R.id.submit).performClick();
        // With the cereal list empty, its own message shows rather than the cash-crop one.
        assertEquals("कडधान्य निवडा", ShadowToast.getTextOfLatestToast());
    }
}
