/*
 * Stateless singleton that maps each RankNameModel to a RankName carrying only its id and name,
 * keeping list order.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import app.bookstore.model.RankName

internal object RankDataRepositoryListRankingType : (List<RankNameModel>) -> List<RankName> {
    override fun invoke(it: List<RankNameModel>) = it.map { nameModel ->
        RankName(nameModel.id, nameModel.name)
    }
}
