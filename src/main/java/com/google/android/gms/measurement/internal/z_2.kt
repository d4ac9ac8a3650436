package com.google.android.gms.measurement.internal

import android.content.Context
import android.content.Intent
import app.ui.bookdetail.BookDetailActivity
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/**
 * As an instance, the error consumer of a subscription that has no error handler: the error goes
 * to RxJavaPlugins, as RxJava's own does. Its companion opens a book's detail screen.
 */
open class z_2 : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        RxJavaPlugins.onError(OnErrorNotImplementedException(t))
    }

    companion object {

        /** Opens the detail screen of the book [bookId], opened from the page [source]. */
        @JvmStatic
        fun i(context: Context, source: String, bookId: Int) {
            context.startActivity(
                Intent(context, BookDetailActivity::class.java)
                    .putExtra("book_id", bookId.toString())
                    .putExtra("source_page", source)
            )
        }

        /** Opens the detail screen of the book [bookId], with no page it was opened from. */
        @JvmStatic
        fun j(context: Context, bookId: Int) {
            context.startActivity(
                Intent(context, BookDetailActivity::class.java).putExtra("book_id", bookId.toString())
            )
        }
    }
}
