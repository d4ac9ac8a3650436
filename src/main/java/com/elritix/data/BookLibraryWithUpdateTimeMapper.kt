/*
 * Builds book-plus-info pairs from stored history rows, one per row and in input order. Nothing
 * here sorts or filters by update time.
 */
package com.elritix.data

import domain.BookInfo
import domain.BookWithInfo
import entity.BookHistoryEntity
import mapper.toBookItem

object BookLibraryWithUpdateTimeMapper : (List<BookHistoryEntity>) -> List<BookWithInfo> {

    override operator fun invoke(entity: List<BookHistoryEntity>): List<BookWithInfo> {
        return entity.map {
            val book = it.book.toBookItem()
            // lastReadTime and readProgress pass through unchanged, while the finished flag is
            // derived: finished = 1 yields true and anything else yields false.
            val bookInfo =
                BookInfo(
                    it.book.id,
                    it.lastChapterId,
                    it.name,
                    it.author,
                    it.cover,
                    it.intro,
                    it.category,
                    it.wordCount,
                    it.chapterCount,
                    it.finished == 1,
                    it.lastReadTime,
                    it.readProgress
                )
            BookWithInfo(book, bookInfo)
        }
    }
}
