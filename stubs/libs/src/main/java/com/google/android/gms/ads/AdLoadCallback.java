/* Stand-in for the Google Mobile Ads SDK's load callback (com.google.android.gms.ads.AdLoadCallback):
 * told when an ad loaded or failed to; with this stand-in loads always fail. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Tells [callback] that its load found no ad, on the main thread. */
    public static void reportNoFill(final AdLoadCallback<?> callback) {
        LoadAdError.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
