package domain

/**
 * 积分墙中一个位置上的任务。
 */
data class PointWallPosition(
    val items: List<PointWall> = emptyList(),
    val positionId: Int = 0
)
