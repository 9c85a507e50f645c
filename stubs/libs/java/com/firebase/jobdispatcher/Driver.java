// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.Driver: what hands a Job to
// whatever runs it.
package com.firebase.jobdispatcher;

public interface Driver {

    /** Returns FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS when the job was taken. */
    int schedule(Job job);
}
