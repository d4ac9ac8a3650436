package group.deny.app.reader

import com.elritix.domain.model.ChapterDetail

/** A loaded chapter with the load [mode] and the catalog index it was asked for at. */
data class ChapData(
    val chapter: ChapterDetail,
    val mode: Int,
    val chapterIndex: Int,
)
