/*
 * Builds a RewardTopThreeResult from a RewardTopThreeModel, turning each item's userId, coin,
 * nickname and avatar into a RewardTopThreeItem and carrying myGold and myQuantity across
 * unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.RewardTopThreeModel
import domain.RewardTopThreeItem
import domain.RewardTopThreeResult

object RewardTopThreeMapper : (RewardTopThreeModel) -> RewardTopThreeResult {
    override fun invoke(model: RewardTopThreeModel): RewardTopThreeResult {
        return RewardTopThreeResult(
            model.items.map {
                RewardTopThreeItem(it.userId, it.coin, it.nickname, it.avatar)
            },
            model.myGold,
            model.myQuantity
        )
    }
}
