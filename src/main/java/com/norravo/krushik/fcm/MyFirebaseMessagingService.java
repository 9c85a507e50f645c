/*
 * Handles incoming FCM messages. Each message is logged and then triggers a recurring job for
 * MyJobService, tagged with the sender. Only a message that carries a notification payload also
 * produces a visible notification. That notification opens Main2ActivityNew when tapped and uses
 * the default channel id, creating the channel first on Oreo and later. Data-only messages are
 * logged and scheduled but show nothing.
 */
package com.norravo.krushik.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Trigger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norravo.krushik.R;
import com.norravo.krushik.home.Main2ActivityNew;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    int count=0;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        }

        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Runs before the notification step, so a scheduling failure ends the call before anything
        // is shown.
        scheduleJob(remoteMessage.getFrom());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // Only the notification body is passed on; the title always comes from the app name
            // resource.
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Schedule a job using FirebaseJobDispatcher.
     */
    private void scheduleJob(String tag) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        // mustSchedule throws when the dispatcher cannot schedule the job; the zero-to-one-second
        // window asks for it to run almost at once and then keep recurring.
        dispatcher.mustSchedule(dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag(tag)
                .setRecurring(true)
                .setTrigger(Trigger.executionWindow(0,1))
                .build());
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, Main2ActivityNew.class);
        // CLEAR_TOP reuses an existing Main2ActivityNew instance in the task, and FLAG_ONE_SHOT
        // lets the pending intent fire only once.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_camera)
                .setContentTitle((CharSequence) getString(R.string.app_name))
                .setContentText(messageBody)
                        .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.default_notification_channel_id),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed id of 1 means each new notification replaces the one shown before.
        notificationManager.notify(1, notificationBuilder.build());
    }
}
