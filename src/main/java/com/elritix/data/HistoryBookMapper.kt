/*
 * Converts a single history row into a book-plus-info pair in the same way as the list mappers,
 * with no lastChapterId filter, so a row with 0 is still returned.
 */
package com.elritix.data

import domain.BookInfo
import domain.BookWithInfo
import entity.BookHistoryEntity
import mapper.toBookItem

object HistoryBookMapper : (BookHistoryEntity) -> BookWithInfo {

    override operator fun invoke(it: BookHistoryEntity): BookWithInfo {
        val book = it.book.toBookItem()
        // BookInfo is built positionally, so field order matters. The book id comes first, then
        // lastChapterId, and finished maps to true only for 1.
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
        return BookWithInfo(book, bookInfo)
    }
}
