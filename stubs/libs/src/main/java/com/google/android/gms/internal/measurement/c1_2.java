/* Stand-in for the Play services measurement SDK's client (shrunk c1_2; not served): [e] the
   registered event listeners with their proxies, [i] the connected measurement service (none
   here, so it stays null), and [f] which runs a task on the client's own worker thread. */
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c1_2 {
    /** The measurement service's calls that the client makes. */
    public interface Service {
        void registerOnMeasurementEventListener(a1_2 listener) throws RemoteException;
    }

    public final List<Pair<i9.b_2, a1_2>> e = new ArrayList<>();
    public Service i;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Runs [task] on the worker thread, after the tasks queued before it. */
    public final void f(Runnable task) {
        worker.execute(task);
    }
}
