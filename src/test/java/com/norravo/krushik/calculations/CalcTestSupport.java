package com.norravo.krushik.calculations;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;

import com.norravo.krushik.R;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Waiting for the app's network replies and reading the calculators' result dialogs. */
public final class CalcTestSupport {

    private CalcTestSupport() {
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Picks a spinner entry as a user would and lets its listener run once, on layout
     * (Robolectric's setSelection(int) would also call the listener itself).
     */
    public static void select(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the page in the latest result dialog's WebView, tags dropped, spaces collapsed. */
    public static String resultText() {
        WebView webView = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data
                .replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
    }
}
