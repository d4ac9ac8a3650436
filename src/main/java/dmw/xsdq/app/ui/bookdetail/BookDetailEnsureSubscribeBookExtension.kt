/*
 * Syncs the add and read buttons with a BookExtension: once the book is added the add button shows
 * already-added text and is disabled, otherwise it is enabled with its text untouched.
 */
package dmw.xsdq.app.ui.bookdetail

import app.R
import app.bookstore.model.BookExtension

internal class BookDetailEnsureSubscribeBookExtensionLambda(private val receiver: BookDetailActivity) : Function1<BookExtension, Unit> {
    override operator fun invoke(p1: BookExtension) {
        if (p1.detailAdded) {
            receiver.viewAdd.text = receiver.getString(R.string.detail_already_detail)
            receiver.viewAdd.isEnabled = false
        } else {
            receiver.viewAdd.isEnabled = true
        }
        val readChapter: String = p1.readChapter
        // An empty readChapter selects start_reading, anything else continue_reading.
        receiver.viewRead.text = receiver.getString(
            if (readChapter.length == 0) R.string.start_reading else R.string.continue_reading
        )
    }
}
