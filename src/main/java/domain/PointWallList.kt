package domain

/**
 * 积分墙：各位置的任务。
 */
data class PointWallList(
    val positions: List<PointWallPosition> = emptyList()
)
