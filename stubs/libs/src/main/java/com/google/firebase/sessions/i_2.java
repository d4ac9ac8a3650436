/* Stand-in for Firebase Sessions' DataCollectionStatus (firebase-sessions, not served by Maven
   Central): whether Performance and Crashlytics collect data, and the session sampling rate. */
package com.google.firebase.sessions;

public final class i_2 {
    /** Performance's collection state, e.g. "COLLECTION_ENABLED". */
    public final String a;
    /** Crashlytics' collection state. */
    public final String b;
    /** The share of sessions sampled, 0.0 to 1.0. */
    public final double c;

    public i_2(String performance, String crashlytics, double sessionSamplingRate) {
        this.a = performance;
        this.b = crashlytics;
        this.c = sessionSamplingRate;
    }
}
