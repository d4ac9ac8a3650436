package domain

/**
 * 看广告获得的奖励。
 */
data class AdsReward(
    val reward: Int = 0
)
