/*
 * Maps each BookmarkEntity to a domain Bookmark; output matches input size and order.
 */
package com.elritix.data

import app.bookstore.model.Bookmark
import entity.BookmarkEntity
import local.toDomainBookmark

internal object RxBookmarksByUserMapper : (List<BookmarkEntity>) -> List<Bookmark> {
    override fun invoke(mapper: List<BookmarkEntity>) = mapper.map { it.toDomainBookmark() }
}
