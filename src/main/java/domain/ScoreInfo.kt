package domain

/**
 * 书籍评分统计。
 */
data class ScoreInfo(
    val totalScore: Int = 0,
    val scoreCount: Int = 0,
    val averageScore: Float = 0f,
)
