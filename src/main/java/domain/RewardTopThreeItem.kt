package domain

/**
 * 打赏榜前三名中的一位。
 */
data class RewardTopThreeItem(
    val userId: Int = 0,
    val coin: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
)
