/* Stand-in for the Play services measurement SDK's queued listener registration (shrunk k1_2; not
   served): registers the listener with the client's service once one is connected. */
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public class k1_2 implements Runnable {
    private final c1_2 client;
    private final a1_2 listener;

    public k1_2(c1_2 client, a1_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        c1_2.Service service = client.i;
        if (service == null) {
            return;
        }
        try {
            service.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            // The service went away; the listener stays in the client's list.
        }
    }
}
