/*
 * Stand-in for a Google Mobile Ads SDK object that owns an ad's listener holder (ads are a host
 * that can't run here). Only what the app's code uses.
 */
package ads;

public class OuterHolder {
    /** The holder of the ad's load listener. */
    public final CallbackHolder holder = new CallbackHolder();
}
