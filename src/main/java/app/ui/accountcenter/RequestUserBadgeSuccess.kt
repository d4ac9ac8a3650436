/*
 * Forwards each UserBadge it receives onto the account center view model's errorSubject.
 */
package app.ui.accountcenter

import app.bookstore.model.UserBadge

internal class RequestUserBadgeSuccess(private val viewModel: AccountCenterViewModel) : (UserBadge) -> Unit {
    override fun invoke(badge: UserBadge) {
        viewModel.errorSubject.onNext(badge)
    }
}
