// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.JobService: the Service a job
// runs in. Each start by the driver runs onStartJob; a job that has more work to do (onStartJob
// returned true) is told onStopJob if the service is destroyed before it ends.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public abstract class JobService extends Service {

    private final List<JobParameters> running = new ArrayList<JobParameters>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String tag = intent == null ? null : intent.getStringExtra(GooglePlayDriver.EXTRA_TAG);
        final String service = getClass().getName();
        JobParameters job = new JobParameters() {
            @Override
            public String getService() {
                return service;
            }

            @Override
            public String getTag() {
                return tag;
            }
        };
        if (onStartJob(job)) {
            running.add(job);
        } else if (running.isEmpty()) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        for (JobParameters job : running) {
            onStopJob(job);
        }
        running.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
