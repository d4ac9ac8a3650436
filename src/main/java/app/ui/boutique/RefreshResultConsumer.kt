/*
 * Pushes a refresh result into the view model's resultSubject, the stream that load-more results
 * also reach.
 */
package app.ui.boutique

import component.ComponentResource
import app.bookstore.model.BookItem

internal class RefreshResultConsumer(
    private val viewModel: BoutiqueViewModel
) : (ComponentResource<List<BookItem>>) -> Unit {
    override fun invoke(it: ComponentResource<List<BookItem>>) {
        viewModel.resultSubject.onNext(it)
    }
}
