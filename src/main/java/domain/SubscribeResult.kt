package domain

/**
 * 订阅结果：订阅成功的章节id，以及是否整本订阅。
 */
data class SubscribeResult(
    val chapterIds: IntArray = IntArray(0),
    val wholeBook: Boolean = false
)
