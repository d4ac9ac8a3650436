/*
 * Builds a reward ranking from a fan-ranks response by converting every reward entry, while total
 * and myRank pass through unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.FanRanksListModel
import domain.BookRewardRanking
import data.converter.toBookReward

object BookRewardRankingMapper : (FanRanksListModel) -> BookRewardRanking {

    override operator fun invoke(it: FanRanksListModel) = BookRewardRanking(it.rewards.map { it.toBookReward() }, it.total, it.myRank)
}
