package com.elritix.data

import app.bookstore.model.Bookmark
import entity.BookmarkEntity
import local.toDomainBookmark

/**
 * Maps each entity in order, so an empty list yields an empty list.
 */
internal object RxBookmarksMapper : (List<BookmarkEntity>) -> List<Bookmark> {
    override fun invoke(mapper: List<BookmarkEntity>) = mapper.map { it.toDomainBookmark() }
}
