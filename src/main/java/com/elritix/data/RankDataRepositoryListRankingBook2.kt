/*
 * Singleton function with the same conversion as RankDataRepositoryListRankingBook:
 * RankingBookListModel to RankingBookList through toRankingBookList.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingBookListModel
import data.converter.toRankingBookList
import model.RankingBookList

internal object RankDataRepositoryListRankingBook2 : (RankingBookListModel) -> RankingBookList {
    override fun invoke(it: RankingBookListModel) = it.toRankingBookList()
}
