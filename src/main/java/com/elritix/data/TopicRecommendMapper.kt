/*
 * Builds HomeData from a topic recommend model, keeping its title and converting each item into a
 * section with toStoreRecommend, in order.
 */
package com.elritix.data

import com.elritix.data.network.model.TopicRecommendModel
import app.bookstore.model.HomeData
import data.converter.toStoreRecommend

internal object TopicRecommendMapper : (TopicRecommendModel) -> HomeData {
    override fun invoke(it: TopicRecommendModel): HomeData {
        return HomeData(it.title, it.items.map { section ->
            section.toStoreRecommend()
        })
    }
}
