/*
 * Stand-in for a Google Mobile Ads SDK report source (ads are a host that can't run here).
 */
package com.google.android.gms.internal.ads;

public class x10 {
}
