/*
 * Maps stored history rows to book-plus-info pairs with no filtering, so the output has one entry
 * per input row, in the same order.
 */
package com.elritix.data

import domain.BookInfo
import domain.BookWithInfo
import entity.BookHistoryEntity
import mapper.toBookItem

object BookLibraryMapper : (List<BookHistoryEntity>) -> List<BookWithInfo> {

    override operator fun invoke(entity: List<BookHistoryEntity>): List<BookWithInfo> {
        return entity.map {
            val book = it.book.toBookItem()
            // Arguments are positional: the book id comes first, then lastChapterId. An entity
            // with finished = 0 or 2 reads as unfinished, and only 1 gives true.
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
