package app.ads

import android.app.Activity
import android.os.SystemClock
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.concurrent.TimeUnit

/**
 * One loaded ad that [AdsCacheManager] keeps for a page until the page shows it; stale 50 minutes
 * after it loaded, as AdMob ads expire.
 */
sealed class AdEntry(val loadTime: Long = SystemClock.elapsedRealtime()) {

    /** The ad object itself, as hosts receive it through onParamsLoaded. */
    abstract val ad: Any

    fun isExpired(): Boolean =
        SystemClock.elapsedRealtime() - loadTime > TimeUnit.MINUTES.toMillis(50)
}

/**
 * A rewarded ad whose reward comes with it: shown with server-side verification options, the host
 * is told the reward when it is dismissed.
 */
class CatalogViewModel(val nativeAd: VerifiedRewardedAd) : AdEntry() {
    override val ad: Any
        get() = nativeAd.ad
}

/** A rewarded ad whose reward the app asks the server for once the ad was shown. */
class ChapterEndClickListener(val rewardedAd: ShownRewardedAd) : AdEntry() {
    override val ad: Any
        get() = rewardedAd.ad
}

/** An interstitial the host shows itself; closing its page counts one show. */
class MenuAreaClickListener(val interstitialAd: InterstitialAd) : AdEntry() {
    override val ad: Any
        get() = interstitialAd
}

/** Where a [VerifiedRewardedAd] sends its full-screen events ([a]). */
class FullScreenCallbackSlot {
    @JvmField
    var a: FullScreenContentCallback? = null
}

/**
 * A rewarded ad shown with server-side verification: [b] sets the options, [c] holds the
 * full-screen callback and [c] (activity) shows the ad, running the given action once the reward
 * was earned.
 */
class VerifiedRewardedAd(val ad: RewardedAd) {

    val c = FullScreenCallbackSlot()

    fun b(holder: PopupHolder) {
        ad.setServerSideVerificationOptions(holder.toVerificationOptions())
    }

    fun c(activity: Activity, onEarned: Runnable) {
        ad.setFullScreenContentCallback(c.a)
        ad.show(activity) { onEarned.run() }
    }
}

/** A rewarded ad shown as is ([b]); its reward is fetched from the server afterwards. */
class ShownRewardedAd(val ad: RewardedAd) {

    fun b(activity: Activity) {
        ad.show(activity) { }
    }
}
