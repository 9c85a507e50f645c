/*
 * Opens the calculators section of CommonActivity and taps every tile, checking which activity
 * each one starts. The soil tile depends on READ_PHONE_STATE: without it nothing starts, and with
 * it the visit is recorded in MyDatabase under the stored user. Of the ten tiles, only the soil
 * tile writes a visit row.
 */
package com.norravo.krushik.calculations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.GridView;

import com.norravo.krushik.CommonActivity;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.calculations.shettale.Crop_Cover_Cal_Activity;
import com.norravo.krushik.calculations.shettale.Mulching_Cal_Activity;
import com.norravo.krushik.calculations.shettale.Shettale_Sanchayan;
import com.norravo.krushik.count.Data;
import com.norravo.krushik.count.MyDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calculators menu (CalculationFragment in CommonActivity) opens each calculator by its tile. */
@RunWith(RobolectricTestRunner.class)
public class CalculationMenuTest {

    @Test
    public void eachTileOpensItsCalculatorAndTheSoilTileIsCounted() {
        Application app = RuntimeEnvironment.getApplication();
        Sharedpreferances preferences = new Sharedpreferances(app);
        // This section name makes CommonActivity show the calculator tiles.
        preferences.setFragment1("कृषि गणकयंत्र");
        // User 7 is recorded as the imei of the soil visit.
        preferences.setUserForTra("7");
        CommonActivity menu = Robolectric.buildActivity(CommonActivity.class).setup().get();
        GridView grid = menu.findViewById(R.id.token);
        Class<?>[] expected = {NPK_Calculations.class, SoilActivityMainScreen.class, Feed_Calculations.class,
                Feed_Goat_Calculations.class, Mulching_Cal_Activity.class, Crop_Cover_Cal_Activity.class,
                Shettale_Sanchayan.class, Plant_Population_Calculation.class, Drip_Calculations.class, PPMActivity.class};

        // without READ_PHONE_STATE the soil tile does nothing
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // A tap that was refused starts nothing and records nothing, which is why only one visit
        // is counted below.
        assertNull(shadowOf(menu).getNextStartedActivity());

        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        // The tiles are in the same order as expected[], so tile i must start expected[i].
        for (int i = 0; i < expected.length; i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            assertEquals(expected[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        List<Data> visits = new MyDatabase(app).getAllData();
        // The soil tile was tapped twice, but only the permitted tap recorded a visit.
        assertEquals(1, visits.size());
        assertEquals("Soil Testing", visits.get(0).activityName);
        assertEquals("7", visits.get(0).imei);
    }
}
