/*
 * Forwards each ActBanner it receives to the view model's actOperationSubject, where its
 * subscribers see it.
 */
package app.ui.accountcenter

import app.bookstore.model.ActBanner

internal class RequestActOperationSuccess(private val viewModel: AccountCenterViewModel) : (ActBanner) -> Unit {
    override fun invoke(banner: ActBanner) {
        viewModel.actOperationSubject.onNext(banner)
    }
}
