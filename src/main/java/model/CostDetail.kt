package model

/**
 * 订阅花费明细。isBatch is true for a batch subscription.
 */
data class CostDetail(
    val isBatch: Boolean = false,
    /** The book the chapters belong to. */
    val bookId: Int = 0,
    /** The batch purchase this entry was part of (when [isBatch]). */
    val batchId: Int = 0,
    /** The chapter title, or the batch's name. */
    val title: String = "",
    val coin: Int = 0,
    val premium: Int = 0,
    /** When it was bought, in seconds. */
    val time: Long = 0L,
)
