package model

/**
 * 看广告奖励结果。needSync is true when the balance must be refreshed.
 */
data class RewardResult(
    val amount: Int = 0,
    val bonusAmount: Int = 0,
    val needSync: Boolean = false,
)
