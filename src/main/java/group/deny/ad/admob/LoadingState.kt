package group.deny.ad.admob

/**
 * The ad load state, under the name the ad code of this package uses.
 */
typealias LoadingState = app.ads.LoadingState
