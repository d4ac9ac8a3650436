/*
 * Callback that pushes each received UserInfo into the view model's userInfoSubject.
 */
package app.ui.reader.dialog

import app.bookstore.model.UserInfo

class RequestUserInfoAction(private val viewModel: SubscribeViewModel) : Function1<UserInfo, Unit> {
    override fun invoke(userInfo: UserInfo) {
        viewModel.userInfoSubject.onNext(userInfo)
    }
}
