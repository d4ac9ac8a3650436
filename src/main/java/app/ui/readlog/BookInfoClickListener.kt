/*
 * Click listener for one area of BookInfoDialog: it calls the callback its index picks with its
 * book, then dismisses the dialog.
 */
package app.ui.readlog

import android.view.View
import app.bookstore.model.BookAndExtension

// index picks the dialog action; any index past 3 also reads now
class BookInfoClickListener(private val owner: BookInfoDialog,
                            private val book: BookAndExtension,
                            private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The callback is read from the owner at click time, so one assigned after show() still
        // applies; the top panel gets index 4, which falls to else.
        when (index) {
            0 -> {
                owner.onOpenDetail(book)
                owner.dismiss()
            }
            1 -> {
                owner.onOpenCateLog(book)
                owner.dismiss()
            }
            2 -> {
                owner.onDelete(book)
                owner.dismiss()
            }
            3 -> {
                owner.onReadNow(book)
                owner.dismiss()
            }
            else -> {
                owner.onReadNow(book)
                owner.dismiss()
            }
        }
    }
}
