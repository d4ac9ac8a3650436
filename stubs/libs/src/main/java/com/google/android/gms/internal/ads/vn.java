/* Stand-in for the Google Mobile Ads SDK's settable future (shrunk vn; ads are a host that can't
   run here): completed once, with a value or a failure. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class vn extends CompletableFuture<Object> {
    /** Completes this future with [error] as its failure. */
    public boolean d(Throwable error) {
        return completeExceptionally(error);
    }
}
