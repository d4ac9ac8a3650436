package domain

/**
 * 我的评分和书籍评分统计。
 */
data class ScoreResult(
    val scored: Boolean = false,
    val score: Float = 0f,
    val time: Long = 0L,
    val info: ScoreInfo = ScoreInfo(),
)
