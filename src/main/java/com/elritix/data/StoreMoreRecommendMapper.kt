/*
 * Converts each BookModel to a BookItem with toBook and keeps the list order; an empty input gives
 * an empty list.
 */
package com.elritix.data

import app.bookstore.model.BookItem
import com.elritix.data.network.model.BookModel
import data.converter.toBook

/**
 * refers to
 * @see StoreDataRepository.getStoreMoreRecommend
 */
internal object StoreMoreRecommendMapper : (List<BookModel>) -> List<BookItem> {
    override fun invoke(list: List<BookModel>): List<BookItem> {
        return list.map {
            it.toBook()
        }
    }
}
