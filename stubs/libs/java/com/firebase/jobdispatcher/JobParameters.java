// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.JobParameters: what a running
// job is told about itself.
package com.firebase.jobdispatcher;

public interface JobParameters {

    /** The class name of the JobService that runs the job. */
    String getService();

    String getTag();
}
