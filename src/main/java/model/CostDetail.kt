package model

/**
 * 订阅花费明细。isBatch is true for a batch subscription.
 */
data class CostDetail(
    val isBatch: Boolean = false
)
