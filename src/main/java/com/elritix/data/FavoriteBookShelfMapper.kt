/*
 * Turns a stored favorite entity into BookInfo through the toBookInfo extension.
 */
package com.elritix.data

import domain.BookInfo
import entity.FavoriteEntity
import mapper.toBookInfo

object FavoriteBookShelfMapper : (FavoriteEntity) -> BookInfo {

    override operator fun invoke(it: FavoriteEntity) = it.toBookInfo()
}
