/*
 * Wraps the toStoreRecommend converter as a function value, turning one StoreRecommendModel into
 * one RecommendSection unchanged.
 */
package com.elritix.data

import app.bookstore.model.RecommendSection
import com.elritix.data.network.model.StoreRecommendModel
import data.converter.toStoreRecommend

/**
 * refers to
 * @see StoreDataRepository.getDiscountList
 */
internal object DiscountListMapper : (StoreRecommendModel) -> RecommendSection {
    override fun invoke(it: StoreRecommendModel): RecommendSection {
        return it.toStoreRecommend()
    }
}
