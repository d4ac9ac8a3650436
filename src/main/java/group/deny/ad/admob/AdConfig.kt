package group.deny.ad.admob

/**
 * An ad placement, under the name the ad pages of this module use.
 */
typealias AdConfig = adconfig.AdConfig
