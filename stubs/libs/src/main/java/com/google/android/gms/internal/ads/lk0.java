/* Stand-in for a Google Mobile Ads SDK signal source (shrunk lk0; ads are a host that can't run
   here): [zza_6] starts collecting its signals. */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface lk0 {
    ListenableFuture<?> zza_6();
}
