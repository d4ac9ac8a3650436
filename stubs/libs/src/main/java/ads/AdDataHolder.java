/*
 * Stand-in for a Google Mobile Ads SDK holder of a native ad's data listener (ads are a host that
 * can't run here). Only what the app's code uses.
 */
package ads;

import android.os.RemoteException;

import java.util.List;

public class AdDataHolder {
    /** Told the loaded ad data (the SDK's shrunk M2); an empty list when nothing loaded. */
    public interface Listener {
        void M2(List<Object> data) throws RemoteException;
    }

    /** The data listener; null when none is set. */
    public Listener listener;
}
