/*
 * Turns a loaded book list into a resource. An empty list gives EmptyState with null data, and any
 * other list gives SuccessState carrying that list.
 */
package app.ui.boutique

import component.ComponentResource
import component.EmptyState
import component.SuccessState
import app.bookstore.model.BookItem

internal object BindRequestListMapper : (List<BookItem>) -> ComponentResource<List<BookItem>> {

    override fun invoke(it: List<BookItem>): ComponentResource<List<BookItem>> {
        return when {
            it.isEmpty() -> ComponentResource(EmptyState, null)
            else -> ComponentResource(SuccessState, it)
        }
    }
}
