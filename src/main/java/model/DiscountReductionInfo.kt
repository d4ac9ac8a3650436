package model

/**
 * 折扣卡节省统计：涉及章节数、节省书币和明细。
 */
data class DiscountReductionInfo(
    val chapterCount: Int = 0,
    val saveCoin: Int = 0,
    val reductionList: List<DiscountReduction> = emptyList(),
)
