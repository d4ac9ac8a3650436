/*
 * Ignores each UserInfo it receives and passes the current core store version to
 * EventTracker.track instead.
 */
package app.ui.accountcenter

import com.evbetor.app.injection.RepositoryProvider
import app.bookstore.model.UserInfo
import tracking.EventTracker

internal object FetchUserDisposable : (UserInfo) -> Unit {
    override fun invoke(user: UserInfo) {
        EventTracker.track(RepositoryProvider.getCoreStoreVersion())
    }
}
