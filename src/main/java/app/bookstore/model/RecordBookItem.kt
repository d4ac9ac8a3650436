package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * 订阅记录：整本或按章订阅的书籍、花费的书币和赠币。time in seconds.
 */
data class RecordBookItem(
    val bookId: Int = 0,
    val title: String = "",
    val cover: Image? = null,
    val isBook: Boolean = false,  //是否整本订阅
    val chapterCount: Int = 0,
    val coin: Int = 0,
    val premium: Int = 0,
    val time: Long = 0L,
    val isVip: Boolean = false,
) {
    /** A whole-book record has no chapter list to open (its detail button is hidden). */
    val disabled: Boolean
        get() = isBook
}
