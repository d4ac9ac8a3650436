/*
 * Relays each account history list into historyUserSubject, which replays the latest list to new
 * subscribers.
 */
package dmw.xsdq.app.ui.accountcenter.userinfo

import app.bookstore.model.UserInfo

internal class UserInfoViewModelObserverHistoryUserDisposable1(
    private val viewModel: UserInfoViewModel
) : (List<UserInfo>) -> Unit {
    override fun invoke(it: List<UserInfo>) {
        viewModel.historyUserSubject.onNext(it)
    }
}
