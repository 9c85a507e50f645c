/*
 * Drives Advisory41Activity's question forms end to end against the server that the rule runs, and
 * checks what lands in that server's "feedback" store. The camera test acts as the camera itself:
 * it catches the capture intent, writes the picture to the intent's output file and returns that
 * file as the result. It then checks that the request carries the file's name and its Base64
 * bytes. The crop test asks a question, sends it again to see it refused, and then finds it listed
 * in MainFolderActivity1's inbox. Both tests rely on setUp storing user 77, the imei the store is
 * filtered by.
 */
package com.norravo.krushik.advise;

import static com.norravo.krushik.advise.AdviseUi.tapItem;
import static com.norravo.krushik.advise.AdviseUi.tapRow;
import static com.norravo.krushik.advise.AdviseUi.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;
import com.norravo.krushik.StandInServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

/** A question on an advisory, with a photo from the camera or none, kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class AdvisoryFeedbackTest {

    /** A 1x1 PNG: the picture the camera hands back. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * A fresh server per test, so each test starts with an empty feedback store and questions()
     * sees only its own requests.
     */
    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Sharedpreferances prefs;

    @Before
    public void setUp() throws Exception {
        prefs = new Sharedpreferances(RuntimeEnvironment.getApplication());
        // User 77 becomes the imei on every question sent, which questions() filters on.
        prefs.setUserForTra("77");
    }

    /**
     * The fragment id has to be in preferences before the activity is built, because each test
     * picks the page it opens on this way.
     */
    private Advisory41Activity open(String fragmentId) {
        prefs.setFragmentId(fragmentId);
        return Robolectric.buildActivity(Advisory41Activity.class).setup().get();
    }

    /**
     * Reads back the server's record of this user's questions; a list that is empty means nothing
     * reached the server yet.
     */
    private List<JsonObject> questions() {
        return server.store().where("feedback", "imei", "77");
    }

    @Test
    public void cattleQuestionWithCameraPhotoReachesServer() throws Exception {
        // The photo flow runs with storage permission granted, since the camera's file is written
        // outside the app's own folders.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Advisory41Activity advice = open("Three");
        advice.findViewById(R.id.fab_pashu).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.send).performClick(); // nothing typed: nothing is sent, no wait shown
        // If the empty send had opened a wait dialog, the latest dialog would no longer be the
        // form.
        assertSame(form, ShadowDialog.getLatestDialog());

        form.findViewById(R.id.buttonPhoto).performClick();
        // Row 0 of the chooser list is the camera; the tap only starts an activity for a result,
        // which the next lines complete by hand.
        tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 0); // camera
        Intent camera = shadowOf(advice).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The activity names the output file in EXTRA_OUTPUT; the test writes the picture there,
        // as a real camera would, before returning RESULT_OK.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals("KrushikApp", shot.getParentFile().getName());
        Files.write(shot.toPath(), PHOTO);
        shadowOf(advice).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // The chosen photo is remembered as an absolute path in preferences until the question is
        // sent and the reply dialog is closed.
        assertEquals(shot.getAbsolutePath(), prefs.getPhotoUri());

        ((EditText) form.findViewById(R.id.box)).setText("गायीला ताप आहे");
        form.findViewById(R.id.send).performClick();
        // Waits for both the stored request and the reply AlertDialog, since the server records
        // the question before the screen shows its answer.
        waitFor(() -> !questions().isEmpty() && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        JsonObject sent = questions().get(0);
        assertEquals("गायीला ताप आहे", sent.get("msg").getAsString());
        // The cattle button's form sends advisory id 8 with IsAnimal set to 1, unlike the crop
        // form's 0.
        assertEquals("8", sent.get("adv_id").getAsString());
        assertEquals("1", sent.get("IsAnimal").getAsString());
        assertEquals(shot.getName(), sent.get("FileName").getAsString());
        // The MIME decoder is used because the app's Base64 may hold line breaks, which the plain
        // decoder rejects.
        assertArrayEquals(Files.readAllBytes(shot.toPath()), Base64.getMimeDecoder().decode(sent.get("FILE_PATH").getAsString()));

        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // ठिक
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the reply resets the stored photo to "No_Photo.jpg", so a later question carries
        // no stale picture.
        assertEquals("No_Photo.jpg", prefs.getPhotoUri());
    }

    @Test
    public void cropQuestionShowsAmongMyQuestionsAndIsNotTakenTwice() throws Exception {
        prefs.setCropId("1"); // सोयाबीन, as the crop grid stores it
        Advisory41Activity advice = open("One");
        RecyclerView list = advice.findViewById(R.id.rv_contactlist);
        waitFor(() -> list.getChildCount() > 0);
        // Tapping a row opens the advisory's dialog, which is closed before the question button is
        // used.
        tapRow(list, 0); // read an advisory first
        ShadowDialog.getLatestDialog().dismiss();

        advice.findViewById(R.id.fab).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.box)).setText("पाने पिवळी पडत आहेत");
        form.findViewById(R.id.send).performClick();
        waitFor(() -> !questions().isEmpty() && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        JsonObject sent = questions().get(0);
        // The crop form sends the stored crop id as adv_id and IsAnimal 0; with no photo taken,
        // FILE_PATH holds the "No_Photo.jpg" default rather than image bytes.
        assertEquals("1", sent.get("adv_id").getAsString());
        assertEquals("0", sent.get("IsAnimal").getAsString());
        assertEquals("No_Photo.jpg", sent.get("FILE_PATH").getAsString());

        form.findViewById(R.id.send).performClick(); // the same question again
        // A repeat of the same text is refused with a toast, and the store still holds one record.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("तुम्ही या पूर्वी हा अभिप्राय दिला आहे.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, questions().size());

        MainFolderActivity1 folders = Robolectric.buildActivity(MainFolderActivity1.class).setup().get();
        folders.findViewById(R.id.inbox).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.list) != null);
        ListView mine = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // The inbox row joins the crop's name and the question text with a newline.
        TextView title = mine.getAdapter().getView(0, null, mine).findViewById(R.id.title);
        assertEquals("सोयाबीन\nपाने पिवळी पडत आहेत", title.getText().toString());
    }
}
