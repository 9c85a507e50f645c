/*
 * Costs a drip-irrigation plot with Drip_Calculations, filling its spinners from the server and
 * reading the figures from the result dialog's page. The same 200 by 110 plot is costed with an
 * inline lateral and then an online lateral. The second test stops the server to see the error
 * toast and the calculate guard.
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

/** Drip irrigation cost: crops, rates and laterals from the server, inline and online reports. */
@RunWith(RobolectricTestRunner.class)
public class DripCalculationsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void inlineAndOnlineReportsCostThePlot() throws Exception {
        Drip_Calculations drip = Robolectric.buildActivity(Drip_Calculations.class).setup().get();
        Spinner crops = drip.findViewById(R.id.spinner_pik_nivada);
        Spinner laterals = drip.findViewById(R.id.spinner_lataral);
        // Crop options arrive from the server; choosing crop 1 then loads that crop's laterals, so
        // the waits run in this order.
        waitFor(() -> crops.getCount() == 4);
        select(crops, 1); // ऊस: its laterals come from getDriplataral
        waitFor(() -> laterals.getCount() == 5);
        select(drip.findViewById(R.id.spinner_sinchanacha_prakar), 1);
        select(laterals, 1); // इनलाईन लॅटरल १६ मीमी, 7 a metre
        ((EditText) drip.findViewById(R.id.plat_lambi)).setText("200");
        ((EditText) drip.findViewById(R.id.plat_rundi)).setText("110");
        ((EditText) drip.findViewById(R.id.don_olitil_antar)).setText("5");
        ((EditText) drip.findViewById(R.id.don_ropatil_antar)).setText("2");
        drip.findViewById(R.id.calculate).performClick();

        // 110 ft wide: 5.5 submain pipes, rounded to 6; 22 rows of 1341 m
        String inline = resultText();
        // Rows: 110 / 5 = 22; lateral length: 22 × 200 ft = 4400 ft ≈ 1341 m, costed at 7 a metre:
        // 1341 × 7 = 9387.
        assertTrue(inline, inline.contains("सबमेन पाईप 6 60.0 360.0"));
        assertTrue(inline, inline.contains("1341 7.0 9387.0"));
        // Joiners: 22 rows + 1341 / 400 = 3 gives 25, at 4 each gives 100.
        assertTrue(inline, inline.contains(" 25 4.0 100.0 ")); // joiners: rows + lateral m / 400
        // Area: 200 × 110 = 22000 sq ft ≈ 20.2 guntha at 1089 sq ft each; at 4000 an acre of 40
        // guntha this is 100 a guntha, so 2020.2.
        assertTrue(inline, inline.contains("2020.2")); // PVC: 20.2 guntha at 4000 an acre
        assertTrue(inline, inline.contains("एकूण अंदाजे रक्कम(रू) 18831.3"));

        select(laterals, 3); // ऑनलाईन लॅटरल १६ मीमी: drippers two per plant, PVC at the online rate
        drip.findViewById(R.id.calculate).performClick();
        String online = resultText();
        // The online lateral costs 8 a metre: 1341 × 8 = 10728.
        assertTrue(online, online.contains("1341 8.0 10728.0"));
        // Drippers: 200 / 2 = 100 plants a row × 22 rows × 2 = 4400, at 3 each gives 13200.
        assertTrue(online, online.contains(" 4400 3.0 13200.0 "));
        assertTrue(online, online.contains("33536.83"));
    }

    @Test
    public void withoutTheServerTheScreenSaysSo() throws Exception {
        // With the server stopped, the spinner requests fail as soon as the activity starts, which
        // raises the error toast.
        server.server().stop();
        Drip_Calculations drip = Robolectric.buildActivity(Drip_Calculations.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Most common Error: Device might not be connected to Internet", ShadowToast.getTextOfLatestToast());
        drip.findViewById(R.id.calculate).performClick(); // the spinners have no list yet
        // With no crop list loaded, calculate stops at the crop check and asks for a crop to be
        // chosen.
        assertEquals("पिक निवडा", ShadowToast.getTextOfLatestToast());
    }
}
