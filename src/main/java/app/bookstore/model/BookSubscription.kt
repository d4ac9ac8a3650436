package app.bookstore.model

/**
 * 书籍订阅情况：已订阅的章节id和是否已整本订阅。ids is another name for chapterIds.
 */
data class BookSubscription(
    val chapterIds: List<Int> = emptyList(),
    val price: Int = 0,
    val title: String = "",
    val autoSubscribe: Boolean = false,
    val cover: String = "",
    val author: String = "",
    val description: String = "",
    val label: String = "",
    val allSubscribed: Boolean = false,  //是否整本已订阅
) {
    val ids: List<Int> get() = chapterIds

    /** The subscribed chapter ids as an array. */
    val chapterId: IntArray get() = chapterIds.toIntArray()
}
