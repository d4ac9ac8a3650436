package group.deny.ad.core.network

/**
 * The ad switches of v1/ads.config; the same answer the main API reads, so the same class.
 */
typealias AdsConfigModel = com.elritix.data.network.model.AdsConfigModel
