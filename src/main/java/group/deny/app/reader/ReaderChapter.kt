package group.deny.app.reader

import com.elritix.domain.model.ChapterDetail

/**
 * The chapter the reader shows: its [id] and [title], the reading [position] (character offset)
 * and [index] in the catalog, and the loaded [chapter], null until it arrived.
 */
data class ReaderChapter(
    val id: Int,
    val title: String,
    val position: Long,
    val index: Int,
    val chapter: ChapterDetail?,
) {
    val chapterCode: Int
        get() = chapter?.chapterCode ?: 0

    val vip: Int
        get() = chapter?.vip ?: 0

    val nextChapter: ChapterDetail?
        get() = chapter?.nextChapter

    val prevChapter: ChapterDetail?
        get() = chapter?.prevChapter
}
