/*
 * Runs for each scheduled job: it only logs, and returning false from both methods ends the work
 * immediately without a retry.
 */
package com.norravo.krushik.fcm;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d("Ravi","Ravi");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
