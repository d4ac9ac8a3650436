package group.deny.ad.core.network

/**
 * The ad reward of v1/ads.reward; the same answer the main API reads, so the same class.
 */
typealias AdsRewardModel = com.elritix.data.network.model.AdsRewardModel
