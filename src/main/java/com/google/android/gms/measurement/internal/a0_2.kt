package com.google.android.gms.measurement.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.R
import app.ui.payment.PayActivity
import group.deny.app.reader.ReaderActivity
import io.reactivex.functions.Function

/**
 * Built with a function, the combiner of a zip: the values of all sources, as one array, go to
 * [f]. Its companion opens the reader and builds the payment screen's intents.
 */
class a0_2(private val f: Function<*, *>) : Function<Array<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(values: Array<Any?>): Any? = (f as Function<Any?, Any?>).apply(values)

    companion object {

        /**
         * The Facebook SDK's exception analysis, merged here: it would send the SDK's earlier crash
         * reports to Facebook, an outside host; the reports stay where they are.
         */
        @JvmStatic
        fun r() {
        }

        /**
         * Opens the reader at [chapterId] of [bookId] (0: where the reader decides), with
         * [source] and [sourcePosition] as the place it was opened from. [isRead] and [flags]
         * are not passed on: the reader reads neither.
         */
        @JvmStatic
        @JvmOverloads
        fun t(
            context: Context,
            bookId: Int,
            chapterId: Int = 0,
            isRead: Boolean = false,
            source: String = "other",
            sourcePosition: String? = null,
            flags: Int = 0,
        ) {
            val intent = Intent(context, ReaderActivity::class.java)
                .putExtra("book_id", bookId.toString())
                .putExtra("chapter_id", chapterId.toString())
                .putExtra("source_page", source)
            if (sourcePosition != null) {
                intent.putExtra("source_position", sourcePosition)
            }
            context.startActivity(intent)
        }

        /**
         * The discount screen: with [first] set it opens on the explanation of the discount
         * card, otherwise on the user's own card.
         */
        @JvmStatic
        fun l(context: Context, first: Boolean): Intent {
            val uri = navigationUri(context, "discount")
                .appendQueryParameter("first", first.toString())
                .build()
            return Intent(context, PayActivity::class.java)
                .setAction("open.page.DISCOUNT")
                .setData(uri)
        }

        /**
         * The payment screen for the event [eventId] of type [eventType] (either may be null),
         * from the default "other" page. [flags] is not used.
         */
        @JvmStatic
        fun m(context: Context, eventId: String?, eventType: String?, flags: Int): Intent =
            s(context, false, "", "other", eventId, eventType)

        /**
         * The payment screen: [autoBack] closes it once paid, [source] and [sourcePage] name
         * where it was opened from, [eventId] and [eventType] the event that led there. A
         * [source] is carried in the screen's link, which then also carries [sourcePage].
         */
        @JvmStatic
        fun s(
            context: Context,
            autoBack: Boolean,
            source: String,
            sourcePage: String,
            eventId: String?,
            eventType: String?,
        ): Intent {
            val intent = Intent(context, PayActivity::class.java)
                .setAction("open.page.PAY")
                .putExtra("auto_back", autoBack)
                .putExtra("source_page", sourcePage)
                .putExtra("event_id", eventId)
                .putExtra("event_type", eventType)
            if (source.isNotEmpty()) {
                intent.data = navigationUri(context, "pay")
                    .appendQueryParameter("source", source)
                    .appendQueryParameter("source_page", sourcePage)
                    .build()
            }
            return intent
        }

        /** The app's navigation link to [path]. */
        private fun navigationUri(context: Context, path: String): Uri.Builder =
            Uri.Builder()
                .scheme(context.getString(R.string.navigation_uri_scheme))
                .authority(context.getString(R.string.navigation_uri_host))
                .appendPath(path)
    }
}
