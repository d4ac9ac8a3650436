/* Stand-in for the Google Mobile Ads SDK's full-screen callback
 * (com.google.android.gms.ads.FullScreenContentCallback): told when a full-screen ad shows, is
 * clicked, is dismissed or fails to show. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
