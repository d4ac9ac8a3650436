package entity

/**
 * 弹窗展示的奖励。
 */
data class PrizeItem(
    val type: Int = 0,
    val url: String = "",
    val num: Int = 0,
    val count: Int = 0,
)
