/*
 * Holds one chapter ready to show: its book id, chapter id, unlock price, an unlock flag and its
 * ChapterDetail.
 */
package group.deny.app.reader

import com.elritix.domain.model.ChapterDetail

data class ChapterReady(
    val bookId: String,
    val chapterId: Int,
    val unlockPrice: Int,
    val actualUnlock: Boolean,
    val content: ChapterDetail,
)
