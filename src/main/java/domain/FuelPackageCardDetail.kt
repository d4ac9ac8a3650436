package domain

/**
 * 加油包卡片：金额、价格、有效天数和状态。
 */
data class FuelPackageCardDetail(
    val id: Int = 0,
    val title: String = "",
    val amount: Int = 0,
    val price: String = "",
    val days: Int = 0,
    val status: Int = 0,
)
