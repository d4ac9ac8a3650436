/*
 * Stand-in for the Google Mobile Ads SDK's client logger (shrunk xi; ads are a host that can't run
 * here): messages go to the platform log.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class xi {
    /** The SDK's log tag. */
    public static final String A = "Ads";

    private xi() {
    }

    /** Logs an error with its cause. */
    public static void B(String message, Throwable error) {
        Log.e(A, message, error);
    }
}
