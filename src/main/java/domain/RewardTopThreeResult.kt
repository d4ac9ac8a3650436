package domain

/**
 * 打赏榜前三名以及我的打赏金额和次数。
 */
data class RewardTopThreeResult(
    val items: List<RewardTopThreeItem> = emptyList(),
    val myGold: Int = 0,
    val myQuantity: Int = 0,
)
