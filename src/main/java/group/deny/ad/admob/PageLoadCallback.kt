/*
 * When the user earns a reward, marks the ad completed for the page. For a non-empty page it then
 * runs the callback if one was given, or else asks the delegate to claim the reward using that
 * page's configured type and amount. For an empty page only onAdCompleted runs.
 */
package group.deny.ad.admob

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class PageLoadCallback(
    val fragment: AdDelegateFragment,
    val page: String,
    val callback: (() -> Unit)?
) :
    OnUserEarnedRewardListener {

    override fun onUserEarnedReward(item: RewardItem) {
        fragment.onAdCompleted(page)
        if (page.isNotEmpty()) {
            if (callback == null) {
                // With no config for the page, both values fall back to 0, so the call becomes
                // getRewardByAd(0, 0).
                fragment.adsDelegate.getRewardByAd(
                    fragment.adConfigViewModel.getAdConfig(page)?.rewardType
                        ?: 0,
                    fragment.adConfigViewModel.getAdConfig(page)?.rewardAmount
                        ?: 0
                )
            } else {
                callback.invoke()
            }
        }
    }

}
