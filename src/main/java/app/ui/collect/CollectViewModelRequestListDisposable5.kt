/*
 * Forwards each finished resource to resultSubject, which CollectFragment hands to CollectCallback
 * kind 4 on the main thread.
 */
package app.ui.collect

import app.bookstore.model.Book
import resource.ComponentResource

internal class CollectViewModelRequestListDisposable5(private val viewModel: CollectViewModel) :
    (ComponentResource<List<Book>>) -> Unit {
    override fun invoke(t: ComponentResource<List<Book>>) {
        viewModel.resultSubject.onNext(t)
    }
}
