/*
 * Stand-in for a Google Mobile Ads SDK holder of an ad's load listener (ads are a host that can't
 * run here): the listener callers tell of a failed load. Only what the app's code uses.
 */
package ads;

import android.os.RemoteException;

public class CallbackHolder {
    /** Told that an ad failed to load, with the SDK's error code. */
    public interface Listener {
        void onAdFailedToLoad(int errorCode) throws RemoteException;
    }

    /** The listener of the ad; null when none is set. */
    public Listener listener;
}
