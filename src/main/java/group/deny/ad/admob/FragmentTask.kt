/*
 * Passes full-screen ad callbacks to the fragment that showed the ad, choosing the fragment type
 * by kind. Kinds 0 and 1 treat the fragment as an AdDelegateFragment and report close and click
 * events. Kind 2, set by the second constructor, treats it as an AdsDelegateFragment and reports
 * completion, reward and dismissal to its host. The casts only hold when kind matches the fragment
 * passed in.
 */
package group.deny.ad.admob

import analytics.AdAnalytics
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.ads.AdsDelegateFragment
import app.ads.AdsHost

class FragmentTask : FullScreenContentCallback {
    val fragment: Fragment
    val page: String
    val kind: Int

    constructor(fragment: AdDelegateFragment, page: String, kind: Int) {
        this.kind = kind
        this.fragment = fragment
        this.page = page
    }

    /**
     * Always kind 2, so every callback takes the AdsDelegateFragment branch.
     */
    constructor(page: String, fragment: AdsDelegateFragment) {
        this.kind = 2
        this.page = page
        this.fragment = fragment
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0, 1 -> (fragment as AdDelegateFragment).onAdClosed(page)
            else -> {
                val fragment = fragment as AdsDelegateFragment
                fragment.onAdCompleted(page)
                // The host gets onReward only if a reward was earned. Otherwise the flag records
                // the dismissal without one. onAdDismissed follows in both cases.
                if (fragment.rewardEarned) {
                    (fragment.host as AdsHost?)?.onReward(fragment.reward)
                } else {
                    fragment.dismissedWithoutReward = true
                }
                (fragment.host as AdsHost?)?.onAdDismissed(page)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            // Only kind 2 logs a show.
            2 -> AdAnalytics.logAdShow(page)
            else -> {
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (kind) {
            // For kinds 0 and 1, a failed show ends the same way as a dismissal.
            0, 1 -> (fragment as AdDelegateFragment).onAdClosed(page)
            else -> {
            }
        }
    }

    override fun onAdClicked() {
        when (kind) {
            0, 1 -> {
                val fragment = this.fragment as AdDelegateFragment
                // Every registered listener is told, in the order of the collection.
                for (listener in fragment.listeners) {
                    listener.onAdClicked(page)
                }
            }
            else -> {
            }
        }
    }
}
