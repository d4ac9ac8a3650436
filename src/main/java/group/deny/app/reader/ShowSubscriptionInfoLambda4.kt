/*
 * Ends an unlock flow. A success while not exiting closes the reader. Otherwise it may show an
 * exit dialog for the book and clears the subscribing state.
 */
package group.deny.app.reader

import com.facebook.appevents.k_2

internal class ShowSubscriptionInfoLambda4(private val activity: ReaderActivity) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (!activity.isExiting && isSuccess) {
            activity.finish()
        } else {
            // Prefers currentBookKey and falls back to bookKey when it is empty.
            val bookId = if (activity.currentBookKey.isNotEmpty()) activity.currentBookKey else activity.bookKey
            val dialogData = k_2.a
            val pageData = dialogData?.pages?.get(bookId)
            if (bookId.isNotEmpty() && dialogData != null && pageData != null) {
                activity.tryShowDialog(bookId, pageData, "exit_from_unlock")
            }
            activity.setSubscribing(false)
        }
    }
}
