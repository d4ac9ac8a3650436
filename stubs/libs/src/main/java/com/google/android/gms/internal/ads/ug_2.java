/* Stand-in for the Google Mobile Ads SDK's engine reference (shrunk ug_2; ads are a host that
   can't run here): [p] releases it once a call is over. */
package com.google.android.gms.internal.ads;

public class ug_2 {
    private boolean released;

    public synchronized void p() {
        released = true;
    }

    public synchronized boolean isReleased() {
        return released;
    }
}
