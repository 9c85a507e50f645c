// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.GooglePlayDriver. The real one
// hands jobs to Google Play services; this one runs them on the device itself: it starts the job's
// JobService (action ACTION_EXECUTE, with the job's tag) when the trigger's window opens, through
// the AlarmManager when that is later than now, and again every windowEnd seconds for a recurring
// job.
package com.firebase.jobdispatcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public final class GooglePlayDriver implements Driver {

    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String EXTRA_TAG = "tag";

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public int schedule(Job job) {
        Intent intent = new Intent(ACTION_EXECUTE)
                .setComponent(new ComponentName(context, job.getService()))
                .putExtra(EXTRA_TAG, job.getTag());
        int windowStart = 0;
        int windowEnd = 0;
        if (job.getTrigger() instanceof JobTrigger.ExecutionWindowTrigger) {
            windowStart = ((JobTrigger.ExecutionWindowTrigger) job.getTrigger()).getWindowStart();
            windowEnd = ((JobTrigger.ExecutionWindowTrigger) job.getTrigger()).getWindowEnd();
        }
        if (windowStart == 0) {
            context.startService(intent);
        }
        if (windowStart > 0 || job.isRecurring()) {
            AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent run = PendingIntent.getService(context, job.getTag().hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            long first = SystemClock.elapsedRealtime()
                    + 1000L * (windowStart > 0 ? windowStart : Math.max(windowEnd, 1));
            if (job.isRecurring()) {
                alarms.setRepeating(AlarmManager.ELAPSED_REALTIME, first, 1000L * Math.max(windowEnd, 1), run);
            } else {
                alarms.set(AlarmManager.ELAPSED_REALTIME, first, run);
            }
        }
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }
}
