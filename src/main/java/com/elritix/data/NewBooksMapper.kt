/*
 * Converts each store recommend model to a RecommendSection with toStoreRecommend, keeping order;
 * an empty list maps to an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import app.bookstore.model.RecommendSection
import data.converter.toStoreRecommend

internal object NewBooksMapper : (List<StoreRecommendModel>) -> List<RecommendSection> {
    override fun invoke(it: List<StoreRecommendModel>): List<RecommendSection> {
        return it.map { section -> section.toStoreRecommend() }
    }
}
