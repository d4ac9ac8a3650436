package app.ui.setting

import app.bookstore.model.BookItem

/**
 * Publishes each BookItem list it receives to the view model's subject, empty lists included.
 */
class SubscribeViewModelGetAutoSubscribeDisposable2(
        private val viewModel: SubscribeViewModel
) : (List<BookItem>) -> Unit {
    override fun invoke(items: List<BookItem>) {
        viewModel.subject.onNext(items)
    }
}
