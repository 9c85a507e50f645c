/*
 * Covers the company pages. CommonActivity with the "उत्पादने" fragment shows a grid of four
 * tiles: the last two open the KVK and BAL order screens, and the tile at position 1 opens
 * CommonActivityCompany. The chosen company is handed on through Sharedpreferances as its id and
 * name, so the second test writes those values and builds CommonActivityCompany directly. That
 * screen loads its page and ad image from the server's address and shares a text. It also posts
 * enquiries to the companyOrders table with the stored device value, and shows earlier enquiries
 * in a dialog.
 */
package com.norravo.krushik.order_bal;

import static com.norravo.krushik.StandInServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.gson.JsonObject;
import com.norravo.krushik.CommonActivity;
import com.norravo.krushik.CommonActivityCompany;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;
import com.norravo.krushik.count.MyDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Companies: the grid from the home menu, one company's page, its enquiry form and earlier enquiries. */
@RunWith(RobolectricTestRunner.class)
public class CompanyOrderTest {

    @Rule public StandInServerRule server = new StandInServerRule();


    @Test
    public void menuListsCompaniesAndATileOpensItsPage() throws Exception {
        Sharedpreferances prefs = new Sharedpreferances(RuntimeEnvironment.getApplication());
        // The fragment name stored before the build makes CommonActivity show the company grid.
        prefs.setFragment1("उत्पादने");
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.token);
        // The tiles come from the server, so the test waits until all four child views exist
        // before clicking by index.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 4);
        // the KVK and BAL tiles open their own order screens, with a visit row in count.db
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(KVKCommonOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertEquals(CommonOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The BAL visit row is read at index 1, after the row written by the KVK click.
        assertEquals("BAL Order Screen", new MyDatabase(activity).getAllData().get(1).activityName);
        android.view.View tile = grid.getChildAt(1);
        assertEquals("Krishna Seeds", ((TextView) tile.findViewById(R.id.token)).getText().toString());
        grid.performItemClick(tile, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonActivityCompany.class.getName(), next.getComponent().getClassName());
        // The company tile at position 1 stores company id "2" and its name, which is what
        // CommonActivityCompany reads.
        assertEquals("2", prefs.getCompanyId());
        assertEquals("Krishna Seeds", prefs.getFragmentCompany());
    }

    @Test
    public void companyPageSendsAnEnquiryAndShowsEarlierOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Sharedpreferances prefs = new Sharedpreferances(app);
        prefs.setUserForTra("1");
        prefs.setCompanyId("1");
        prefs.setFragmentCompany("Sahyadri Agro Products");
        CommonActivityCompany activity = Robolectric.buildActivity(CommonActivityCompany.class).setup().get();
        // The title is the company name stored in preferences before the build.
        assertEquals("Sahyadri Agro Products", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        WebView page = activity.findViewById(R.id.webview);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The page path is built from the stored company id under the server's company folder.
        assertEquals("http://127.0.0.1:8041/company/1.html", shadowOf(page).getLastLoadedUrl());

        activity.findViewById(R.id.other).performClick();
        WebView ad = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        // The ad image path is also built from the company id.
        assertEquals("http://127.0.0.1:8041/images/company1_ad.png", shadowOf(ad).getLastLoadedUrl());

        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share goes through a chooser; only the start of the wrapped intent's text is
        // checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("सह्याद्री ॲग्रो"));

        activity.findViewById(R.id.order).performClick();
        NiftyDialogBuilder form = (NiftyDialogBuilder) ShadowDialog.getLatestDialog();
        EditText name = form.findViewById(R.id.name);
        form.findViewById(R.id.submit).performClick();
        // The name is the field reported when the whole form is empty.
        assertEquals("नाव टाका.", name.getError().toString());
        name.setText("Suresh Jadhav");
        ((EditText) form.findViewById(R.id.mobile)).setText("9822000000");
        ((EditText) form.findViewById(R.id.address)).setText("Indapur");
        ((EditText) form.findViewById(R.id.order_details)).setText("Sulphur 10 kg");
        form.findViewById(R.id.submit).performClick();
        // The wait is on the server's table reaching two rows, not on a dialog. CompanyId comes
        // from the stored company id and device from setUserForTra.
        waitFor(() -> server.store().rows("companyOrders").size() == 2);
        JsonObject sent = server.store().rows("companyOrders").get(1);
        assertEquals("1", sent.get("CompanyId").getAsString());
        assertEquals("1", sent.get("device").getAsString());
        assertEquals("Sulphur 10 kg", sent.get("order_details").getAsString());
        // Waiting for the form to be replaced keeps the inbox dialog from being confused with the
        // post's own dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != form);

        activity.findViewById(R.id.inbox).performClick(); // no phone permission is needed
        // The newest dialog may briefly be another one, so the test waits for both a WebView in it
        // and loaded HTML.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.webview) != null
                && shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        // The inbox is expected to list an earlier enquiry alongside the one just sent.
        assertTrue(html.contains("सेंद्रिय खत - १० पोती"));
        assertTrue(html.contains("Sulphur 10 kg"));
    }
}
