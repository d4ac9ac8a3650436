/*
 * Holds one exclusive bonus-coin record, with a default for every field; createTime and deadline
 * only read startTime and endTime back.
 */
package model

/**
 * 专属赠币记录：数量、剩余、发放与过期时间（秒）。status 1 可用。
 */
data class Premium(
    val id: Int = 0,
    val bookId: Int = 0,
    val chapterId: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val title: String = "",
    val status: Int = 0,
    val cover: String = "",
    val intro: String = "",
    val author: String = "",
    val label: String = "",
    val amount: Int = 0,
    val remaining: Int = 0,
    val desc: String = "",
    val btnText: String = "",
    val link: String = "",
) {
    /**
     * Same unit as startTime; nothing is converted.
     */
    val createTime: Long get() = startTime
    val deadline: Long get() = endTime
}
