/*
 * Handles each user the repository emits, setting userInfoLoaded before the push so subscribers
 * already see it true.
 */
package dmw.xsdq.app.ui.accountcenter.userinfo

import app.bookstore.model.UserInfo

internal class UserInfoViewModelRequestUserInfoDisposable1(
    private val viewModel: UserInfoViewModel
) : (UserInfo) -> Unit {
    override fun invoke(it: UserInfo) {
        viewModel.userInfoLoaded = true
        viewModel.userInfoSubject.onNext(it)
    }
}
