/*
 * Delegates to toStoreRecommend to convert one store recommend model into a RecommendSection.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import app.bookstore.model.RecommendSection
import data.converter.toStoreRecommend

internal object BookStoreMoreMapper : (StoreRecommendModel) -> RecommendSection {
    override fun invoke(it: StoreRecommendModel) = it.toStoreRecommend()
}
