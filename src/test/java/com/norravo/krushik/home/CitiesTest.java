/*
 * Checks the two ways the app fetches the city list. JsonCityResponse writes the server's cities
 * into the DBHelper singleton and then starts MyPorfileActivity and finishes. CityResponse's SOAP
 * reply is observed only through the log. The second test also stops the server and shows that the
 * profile screen still opens while the city table stays empty.
 */
package com.norravo.krushik.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.norravo.krushik.CityResponse;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.handler.DBHelper;
import com.norravo.krushik.handler.YojanaData;
import com.norravo.krushik.menu.MyPorfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The city list: JsonCityResponse stores the server's cities in DBHelper; CityResponse asks for them over SOAP. */
@RunWith(RobolectricTestRunner.class)
public class CitiesTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void cityListIsStoredUnderTheNamesItsReadersUseThenTheProfileOpens() {
        // The assertions read the table straight after setup() with no wait, so the city fetch
        // must have completed within the activity's lifecycle calls.
        JsonCityResponse activity = Robolectric.buildActivity(JsonCityResponse.class).setup().get();
        DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        List<YojanaData> cities = db.getCities();
        assertEquals(4, cities.size());
        assertEquals("Baramati", cities.get(0).englishName);
        assertEquals("बारामती", cities.get(0).marathiName);
        // The lookup by Marathi name returns the city code and the English name joined by a comma.
        assertEquals("3,Niphad", db.findCityByMarathiName("निफाड"));
        assertEquals(MyPorfileActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soapCityReplyIsReadAndWithoutTheServerTheProfileStillOpens() throws Exception {
        // Clears earlier log lines so the match below can only come from this activity.
        ShadowLog.clear();
        Robolectric.buildActivity(CityResponse.class).setup();
        // CityResponse does its request in an AsyncTask, so the log is read only after pending
        // tasks have run.
        StandInServerRule.waitForAsyncTasks();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Result location: ") && l.msg.contains("City_EngName=Baramati")));

        server.server().stop();
        JsonCityResponse activity = Robolectric.buildActivity(JsonCityResponse.class).setup().get();
        // With the server stopped nothing is stored, yet the activity still moves on to the
        // profile.
        assertEquals(0, DBHelper.getInstance(activity).getCities().size());
        assertEquals(MyPorfileActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
