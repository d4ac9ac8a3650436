package group.deny.app.reader

import com.elritix.domain.model.ChapterDetail

/**
 * Where the reader is, as the page view reads it: the chapter shown ([chapterId], [title]), the
 * reading [position] in it and its neighbours ([prevChapter], [nextChapter]; null at the book's
 * ends or before the chapter arrived).
 */
data class ChapterState(
    val chapterId: Int,
    val title: String,
    val position: Long,
    val prevChapter: ChapterDetail?,
    val nextChapter: ChapterDetail?,
)
