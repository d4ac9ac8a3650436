/*
 * Holds one book of a ranking list with a default for every field, so missing ones come out as
 * zero, empty text or a null cover.
 */
package model

import com.elritix.domain.model.Image

/**
 * 排行榜中的书籍。desc and image are other names for intro and cover.
 */
data class RankBook(
    val id: Int = 0,
    val sectionId: Int = 0,
    val name: String = "",
    val wordCount: Int = 0,
    val status: Int = 0,
    val author: String = "",
    val intro: String = "",
    val cover: Image? = null,
    val category: String = "",
    val subcategory: String = "",
    val tag: String = "",
    val lastChapter: String = "",
    val score: Float = 0f,
    val label: String = "",
    val rank: Int = 0,
    val rankText: String = "",
    val readCount: Int = 0,
    val readText: String = "",
    val chapterCount: Int = 0,
    val updateTime: Long = 0L,
) {
    /**
     * Reads intro directly, so the two never differ.
     */
    val desc: String get() = intro
    /**
     * Null whenever cover is null.
     */
    val image: Image? get() = cover
}
