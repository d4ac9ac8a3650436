package model

/**
 * 月卡商品。
 */
data class MonthlyCard(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val coin: Int = 0,
    val premium: Int = 0,
    val price: String = "",
    val originalPrice: String = "",
    val days: Int = 0,
    val dailyCoin: Int = 0,
    val dailyPremium: Int = 0,
    val totalCoin: Int = 0,
    val currency: String = "",
    val badge: String = "",
    val image: String = "",
    val tip: String = "",
    val type: Int = 0,
    val priceText: String = "",
    val originalPriceText: String = "",
    val status: Int = 0,
    val isSubscribed: Boolean = false,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val remainingDays: Int = 0,
    val action: String = "",
    val productId: String = "",
    val channel: String = "",
)
