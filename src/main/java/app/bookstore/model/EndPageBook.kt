package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * 阅读结束页推荐的书籍，附带可试读的章节。
 *
 * title, desc, readNum and contents are the names the end page uses for name, intro, viewCount and
 * chapters; pageCount is the number of chapters.
 */
data class EndPageBook(
    val bid: Int = 0,
    val categoryId: Int = 0,
    val name: String = "",
    val cover: Image? = null,
    val typeId: Int = 0,
    val chapterCount: Int = 0,
    val author: String = "",
    val intro: String = "",
    val status: Int = 0,
    val finished: Int = 0,
    val updateTime: Long = 0L,
    val lastChapter: String = "",
    val coverColor: String = "",
    val viewCount: Int = 0,
    val favoriteCount: Int = 0,
    val ratingCount: Int = 0,
    val rank: Int = 0,
    val score: Float = 0f,
    val url: String = "",
    val sort: Int = 0,
    val tagA: String = "",
    val tagB: String = "",
    val chapters: List<EndPageChapter> = emptyList(),
    val rating: Float = 0f,
    val tags: List<String> = emptyList(),
    val subclass: String = "",  //子分类
    val recommend: String = "",  //推荐语
) {
    val title: String get() = name
    val desc: String get() = intro
    val readNum: Int get() = viewCount
    val contents: List<EndPageChapter> get() = chapters
    val pageCount: Int get() = chapters.size
    /** The chapters the end page can show of this book; 0 shows the empty page. */
    val count: Int get() = chapters.size
    val id: Int get() = bid
}
