/* Stand-in for the Google Mobile Ads SDK's load error (com.google.android.gms.ads.LoadAdError): the
 * ad host is outside code, so every load fails with it ({@link #noFill()}). */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load of this stand-in reports: no ad to serve. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Runs [report] on the main thread after the call that started the load, as the SDK does. */
    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
