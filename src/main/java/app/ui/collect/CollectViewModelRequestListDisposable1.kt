/*
 * Asks the book repository for each listed book's detail by id; an empty list sends nothing.
 */
package app.ui.collect

import app.bookstore.model.Book

internal class CollectViewModelRequestListDisposable1(private val viewModel: CollectViewModel) : (List<Book>) -> Unit {
    override fun invoke(list: List<Book>) {
        list.forEach {
            viewModel.bookRepo.requestBookDetail(it.id)
        }
    }
}
