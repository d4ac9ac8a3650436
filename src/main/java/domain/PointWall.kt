package domain

/**
 * 积分墙中的一项任务。
 */
data class PointWall(
    val id: Int = 0,
    val title: String = "",
    val icon: String = "",
    val url: String = "",
    val type: Int = 0,
)
