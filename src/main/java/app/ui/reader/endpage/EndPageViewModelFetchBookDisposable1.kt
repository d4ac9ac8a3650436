/*
 * Forwards each book loaded by fetchBook to bookSubject for the screen.
 */
package app.ui.reader.endpage

import app.bookstore.model.BookItem

internal class EndPageViewModelFetchBookDisposable1(
    private val viewModel: EndPageViewModel
) : (BookItem) -> Unit {
    override fun invoke(p1: BookItem) {
        viewModel.bookSubject.onNext(p1)
    }
}
