/*
 * Converts a list of BookmarkEntity rows to domain Bookmarks, one per row, keeping their order.
 */
package com.elritix.data

import app.bookstore.model.Bookmark
import entity.BookmarkEntity
import local.toDomainBookmark

internal object RxBookmarksByChapterMapper : (List<BookmarkEntity>) -> List<Bookmark> {
    override fun invoke(mapper: List<BookmarkEntity>) = mapper.map { it.toDomainBookmark() }
}
