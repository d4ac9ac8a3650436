/* Stand-in for the Google Mobile Ads SDK's callback (shrunk xn; ads are a host that can't run
   here): told one value. */
package com.google.android.gms.internal.ads;

public interface xn {
    void zza(Object value);
}
