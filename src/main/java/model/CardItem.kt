package model

/**
 * 月卡权益卡片。
 */
data class CardItem(
    val id: Int = 0,
    val title: String = "",
    val expireTime: Long = 0L,
    val coin: Int = 0,
    val description: String = "",
    val image: String = "",
    val action: String = "",
    val status: Int = 0,
)
