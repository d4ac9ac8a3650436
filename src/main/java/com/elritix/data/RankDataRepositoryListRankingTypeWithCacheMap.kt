/*
 * Stateless singleton that copies id and name from each RankNameModel into a RankName, the same
 * mapping as RankDataRepositoryListRankingType.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import app.bookstore.model.RankName

internal object RankDataRepositoryListRankingTypeWithCacheMap :
    (List<RankNameModel>) -> List<RankName> {
    override fun invoke(p1: List<RankNameModel>) = p1.map { nameModel ->
        RankName(nameModel.id, nameModel.name)
    }
}
