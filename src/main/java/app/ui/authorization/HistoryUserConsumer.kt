/*
 * Pushes every user history list it is invoked with into the view model's historySubject.
 */
package app.ui.authorization

import app.bookstore.model.UserInfo

internal class HistoryUserConsumer(private val viewModel: LoginHistoryViewModel) : (List<UserInfo>) -> Unit {
    override fun invoke(result: List<UserInfo>) {
        viewModel.historySubject.onNext(result)
    }
}
