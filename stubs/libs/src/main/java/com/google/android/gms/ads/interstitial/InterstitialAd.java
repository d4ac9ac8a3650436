/* Stand-in for the Google Mobile Ads SDK's interstitial ad
 * (com.google.android.gms.ads.interstitial.InterstitialAd): the ad host is outside code, so a load
 * always reports no fill and no interstitial is made. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdLoadCallback.reportNoFill(callback);
    }

    public abstract void show(Activity activity);
}
