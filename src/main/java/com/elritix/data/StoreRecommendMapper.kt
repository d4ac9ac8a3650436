/*
 * Converts each StoreRecommendModel into a RecommendSection with toStoreRecommend. Unlike the
 * exclusive and new-type mappers, no items are shuffled.
 */
package com.elritix.data

import app.bookstore.model.RecommendSection
import com.elritix.data.network.model.StoreRecommendModel
import data.converter.toStoreRecommend

/**
 * refers to
 * @see StoreDataRepository.getStoreRecommend
 */
internal object StoreRecommendMapper : (List<StoreRecommendModel>) -> List<RecommendSection> {
    override fun invoke(it: List<StoreRecommendModel>): List<RecommendSection> {
        return it.map { it.toStoreRecommend() }
    }
}
