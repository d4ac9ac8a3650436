/*
 * Stateless singleton that converts RankingTabListModel to RankingTabList through
 * toRankingTabList, the same conversion as the Cache2 variant.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingTabListModel
import data.converter.toRankingTabList
import model.RankingTabList

internal object RankDataRepositoryListRankingTabWithCacheMap :
    (RankingTabListModel) -> RankingTabList {
    override fun invoke(p1: RankingTabListModel) = p1.toRankingTabList()
}
