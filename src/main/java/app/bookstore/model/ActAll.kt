package app.bookstore.model

/**
 * 活动中心的活动。status 1 进行中，0 未开始；startTime/endTime in seconds.
 */
data class ActAll(
    val id: Int = 0,
    val title: String = "",
    val image: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val type: Int = 0,
    val status: Int = 0,
    val link: String = "",
    val popup: Boolean = false,  //是否弹窗
    val description: String = "",
    val hot: Int = 0,  //1 热门
) {
    val desc: String get() = description

    /** 活动状态（同 status）：1 进行中，0 未开始，2 已结束 */
    val state: Int get() = status
}
