/*
 * Wraps a recommended end-page book in a success resource carrying that book.
 */
package app.ui.reader.endpage

import dc.ComponentResource
import dc.SuccessState
import app.bookstore.model.EndPageBook

internal object EndPageViewModelFetchEndPageBookDisposable11 :
    (EndPageBook) -> ComponentResource {
    override fun invoke(it: EndPageBook): ComponentResource {
        return ComponentResource(SuccessState, it)
    }
}
