/*
 * Wraps any list, empty ones too, as a SuccessState resource for CollectCallback kind 4.
 */
package app.ui.collect

import app.bookstore.model.Book
import resource.ComponentResource
import resource.SuccessState

internal object CollectViewModelRequestListDisposable3 : (List<Book>) -> ComponentResource<List<Book>> {
    override fun invoke(it: List<Book>): ComponentResource<List<Book>> {
        return ComponentResource(SuccessState, it)
    }
}
