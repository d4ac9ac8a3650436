/*
 * Stateless function that maps each RankBookModel to a RankBook and keeps the order. An empty
 * input gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.RankBookModel
import data.converter.toRankBook
import model.RankBook

internal object RankDataRepositoryListRankingList : (List<RankBookModel>) -> List<RankBook> {
    override fun invoke(it: List<RankBookModel>) = it.map { bookModel ->
        bookModel.toRankBook()
    }
}
