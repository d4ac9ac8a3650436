/*
 * Stateless singleton function that converts a RankingTabListModel into a RankingTabList domain
 * model with the toRankingTabList converter.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingTabListModel
import data.converter.toRankingTabList
import model.RankingTabList

internal object RankDataRepositoryListRankingTabWithCache2Map :
    (RankingTabListModel) -> RankingTabList {
    override fun invoke(it: RankingTabListModel) = it.toRankingTabList()
}
