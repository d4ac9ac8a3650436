package entity

/**
 * 会员充值商品。
 */
data class UserVipRecharge(
    val id: Int = 0,
    val name: String = "",
    val price: String = "",
    val currency: String = "",
    val displayPrice: String = "",
    val isRecommend: Boolean = false,
    val isSubscription: Boolean = false,
    val label: String = "",
    val description: String = "",
    val discount: String = "",
    val originPrice: String = "",
    val days: Int = 0,
    val bonus: Int = 0,
    val tag: String = "",
    val productId: String = "",
    val type: Int = 0,
    val level: Int = 0,
    val isFirstBuy: Boolean = false,
    val limit: Int = 0,
)
