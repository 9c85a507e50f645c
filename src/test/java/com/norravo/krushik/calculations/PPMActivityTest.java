/*
 * Checks the solution converter's validation and both conversion directions on one screen, reusing
 * its fields between steps. The conversion type spinner and the entered-quantity spinner must both
 * be chosen before the amount fields are checked.
 */
package com.norravo.krushik.calculations;

import static com.norravo.krushik.calculations.CalcTestSupport.select;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.norravo.krushik.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Solution converter: grams in litres to ppm or percent, and back. */
@RunWith(RobolectricTestRunner.class)
public class PPMActivityTest {

    @Test
    public void convertsBetweenGramsPpmAndPercent() {
        PPMActivity ppm = Robolectric.buildActivity(PPMActivity.class).setup().get();
        Spinner type = ppm.findViewById(R.id.spinner_dravan);
        Spinner entered = ppm.findViewById(R.id.spinner_change);
        EditText chemical = ppm.findViewById(R.id.rasayanache_prakar);
        EditText water = ppm.findViewById(R.id.ppm_dravan_takke);
        TextView result = ppm.findViewById(R.id.text);

        ppm.findViewById(R.id.submit).performClick();
        // With no conversion type chosen, a toast is shown instead of a result.
        assertEquals("द्रावण रुपांतरण निवडा", ShadowToast.getTextOfLatestToast());

        select(type, 1); // पीपीएम रूपांतरण
        select(entered, 1); // रसायनाचे प्रमाण (ग्रॅम)
        water.setText("10");
        ppm.findViewById(R.id.submit).performClick();
        // The chemical field's error text repeats its own label.
        assertEquals("रसायनाचे प्रमाण (ग्रॅम)", chemical.getError().toString());

        chemical.setText("2");
        ppm.findViewById(R.id.submit).performClick();
        // 2 g in 10 litres is 0.2 g, or 200 mg, per litre, shown as 200.0 ppm.
        assertEquals("पीपीएम द्रावण : 200.0", result.getText().toString());

        select(type, 2); // % (टक्के) रूपांतरण
        select(entered, 2); // % (टक्के) द्रावण
        chemical.setText("0.02");
        ppm.findViewById(R.id.submit).performClick();
        // Going back, 0.02 percent of 10 litres, taken as 10000 g, is 2.0 g of chemical.
        assertEquals("रसायनाचे प्रमाण (ग्रॅम)  : 2.0", result.getText().toString());
    }
}
