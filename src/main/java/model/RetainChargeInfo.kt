package model

/**
 * 挽留弹窗推荐的充值商品。
 */
data class RetainChargeInfo(
    val productId: String = "",
    val name: String = "",
    val coin: Int = 0,
    val price: String = "",
    val currency: String = "",
    val premium: Int = 0,
    val detail: String = "",
    val discount: String = "",
    val type: Int = 0,
    val badge: String = "",
    val action: String = "",
    val days: Int = 0,
    val status: Int = 0,
    val rewardCoin: Int = 0,
    val rewardPremium: Int = 0,
)
