/*
 * Stateless singleton function that turns a network RankingBookListModel into the RankingBookList
 * domain model through the toRankingBookList converter.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingBookListModel
import data.converter.toRankingBookList
import model.RankingBookList

internal object RankDataRepositoryListRankingBook : (RankingBookListModel) -> RankingBookList {
    override fun invoke(p1: RankingBookListModel) = p1.toRankingBookList()
}
