/* Stand-in for the Google Mobile Ads SDK's utilities (ads are a host that can't run here). */
package adsutil;

public class AdUtilities {
}
