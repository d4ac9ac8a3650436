/*
 * Wraps a loaded shelf result as the successful explain event.
 */
package app.ui.discount.explain

import app.bookstore.model.ShelfBookResult

data class DiscountExplainSuccessState(val item: ShelfBookResult) :
    ExplainEvent() {
    override fun toString() = "Success(item=$item)"
}
