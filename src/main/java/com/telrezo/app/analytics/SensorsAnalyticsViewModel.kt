package com.telrezo.app.analytics

import androidx.lifecycle.ViewModel
import app.bookstore.model.BookItem
import org.json.JSONObject

/**
 * Reports the books a screen shows to Sensors as "item_exposure", once for each book while the
 * screen lives.
 */
class SensorsAnalyticsViewModel : ViewModel() {

    private val exposedBookIds = HashSet<Int>()

    /** [book] became visible; only its first exposure is reported. */
    fun bookExposure(book: BookItem) {
        if (!exposedBookIds.add(book.id)) {
            return
        }
        val properties = JSONObject().apply {
            put("book_id", book.id.toString())
        }
        SensorsAnalytics.track("item_exposure", properties)
    }
}
