package entity

/**
 * 书城顶部的频道标签。
 */
data class TopTag(
    val id: Int = 0,
    val name: String = "",
)
