/*
 * Forwards each user it receives to the view model's userSubject.
 */
package app.ui.accountcenter.nickname

import app.bookstore.model.UserInfo

class RequestUserFunction(private val viewModel: NickViewModel) : (UserInfo) -> Unit {
    override fun invoke(user: UserInfo) {
        viewModel.userSubject.onNext(user)
    }
}
