/*
 * Wraps one of four side effects of the book-detail view model as an RxJava Action, picked by kind
 * when run: 0 posts a thank-you toast, 1 logs a Facebook add-to-wishlist event with the book id, 2
 * puts the book on the shelf through the repository, and any other kind signals refreshSubject.
 */
package app.ui.bookdetail

import app.analytics.AppEventHelper
import androidx.core.os.bundleOf
import io.reactivex.functions.Action

class BookDetailRunnable(
    val owner: BookDetailViewModel,
    val kind: Int,
) : Action {
    override fun run() {
        when (kind) {
            0 -> owner.toastSubject.onNext(
                "好鸡冻，收到十枚赞"
            )

            // Log the add-to-wishlist event.
            1 -> {
                val contentId = owner.bookId.toString()
                (AppEventHelper.mFbLogger.appEventsLogger as com.facebook.appevents.i_2).e(
                    "fb_mobile_add_to_wishlist",
                    1.0,
                    bundleOf(
                        "fb_content_type" to "product",
                        "fb_content_id" to contentId,
                        "fb_currency" to "USD"
                    )
                )
            }

            2 -> owner.bookRepo.addToShelf(owner.bookId)
            else -> owner.refreshSubject.onNext(Any())
        }
    }
}
