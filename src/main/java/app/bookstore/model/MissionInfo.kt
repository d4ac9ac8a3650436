package app.bookstore.model

/**
 * 阅读任务信息：倒计时（秒）、可领取奖励的章节和提示文案。
 */
data class MissionInfo(
    val countdown: Int = 0,
    val chapterIds: List<Int> = emptyList(),
    val enabled: Boolean = false,
    val text: String = ""
)
