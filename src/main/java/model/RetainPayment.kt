package model

/**
 * 挽留弹窗：推荐的充值商品和文案。
 */
data class RetainPayment(
    val chargeInfo: RetainChargeInfo? = null,
    val title: String = "",
    val visible: Boolean = false,
    val subtitle: String = "",
)
