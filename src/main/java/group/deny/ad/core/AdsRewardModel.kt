package group.deny.ad.core

/**
 * The reward granted for an ad, under the name the ad repository types its results with.
 */
typealias AdsRewardModel = group.deny.ad.core.network.AdsRewardModel
