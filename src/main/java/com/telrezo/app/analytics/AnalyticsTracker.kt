package com.telrezo.app.analytics

/**
 * The click tracking of the welfare page, sent as the same book click event as the store's.
 */
object AnalyticsTracker {

    /**
     * A tap on the book [bookId] at [indexOfGroup] inside its section and [indexInPage] in the
     * whole page [page]; [recommendId] is the section's recommend id.
     */
    @JvmStatic
    fun trackBookClick(indexOfGroup: Int, recommendId: String?, indexInPage: Int, page: String, bookId: String) {
        SensorsAnalytics.trackItemClick(indexOfGroup, recommendId, indexInPage, page, bookId)
    }
}
