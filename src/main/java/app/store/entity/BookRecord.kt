package app.store.entity

/**
 * A stored chapter of book [bookId]: the address and hash of its text file, its place in the book
 * and its price. [lockStatus] is 0 for a chapter that can be read.
 */
data class BookRecord(
    val id: Int = 0,
    val bookId: Int = 0,
    val title: String = "",
    val fileUrl: String = "",
    val fileHash: String = "",
    val publishTime: Long = 0L,
    val chapterOrder: Int = 0,
    val wordCount: Int = 0,
    val price: Int = 0,
    val updateTime: Long = 0L,
    val lockStatus: Int = 0,
    val volumeId: Int = 0,
    val prevChapterId: Int = 0,
    val nextChapterId: Int = 0,
    val discountPrice: Int = 0,
    val discountText: String = "",
    val vipFlag: Int = 0
)
