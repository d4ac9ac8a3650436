/*
 * Pushes each loaded book into bookSubject, passing it on unchanged.
 */
package app.ui.bookdetail.index

import app.bookstore.model.BookItem

internal class BookSubjectForwarder(private val viewModel: CatalogViewModel) : Function1<BookItem, Unit> {
    override fun invoke(it: BookItem) {
        viewModel.bookSubject.onNext(it)
    }
}
