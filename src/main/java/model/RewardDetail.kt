package model

/**
 * 打赏/赠送记录。createTime in seconds; giftFrom is the sender's name.
 */
data class RewardDetail(
    val name: String = "",
    val giftFrom: String = "",
    val coin: Int = 0,
    val premium: Int = 0,
    val createTime: Long = 0L,
)
