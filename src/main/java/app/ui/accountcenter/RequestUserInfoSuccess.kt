/*
 * Forwards each UserInfo it receives onto the account center view model's userSubject.
 */
package app.ui.accountcenter

import app.bookstore.model.UserInfo

internal class RequestUserInfoSuccess(private val viewModel: AccountCenterViewModel) : (UserInfo) -> Unit {
    override fun invoke(user: UserInfo) {
        viewModel.userSubject.onNext(user)
    }
}
