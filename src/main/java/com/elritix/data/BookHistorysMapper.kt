/*
 * Turns stored reading-history rows into book-plus-info pairs and drops every pair whose last
 * chapter id is 0.
 */
package com.elritix.data

import domain.BookInfo
import domain.BookWithInfo
import entity.BookHistoryEntity
import mapper.toBookItem

object BookHistorysMapper : (List<BookHistoryEntity>) -> List<BookWithInfo> {

    override operator fun invoke(entity: List<BookHistoryEntity>): List<BookWithInfo> {
        // Every row is mapped before filtering. A row with lastChapterId 57 is kept, and one with
        // 0 is removed after its objects have been built.
        return entity.map {
            val book = it.book.toBookItem()
            // BookInfo takes its id from the embedded book, not from the row. The stored int
            // finished becomes true only when it equals 1.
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
        }.filter { it.info.lastChapterId != 0 }
    }
}
