/*
 * Forwards each DiscountAction it receives to the DiscountInfoViewModel's requestSubject, where
 * its subscribers see it.
 */
package app.ui.accountcenter

import app.bookstore.model.DiscountAction

internal class RequestActionSuccess(private val viewModel: DiscountInfoViewModel) : (DiscountAction) -> Unit {
    override fun invoke(action: DiscountAction) {
        viewModel.requestSubject.onNext(action)
    }
}
