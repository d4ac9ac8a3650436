/*
 * Wraps the reward value of an AdsRewardModel in a new domain AdsReward.
 */
package com.elritix.data

import com.elritix.data.network.model.AdsRewardModel
import domain.AdsReward

class BenefitsDataRepositoryRequestAdsReward1 : (AdsRewardModel) -> AdsReward {
    override fun invoke(p1: AdsRewardModel): AdsReward {
        return AdsReward(p1.reward)
    }
}
