package listener

/**
 * The four-argument callback of the search filter and the payment banners, under the name the
 * Kotlin callers import.
 */
typealias BannerVisibleChangeListener = callbacks.BannerVisibleChangeListener
