package adconfig

/**
 * One ad placement as the AdMob manager loads it: the page it shows on, its AdMob unit and type
 * (2 rewarded), the seconds between two shows and the last show (wall-clock millis), its weight
 * (0 turns it off), and the reward its rewarded ad asks for.
 */
data class AdConfig(
    val pageName: String = "",
    val adUnitId: String = "",
    val adType: Int = 0,
    val intervalSeconds: Int = 0,
    val lastShowTime: Long = 0L,
    val weight: Int = 1,
    val showNum: Int = 0,
    val rewardType: Int = 0,
    val rewardAmount: Int = 0
)
