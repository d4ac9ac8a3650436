/* Stand-in for the Play services measurement SDK's listener proxy (shrunk a1_2; not served): the
   form in which an app's event listener is handed to the measurement service. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class a1_2 {
    private final i9.b_2 listener;

    public a1_2(i9.b_2 listener) {
        this.listener = listener;
    }

    /** Hands an event the service reports on to the app's listener. */
    public void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        listener.onEvent(origin, name, params, timestampInMillis);
    }
}
