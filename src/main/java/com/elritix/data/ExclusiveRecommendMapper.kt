/*
 * Converts each StoreRecommendModel into a RecommendSection and keeps the list order.
 */
package com.elritix.data

import app.bookstore.model.RecommendSection
import com.elritix.data.network.model.StoreRecommendModel
import data.converter.toStoreRecommend

/**
 * refers to
 * @see StoreDataRepository.getExclusiveRecommend
 */
internal object ExclusiveRecommendMapper :
    (List<StoreRecommendModel>) -> List<RecommendSection> {
    override fun invoke(it: List<StoreRecommendModel>): List<RecommendSection> {
        return it.map { model ->
            if (model.type == "tj") {
                val sort = model.items.toMutableList()
                sort.shuffle()
                model.copy(items = sort).toStoreRecommend()
            } else {
                model.toStoreRecommend()
            }
        }
    }
}
