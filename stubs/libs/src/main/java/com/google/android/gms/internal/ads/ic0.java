/*
 * Stand-in for a Google Mobile Ads SDK request holder (ads are a host that can't run here): the
 * fields callers read.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzl;

public class ic0 {
    /** Whether the request is a query-info request. */
    public boolean q;
    /** The ad request. */
    public zzl d = new zzl();
}
