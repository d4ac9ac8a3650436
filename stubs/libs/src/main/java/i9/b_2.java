/* Stand-in for the Play services measurement SDK's event listener (shrunk i9.b_2,
   AppMeasurementSdk.OnEventListener; not served): told of each logged analytics event. */
package i9;

import android.os.Bundle;

public interface b_2 {
    void onEvent(String origin, String name, Bundle params, long timestampInMillis);
}
