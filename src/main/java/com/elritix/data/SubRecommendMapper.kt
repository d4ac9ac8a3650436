/*
 * Wraps the toSubRecommend converter as a function value, so a SubRecommendModel becomes a
 * SubRecommendList with no extra logic.
 */
package com.elritix.data

import app.bookstore.model.SubRecommendList
import com.elritix.data.network.model.SubRecommendModel
import data.converter.toSubRecommend

/**
 * refers to
 * @see StoreDataRepository.getSubRecommend
 */
internal object SubRecommendMapper : (SubRecommendModel) -> SubRecommendList {
    override fun invoke(it: SubRecommendModel): SubRecommendList {
        return it.toSubRecommend()
    }
}
