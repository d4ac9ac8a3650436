/* Stand-in for the Google Mobile Ads SDK's service registry (ads are a host that can't run here):
   the SDK-wide [utilities]. */
package adsruntime;

import adsutil.AdUtilities;

public class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final AdUtilities utilities = new AdUtilities();
}
