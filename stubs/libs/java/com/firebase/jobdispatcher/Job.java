// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.Job and its Builder: the
// service to run, its tag, whether it recurs, and its trigger.
package com.firebase.jobdispatcher;

public final class Job implements JobParameters {

    private final String service;
    private final String tag;
    private final boolean recurring;
    private final JobTrigger trigger;

    private Job(Builder builder) {
        service = builder.service.getName();
        tag = builder.tag;
        recurring = builder.recurring;
        trigger = builder.trigger;
    }

    @Override
    public String getService() {
        return service;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public JobTrigger getTrigger() {
        return trigger;
    }

    public static final class Builder {

        private Class<? extends JobService> service;
        private String tag;
        private boolean recurring;
        private JobTrigger trigger = Trigger.executionWindow(0, 0);

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        /**
         * Nothing is validated here, so a missing service throws NullPointerException at getName,
         * while the library's build() rejects a missing service or tag through its validator.
         */
        public Job build() {
            return new Job(this);
        }
    }
}
