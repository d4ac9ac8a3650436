/*
 * Delegates entirely to toRecommend, converting a recommend network model into RecommendBooks.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel
import app.bookstore.model.RecommendBooks
import data.converter.toRecommend

internal object RecommendWithCacheMapper : (RecommendModel) -> RecommendBooks {
    override fun invoke(it: RecommendModel) = it.toRecommend()
}
