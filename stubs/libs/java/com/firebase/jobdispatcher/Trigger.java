// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.Trigger: makes JobTriggers.
package com.firebase.jobdispatcher;

public final class Trigger {

    private Trigger() {
    }

    public static JobTrigger.ExecutionWindowTrigger executionWindow(int windowStart, int windowEnd) {
        // Takes any bounds, unlike the library, which rejects a negative start or an end before
        // the start.
        return new JobTrigger.ExecutionWindowTrigger(windowStart, windowEnd);
    }
}
