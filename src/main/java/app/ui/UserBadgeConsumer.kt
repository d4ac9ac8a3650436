/*
 * Forwards each user badge to the owner view model's badgeSubject.
 */
package app.ui

import app.bookstore.model.UserBadge

internal class UserBadgeConsumer(private val owner: MainViewModel) : (UserBadge) -> Unit {
    override fun invoke(badge: UserBadge) {
        owner.badgeSubject.onNext(badge)
    }

}
