/* Stand-in for the Google Mobile Ads SDK's network error listener (shrunk v4_2, the SDK's Volley
   Response.ErrorListener; ads are a host that can't run here). */
package com.google.android.gms.internal.ads;

public interface v4_2 {
    /** Told when a request failed with [error]. */
    void b(zzamp error);
}
