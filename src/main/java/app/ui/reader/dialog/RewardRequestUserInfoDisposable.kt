package app.ui.reader.dialog

import app.bookstore.model.UserInfo
import io.reactivex.functions.Consumer

/**
 * Pushes each stored UserInfo into the reward view model's userInfoSubject, so the dialog
 * recounts the balance on every change.
 */
class RewardRequestUserInfoDisposable(private val viewModel: RewardViewModel) : Consumer<UserInfo?> {
    override fun accept(userInfo: UserInfo?) {
        // The repository's user is typed nullable; a missing user is not sent.
        userInfo?.let { viewModel.userInfoSubject.onNext(it) }
    }
}
