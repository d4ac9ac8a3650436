/*
 * Stateless singleton that turns each TopRankingModel into a TopRanking with the same title and
 * id. Its nested books are converted through toRankBook, keeping order.
 */
package com.elritix.data

import com.elritix.data.network.model.TopRankingModel
import data.converter.toRankBook
import model.TopRanking

internal object RankDataRepositoryListTopRanking : (List<TopRankingModel>) -> List<TopRanking> {
    override fun invoke(it: List<TopRankingModel>) = it.map { rankingModel ->
        TopRanking(
            rankingModel.title,
            rankingModel.id,
            rankingModel.books.map { bookModel ->
                bookModel.toRankBook()
            })
    }
}
