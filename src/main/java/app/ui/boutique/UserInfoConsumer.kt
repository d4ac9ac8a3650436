/*
 * Forwards each user from the repository's user stream into the view model's userInfoSubject.
 */
package app.ui.boutique

import app.bookstore.model.UserInfo

internal class UserInfoConsumer(
    private val viewModel: BoutiqueViewModel
) : (UserInfo) -> Unit {

    override fun invoke(it: UserInfo) {
        viewModel.userInfoSubject.onNext(it)
    }
}
