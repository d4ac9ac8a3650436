package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * 书单（专题）中的书籍。subscribed is set once the book is added to the shelf from the list.
 */
data class TopicBook(
    val id: Int = 0,
    val type: Int = 0,
    val bookId: Int = 0,
    val name: String = "",
    val wordCount: Int = 0,
    val author: String = "",
    val intro: String = "",
    val status: Int = 0,  //2 完结
    val lastChapter: String = "",
    val tag: String = "",
    val lastChapterTitle: String = "",
    val updateTime: Long = 0L,
    val score: Float = 0f,  //投票数
    val clicks: Int = 0,
    val cover: Image? = null,
    val chapters: Int = 0,
    val rank: Int = 0,
    val position: Int = 0,
    var subscribed: Boolean = false,  //是否已在书架
) {
    val title: String get() = name
    val desc: String get() = intro
    val votes: Int get() = score.toInt()

    /** 是否已在书架（同 subscribed） */
    val onShelf: Boolean get() = subscribed

    /** The shelf status of the book (1 while it is on the shelf), as [subscribed]. */
    var bookshelfStatus: Int
        get() = if (subscribed) 1 else 0
        set(value) {
            subscribed = value == 1
        }
}
