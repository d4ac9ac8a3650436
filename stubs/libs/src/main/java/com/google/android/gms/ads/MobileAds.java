/*
 * Stand-in for the Google Mobile Ads SDK's entry point (com.google.android.gms.ads.MobileAds):
 * the ad host is outside code, so starting the SDK only notes that it was started; no ad network
 * is contacted.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static volatile boolean initialized;

    private MobileAds() {
    }

    /** Starts the SDK for the app of [context]; later calls do nothing more. */
    public static void initialize(Context context) {
        initialized = true;
    }
}
