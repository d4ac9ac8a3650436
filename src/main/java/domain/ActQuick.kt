package domain

/**
 * 快捷活动入口。startTime/endTime in seconds.
 */
data class ActQuick(
    val id: Int = 0,
    val title: String = "",
    val image: String = "",
    val action: String = "",
    val type: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
)
