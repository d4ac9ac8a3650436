/* Stand-in for the Google Mobile Ads SDK's AdFormat (ads are a host that can't run here): the
   kinds of ad a request can be for. */
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN_AD
}
