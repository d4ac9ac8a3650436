package com.elritix.data

import app.bookstore.model.Bookmark
import entity.BookmarkEntity
import local.toDomainBookmark

/**
 * Converts one stored bookmark entity into the domain bookmark model.
 */
internal object RxBookmarkMapper : (BookmarkEntity) -> Bookmark {
    override fun invoke(mapper: BookmarkEntity) = mapper.toDomainBookmark()

}
