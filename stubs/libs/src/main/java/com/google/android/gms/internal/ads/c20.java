/*
 * Stand-in for the Google Mobile Ads SDK's event reporter (ads are a host that can't run here):
 * reports go nowhere.
 */
package com.google.android.gms.internal.ads;

import android.util.Pair;

public class c20 {
    public void a(x10 source, String event, Pair<?, ?>[] params) {
    }
}
