/*
 * Forwards each load-more result to the view model's resultSubject, which the refresh path also
 * feeds.
 */
package app.ui.boutique

import component.ComponentResource
import app.bookstore.model.BookItem

internal class BindRequestResultConsumer(
    private val viewModel: BoutiqueViewModel
) : (ComponentResource<List<BookItem>>) -> Unit {
    override fun invoke(it: ComponentResource<List<BookItem>>) {
        viewModel.resultSubject.onNext(it)
    }
}
