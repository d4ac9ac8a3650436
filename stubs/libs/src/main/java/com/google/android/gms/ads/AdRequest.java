/* Stand-in for the Google Mobile Ads SDK's ad request (com.google.android.gms.ads.AdRequest): the ad
 * host is outside code, so a request carries nothing; every load made with it reports no fill. */
package com.google.android.gms.ads;

public class AdRequest {

    /** The SDK's error code for a request that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
