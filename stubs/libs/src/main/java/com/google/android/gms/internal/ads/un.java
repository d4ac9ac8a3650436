/*
 * Stand-in for the Google Mobile Ads SDK's background executor (ads are a host that can't run
 * here): a single background thread.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class un {
    public static final Executor a = Executors.newSingleThreadExecutor();

    private un() {
    }
}
