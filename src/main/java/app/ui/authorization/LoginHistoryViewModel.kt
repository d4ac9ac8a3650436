/*
 * Holds the user repository and the latest login-history list; subscriptions it owns are released
 * by dispose.
 */
package app.ui.authorization

import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import io.reactivex.subjects.BehaviorSubject
import app.bookstore.model.UserInfo

class LoginHistoryViewModel(val repo: UserDataRepository) : DisposableOwner() {

    val historySubject: BehaviorSubject<List<UserInfo>> = BehaviorSubject.create<List<UserInfo>>()
}
