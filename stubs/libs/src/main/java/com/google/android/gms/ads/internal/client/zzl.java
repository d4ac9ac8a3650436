/*
 * Stand-in for the Google Mobile Ads SDK's ad request parcel (ads are a host that can't run here):
 * the fields callers read.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

public class zzl {
    /** The request's extras; "query_info_type" names the kind of query. */
    public Bundle c;
    /** The ad info of the request, if any. */
    public Object s;
    /** The ad string of the request, if any. */
    public String x;
}
