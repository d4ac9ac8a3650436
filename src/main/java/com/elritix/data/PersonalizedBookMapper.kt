/*
 * Maps a PersonalizedBookModel to a PersonalizedBookList item by item, keeping each index and
 * lastBookId.
 */
package com.elritix.data

import app.bookstore.model.PersonalizedBookList
import app.bookstore.model.PersonalizedItem
import com.elritix.data.network.model.PersonalizedBookModel
import data.converter.toStoreRecommend

/**
 * refers to
 * @see StoreDataRepository.personalizedBookList
 */
internal object PersonalizedBookMapper : (PersonalizedBookModel) -> PersonalizedBookList {
    override fun invoke(it: PersonalizedBookModel): PersonalizedBookList {
        // Items without data get a null section instead of failing the conversion.
        return PersonalizedBookList(
            it.items.map { item ->
                PersonalizedItem(item.index, item.lastBookId, item.data?.toStoreRecommend())
            }
        )
    }
}
