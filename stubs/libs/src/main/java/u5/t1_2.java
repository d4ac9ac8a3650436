/* Stand-in for the Google Mobile Ads SDK's ad request builder data (shrunk t1_2; ads are a host
   that can't run here): [d] the network extras, keyed by adapter class name, and [j] the test
   device ids. */
package u5;

import android.os.Bundle;

import java.util.HashSet;

public class t1_2 {
    public final Bundle d = new Bundle();
    public final HashSet<String> j = new HashSet<>();
}
