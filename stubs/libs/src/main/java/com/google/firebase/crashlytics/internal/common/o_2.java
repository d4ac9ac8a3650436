/* Stand-in for Firebase Crashlytics' breadcrumb handler (crashlytics internal, not served): it
   holds the core (a), whose start time (d) and background worker (o.a) take log lines. */
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class o_2 {
    public final Core a;

    public o_2(Core a) {
        this.a = a;
    }

    /** The crash reporter's core: when it started and the log lines kept for a report. */
    public static class Core {
        public final long d = System.currentTimeMillis();
        public final Workers o = new Workers();
        public final List<String> log = new ArrayList<>();
    }

    public static class Workers {
        public final Worker a = new Worker();
    }

    /** Runs the core's jobs one after another off the caller's thread. */
    public static class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void a(Runnable job) {
            executor.execute(job);
        }
    }
}
