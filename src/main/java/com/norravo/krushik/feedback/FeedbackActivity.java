/*
 * Sends the user's typed feedback to the server and reports the result. A tap on send posts the
 * text and the user id from preferences through Ion, with a wait dialog shown meanwhile. The
 * callback then tells apart a failed request, a reply of "1" and a reply of "0".
 */
package com.norravo.krushik.feedback;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.norravo.krushik.R;
import com.norravo.krushik.Sharedpreferances;

/**
 * Feedback and questions ("अभिप्राय/ शंका"): the typed text is posted through
 * insertAdvisopryFeedback, as the advisory screens post theirs, without a photo.
 */
public class FeedbackActivity extends AppCompatActivity {
    Sharedpreferances preferences;
    EditText feedbackBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("अभिप्राय/ शंका");
        // The user id is read from here at each send, not stored on the screen.
        preferences = new Sharedpreferances(this);
        feedbackBox = (EditText) findViewById(R.id.box);
        Button sendButton = (Button) findViewById(R.id.send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text sends nothing, as in the advisory screens.
                if (!feedbackBox.getText().toString().isEmpty()) {
                    // A new dialog is made on each tap and held final so the callback can close
                    // it.
                    final ProgressDialog pDialog = new ProgressDialog(FeedbackActivity.this);
                    pDialog.setMessage("कृपया प्रतीक्षा करा...");
                    pDialog.show();
                    // adv_id, IsAnimal and both file fields are fixed, so posts from this screen
                    // differ only in msg and imei.
                    Ion.with(FeedbackActivity.this)
                            .load(getResources().getString(R.string.url1) + "/insertAdvisopryFeedback")
                            .setBodyParameter("msg", feedbackBox.getText().toString())
                            .setBodyParameter("imei", preferences.getUserForTra())
                            .setBodyParameter("adv_id", "0")
                            .setBodyParameter("IsAnimal", "0")
                            .setBodyParameter("FileName", "No_Photo.jpg")
                            .setBodyParameter("FILE_PATH", "No_Photo.jpg")
                            .asString()
                            .setCallback(new FutureCallback<String>() {
                                @Override
                                public void onCompleted(Exception e, String result) {
                                    // The dialog is dismissed before the reply is checked, so it
                                    // closes on every outcome.
                                    pDialog.dismiss();
                                    // A non-null exception means no reply arrived, so result is
                                    // not read.
                                    if (e != null) {
                                        Toast.makeText(FeedbackActivity.this, "Device might not be connected to Internet", Toast.LENGTH_LONG).show();
                                    } else if (result.equals("1")) {
                                        feedbackBox.setText("");
                                        new AlertDialog.Builder(FeedbackActivity.this)
                                                .setMessage("आपला प्रश्न सादर झाला आहे...")
                                                .setPositiveButton("ठिक", null)
                                                .show();
                                    } else if (result.equals("0")) {
                                        // On "0" the text stays in the box. Any reply other than
                                        // "1" or "0" shows no message at all.
                                        Toast.makeText(FeedbackActivity.this, "तुम्ही या पूर्वी हा अभिप्राय दिला आहे.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            }
        });
    }
}
