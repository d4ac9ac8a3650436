/*
 * Stand-in for Google Play services' advertising id client
 * (com.google.android.gms.ads.identifier.AdvertisingIdClient), under the name the app calls it by.
 * The id comes from the Play services host, which is not on this machine, so getInfo fails the
 * way the real client does when Play services is missing (an IOException).
 */
package identifier;

import android.content.Context;

import java.io.IOException;

public final class AdIdClient {

    private AdIdClient() {
    }

    /** The advertising id and the limit-tracking choice of the device's user. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }

    /** Asks Play services for the advertising id; without Play services it fails. */
    public static Info getInfo(Context context) throws IOException {
        throw new IOException("Google Play services is not available");
    }
}
