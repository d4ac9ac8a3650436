package entity

/**
 * 书单的点赞、收藏状态。
 */
data class ExtendInfo(
    val liked: Boolean = false,
    val collected: Boolean = false
)
