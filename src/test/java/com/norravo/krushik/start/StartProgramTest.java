package com.norravo.krushik.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.Splash;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.home.Main2ActivityNew;
import com.norravo.krushik.home.OnStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program as its launcher does: the stand-in server up, Splash launched, and each screen it
 * hands on to followed while no input is given. Each screen's visible texts are printed and a PNG of
 * each of its windows (dialogs included) is saved under target/screens/. Run: mvn -B test -Dtest=StartProgramTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a common phone's screen
public class StartProgramTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private final List<String> shown = new ArrayList<>();

    @Test
    public void freshInstallAsksForTheMobileNumber() throws Exception {
        Activity last = start("fresh");
        assertTrue(last instanceof OnStart);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.mobile));
        assertNotNull(dialog.findViewById(R.id.otpButton));
    }

    @Test
    public void returningUserLandsOnTheHomeScreen() throws Exception {
        new Sharedpreferances(RuntimeEnvironment.getApplication()).setUserForTra("1");
        Activity last = start("returning");
        assertTrue(last instanceof Main2ActivityNew);
        assertEquals(3, shown.size());
    }

    /**
     * Launches Splash and follows the screens it opens by itself; returns the one it stops at. Splash hands on
     * after its timer (3 s, or 10 s on a fresh install); another screen gets 3 s for its replies; a dialog
     * waiting for input ends the run.
     */
    private Activity start(String run) throws Exception {
        ShadowChoreographer.setPaused(true); // Splash's logo pulse repeats forever
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        while (true) {
            Intent next = null;
            long end = System.currentTimeMillis() + (screen instanceof Splash ? 11000 : 3000);
            while (next == null && System.currentTimeMillis() < end && !asksForInput()) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    next = null; // the permission request
                }
            }
            show(run, screen);
            if (next == null) {
                return screen;
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static boolean asksForInput() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private void show(String run, Activity screen) throws Exception {
        String name = run + "-" + (shown.size() + 1) + "-" + screen.getClass().getSimpleName();
        shown.add(name);
        System.out.println("== " + name);
        List<View> windows = new ArrayList<>();
        windows.add(screen.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                windows.add(d.getWindow().getDecorView());
            }
        }
        for (int i = 0; i < windows.size(); i++) {
            View root = windows.get(i);
            // the paused Choreographer runs no layout pass: lay the window out at the display's size
            int w = root.getResources().getDisplayMetrics().widthPixels;
            int h = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, i == 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            printTexts(root);
            save(root, new File("target/screens", name + (i == 0 ? "" : "-dialog" + i) + ".png"));
        }
    }

    /** Prints the text (or an empty field's hint, in brackets) of each shown text view of the window. */
    private static void printTexts(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().length() > 0 ? t.getText().toString() : t.getHint() != null ? "[" + t.getHint() + "]" : "";
            if (!text.trim().isEmpty()) {
                System.out.println("   " + text);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
