/*
 * Sets loaded once any UserInfo arrives, which lets CatalogEventConsumer.test pass events through.
 */
package app.ui.bookdetail.index

import app.bookstore.model.UserInfo

internal class LoadedMarker(private val viewModel: CatalogViewModel) : Function1<UserInfo, Unit> {
    override fun invoke(it: UserInfo) {
        viewModel.loaded = true
    }
}
