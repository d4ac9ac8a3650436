package dmw.xsdq.app.ads

/**
 * The ad load state, under the name the ad cache of this package uses.
 */
typealias LoadingState = app.ads.LoadingState
