/* Stand-in for AdMob's own mediation adapter (play-services-ads, not served; ads are a host that
   can't run here). Its class name keys the AdMob network extras of an ad request. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
