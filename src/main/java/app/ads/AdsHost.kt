package app.ads

/**
 * A screen that hosts an [AdsDelegateFragment] for its rewarded ads: told the reward once a watched
 * ad is dismissed, and that the ad of a page was dismissed, rewarded or not.
 */
interface AdsHost {

    fun onReward(reward: Int)

    fun onAdDismissed(page: String)
}
