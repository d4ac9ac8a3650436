/* Stand-in for the Google Mobile Ads SDK's network error (zzamp, the SDK's Volley error; ads are a
   host that can't run here). */
package com.google.android.gms.internal.ads;

public class zzamp extends Exception {
    public zzamp(String message) {
        super(message);
    }

    public zzamp(Throwable cause) {
        super(cause);
    }
}
