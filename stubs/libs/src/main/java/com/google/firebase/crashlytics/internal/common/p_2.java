/* Stand-in for Firebase Crashlytics' log-writing job (crashlytics internal, not served): adds a
   line, stamped with the time since the core started, to the core's log. */
package com.google.firebase.crashlytics.internal.common;

public class p_2 implements Runnable {
    private final o_2.Core core;
    private final long elapsed;
    private final String message;
    private final int tag;

    public p_2(o_2.Core core, long elapsed, String message, int tag) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
        this.tag = tag;
    }

    @Override
    public void run() {
        synchronized (core.log) {
            core.log.add(elapsed + " " + message);
        }
    }
}
