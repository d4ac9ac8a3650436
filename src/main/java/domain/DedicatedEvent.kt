package domain

/**
 * 专属券活动：剩余数量和状态。
 */
data class DedicatedEvent(
    val id: Int = 0,
    val remaining: Int = 0,
    val status: Int = 0,
)
