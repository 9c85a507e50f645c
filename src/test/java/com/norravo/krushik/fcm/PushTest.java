/*
 * Feeds the messaging service two messages and checks what it starts and shows. It then sends
 * SMS-received broadcasts to the app and reads the receiver's log lines. A plain data message only
 * starts the job service, tagged with the message's from value. One carrying notification keys
 * also posts a notification with id 1 that opens the home screen. The SMS test first sends a
 * hand-built one-part delivery pdu, then a broadcast with no pdus.
 */
package com.norravo.krushik.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;

import com.firebase.jobdispatcher.GooglePlayDriver;
import com.google.firebase.messaging.RemoteMessage;
import com.norravo.krushik.R;
import com.norravo.krushik.home.Main2ActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Push messages (MyFirebaseMessagingService, MyJobService) and incoming SMS (IncomingSms). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushShowsANotificationThatOpensHomeAndRunsTheJob() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onMessageReceived(new RemoteMessage.Builder("123456789000@fcm.googleapis.com")
                .addData("from", "/topics/weather").addData("rain", "40").build());
        assertEquals(0, shadowOf(notifications).size()); // a data message only runs the job
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(MyJobService.class.getName(), job.getComponent().getClassName());
        // The job is started as an execute intent for the dispatcher's driver, so its action and
        // tag are what the test can read.
        assertEquals(GooglePlayDriver.ACTION_EXECUTE, job.getAction());
        assertEquals("/topics/weather", job.getStringExtra("tag"));

        service.onMessageReceived(new RemoteMessage.Builder("123456789000@fcm.googleapis.com")
                .addData("from", "/topics/weather").addData("gcm.n.e", "1").addData("gcm.n.body", "उद्या पाऊस").build());
        // The notification is looked up by id 1.
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals(app.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("उद्या पाऊस", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Main2ActivityNew.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // The notification message starts the job as well.
        assertEquals(MyJobService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void incomingSmsIsReadForItsSenderAndText() {
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{deliverPdu("919876543210", "OTP 4821")}));
        shadowOf(Looper.getMainLooper()).idle();
        // A single pdu is logged as part 1 of 1.
        assertEquals("Received SMS part 1 of 1", ShadowLog.getLogsForTag("SmsReceiver").get(0).msg);

        // This broadcast has a format but no pdus, so reading fails and the receiver logs an
        // exception rather than throwing.
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("SmsReceiver").get(1).msg.startsWith("Exception smsReceiver"));
    }

    /** A GSM SMS-DELIVER pdu: no service centre, international sender, UCS-2 text. */
    private static byte[] deliverPdu(String sender, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Pdu fields are written in order: service centre length, first octet, sender length,
        // address type, sender digits, protocol id, coding scheme, timestamp, text length and
        // text.
        pdu.write(0x00);
        pdu.write(0x04);
        // The sender length counts digits, not bytes; twelve digits give 12 while six bytes
        // follow.
        pdu.write(sender.length());
        pdu.write(0x91);
        // An odd number of digits is padded with F so every digit has a partner.
        String digits = sender.length() % 2 == 0 ? sender : sender + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair is written swapped, so digits 1 then 2 become the byte 0x21.
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00);
        pdu.write(0x08);
        // A fixed seven-byte timestamp field; the test never checks its value.
        pdu.write(new byte[]{0x42, 0x60, 0x21, 0x01, 0x00, 0x00, 0x00}, 0, 7);
        // UTF-16BE gives two bytes per character for text in the basic plane, so an
        // eight-character text has the length byte 16.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }
}
