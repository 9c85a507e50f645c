/*
 * Checks plot search, the plot page buttons and both map screens without Play services. The
 * screens get a GoogleMap built over dynamic proxies that record the first argument of every add
 * call. The recorded list, the tap listener and its method are fields shared by the proxies and
 * the assertions. Each test reads markers from the same list the map appended to, and a clear call
 * on the map empties it. Route drawing is awaited on the main looper until a polyline is recorded,
 * and a tap with the server stopped shows the no-points toast.
 */
package com.norravo.krushik.demo_plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.norravo.krushik.R;
import com.norravo.krushik.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Demo plots: pick a plot (Search, ScreenSlidePageFragment), its markers and the route to a tapped
 * point (MapsActivity), every stored plot (MapsActivity2). Map rendering needs Google Play services,
 * which the host lacks, so SupportMapFragment never calls back: the test hands the screens a
 * GoogleMap over a recording delegate and reads the markers and the route they add.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoPlotTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * Every first argument passed to a map method whose name starts with add, in call order,
     * emptied when the map is cleared.
     */
    private final List<Object> added = new ArrayList<>();
    /**
     * The listener the screen registered, kept so the test can simulate a tap.
     */
    private Object clickListener;
    /**
     * Looked up on the listener's parameter type so the call works whatever class implements it.
     */
    private Method onMapClick;

    private Object recorder(Class<?> type) {
        // Each proxy answers any method of the given interface, so it can stand behind the map
        // delegate and the factory delegates alike.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getName().startsWith("add")) added.add(args[0]);
            // as Play services does, the my-location layer is refused without the location permission
            if (m.getName().equals("setMyLocationEnabled") && (Boolean) args[0] && RuntimeEnvironment.getApplication()
                    .checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Thrown before the call is recorded or answered, so the screen sees the failure
                // just as it would on a device.
                throw new SecurityException("my location needs ACCESS_FINE_LOCATION");
            }
            // Clearing drops all recorded objects, so after a tap the plot marker is again first
            // in the list.
            if (m.getName().equals("clear")) added.clear();
            if (m.getName().equals("setOnMapClickListener")) {
                clickListener = args[0];
                onMapClick = m.getParameterTypes()[0].getMethod("onMapClick", LatLng.class);
            }
            Class<?> r = m.getReturnType();
            // Interface return types get a fresh recorder, so chained calls record too; a
            // primitive gets its zero, for example 0 for int or false for boolean, read from a
            // one-element array; void and object types get null.
            return r.isInterface() ? recorder(r) : r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        });
    }

    private GoogleMap map() throws Exception {
        // Each public static zza of the two factories whose first parameter is an interface
        // receives a recorder of that interface before the map is made.
        for (Class<?> factory : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
            for (Method m : factory.getMethods()) {
                if (m.getName().equals("zza") && m.getParameterTypes()[0].isInterface()) {
                    m.invoke(null, recorder(m.getParameterTypes()[0]));
                }
            }
        }
        // The map wraps a recorder as its delegate, so marker, polyline, clear and listener calls
        // land in the handler above.
        return new GoogleMap((IGoogleMapDelegate) recorder(IGoogleMapDelegate.class));
    }

    private List<MarkerOptions> markers() {
        List<MarkerOptions> list = new ArrayList<>();
        for (Object o : added) if (o instanceof MarkerOptions) list.add((MarkerOptions) o);
        return list;
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 seconds, idling the main looper each time; it
     * returns without failing, so the assertion after it decides.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void searchPicksPlotSevenAndTheMapRoutesToATappedPoint() throws Exception {
        Search search = Robolectric.buildActivity(Search.class).setup().visible().get();
        Spinner by = search.findViewById(R.id.spinner_searchby), crop = search.findViewById(R.id.spinner_compcrop);
        search.findViewById(R.id.btn_search).performClick();
        // No search mode is chosen yet, so only a toast shows.
        assertEquals("निवडा ", ShadowToast.getTextOfLatestToast());
        by.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a mode fills the crop list, which holds 25 entries once the looper runs.
        assertEquals(25, crop.getAdapter().getCount());
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("निवड करा  ", ShadowToast.getTextOfLatestToast());
        crop.setSelection(7);
        search.findViewById(R.id.btn_search).performClick();
        Intent plot = shadowOf(search).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), plot.getComponent().getClassName());
        assertEquals("प्लॉट न.A7", plot.getStringExtra("title"));
        // Coordinates travel as strings in the intent extras.
        assertEquals("18.1442083333333", plot.getStringExtra("lat"));
        crop.setSelection(22);
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("अंकुर सीड्स -भेंडी,लाल मिरची,ब्रिंजल,काकडी", shadowOf(search).getNextStartedActivity().getStringExtra("subtitle"));

        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, plot).setup().get();
        // No location permission has been granted here, so the screen requests fine location and
        // the proxy refuses the location layer.
        maps.onMapReady(map());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(maps).getLastRequestedPermission().requestedPermissions[0]);
        List<MarkerOptions> marks = markers();
        // Four markers, with the plot's own marker last.
        assertEquals(4, marks.size());
        assertEquals("मुख्य प्रवेश द्वार", marks.get(0).getSnippet());
        assertEquals("प्लॉट न.A7", marks.get(3).getTitle());
        assertEquals(74.5316333333333, marks.get(3).getPosition().longitude, 1e-9);

        LatLng tapped = new LatLng(18.1439, 74.5300);
        // A tap is simulated through the saved listener; the route arrives later, so the test
        // waits for a polyline.
        onMapClick.invoke(clickListener, tapped);
        waitFor(() -> added.stream().anyMatch(o -> o instanceof PolylineOptions));
        assertEquals("प्लॉट न.A7", markers().get(0).getTitle());
        // The polyline is the last object recorded.
        PolylineOptions route = (PolylineOptions) added.get(added.size() - 1);
        List<LatLng> points = route.getPoints();
        assertTrue(points.size() > 2);
        // The route runs from the plot to the tapped point, each checked within 1e-5.
        assertEquals(18.1442083333333, points.get(0).latitude, 1e-5);
        assertEquals(74.5300, points.get(points.size() - 1).longitude, 1e-5);

        // With the server stopped, a second tap yields no route and the screen shows a toast
        // instead.
        server.server().stop();
        onMapClick.invoke(clickListener, new LatLng(18.1445, 74.5310));
        waitFor(() -> "No Points".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No Points", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageButtonsAndTheMapOfAllPlots() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the page fragment at once so its buttons exist for the click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ScreenSlidePageFragment.newInstance(1)).commitNow();
        host.findViewById(R.id.btn_a7).performClick();
        Intent plot = shadowOf(host).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), plot.getComponent().getClassName());
        assertEquals("प्लॉट न.A7", plot.getStringExtra("title"));

        MapsActivity2 all = Robolectric.buildActivity(MapsActivity2.class).setup().get();
        // Granting fine location before onMapReady lets the proxy accept the location layer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        all.onMapReady(map());
        List<MarkerOptions> marks = markers();
        // MapsActivity2 adds 24 markers, the first for plot A1.
        assertEquals(24, marks.size());
        assertEquals("प्लॉट नं.: A1", marks.get(0).getTitle());
        assertEquals("जैन इरीगेशन-सोयाबीन/तुषार सिंचन", marks.get(0).getSnippet());
    }
}
