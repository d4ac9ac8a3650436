/*
 * Forwards each BookSubscription, with its unlocked chapter ids and all-subscribed flag, into
 * reviewSubject.
 */
package app.ui.bookdetail.index

import app.bookstore.model.BookSubscription

internal class SubscriptionForwarder(private val viewModel: CatalogViewModel) : Function1<BookSubscription, Unit> {
    override fun invoke(it: BookSubscription) {
        viewModel.reviewSubject.onNext(it)
    }
}
