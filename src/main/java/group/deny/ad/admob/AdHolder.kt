package group.deny.ad.admob

import android.os.SystemClock
import com.google.android.gms.ads.nativead.NativeAd

/**
 * One ad requested for an AdMob unit, kept in [AdManager.pendingAds] from the request on: loading
 * until the SDK answers, then loaded or failed, and stale 50 minutes after the request.
 */
sealed class AdHolder(val adId: String) : TimedLoadState(LoadingState.LOADING, SystemClock.elapsedRealtime()) {

    /** Loaded and not yet stale, so it can be shown. */
    fun isReady(): Boolean = isLoaded()

    class Banner(adId: String) : AdHolder(adId)

    class Native(adId: String) : AdHolder(adId) {
        /** The native ad once the SDK served it. */
        var nativeAd: NativeAd? = null
    }

    class Interstitial(adId: String) : AdHolder(adId)

    class Rewarded(adId: String) : AdHolder(adId)
}
