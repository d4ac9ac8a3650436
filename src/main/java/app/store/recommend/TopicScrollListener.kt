package app.store.recommend

import android.content.Context

/**
 * Ties the horizontal free-book row of a [FreeBookAdapter] to its section: a click in the row
 * looks the book up in [bookList]'s books and opens it from [context].
 */
class TopicScrollListener(val bookList: FreeBookAdapter, val context: Context)
