package com.elritix.domain.model

/**
 * 章节详情：正文、是否付费以及前后章节。prevChapter and nextChapter are other names for prev
 * and next. price is replaced after loading when the outer response carries one.
 */
data class ChapterDetail(
    val id: Int = 0,
    val bookId: Int = 0,
    val name: String = "",  //章节标题
    val content: String = "",  //正文
    val vip: Int = 0,  //1 付费章节
    val chapterCode: Int = 0,
    val prev: ChapterDetail? = null,  //上一章
    val next: ChapterDetail? = null,  //下一章
    val read: Int = 0,
    val status: String = "",
    val isOnline: Int = 0,
    val nextPage: Int = 0,
    val book: Int = 0,
    val serial: Int = 0,
    var price: Int = 0,
) {
    val prevChapter: ChapterDetail? get() = prev
    val nextChapter: ChapterDetail? get() = next
}
