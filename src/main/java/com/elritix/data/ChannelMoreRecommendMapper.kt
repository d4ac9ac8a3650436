/*
 * Maps an UpdateBookListModel to an UpdateBookList, keeping its title and converting each book
 * with toBook in the same order.
 */
package com.elritix.data

import app.bookstore.model.UpdateBookList
import com.elritix.data.network.model.UpdateBookListModel
import data.converter.toBook

/**
 * refers to
 * @see StoreDataRepository.getChannelMoreRecommend
 */
internal object ChannelMoreRecommendMapper : (UpdateBookListModel) -> UpdateBookList {
    override fun invoke(it: UpdateBookListModel): UpdateBookList {
        return UpdateBookList(
            it.title,
            it.books.map { book -> book.toBook() }
        )
    }
}
