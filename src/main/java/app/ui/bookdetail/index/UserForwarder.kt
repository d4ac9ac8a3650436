/*
 * Pushes each UserInfo into shelfSubject unchanged and leaves the loaded flag alone.
 */
package app.ui.bookdetail.index

import app.bookstore.model.UserInfo

internal class UserForwarder(private val viewModel: CatalogViewModel) : Function1<UserInfo, Unit> {
    override fun invoke(it: UserInfo) {
        viewModel.shelfSubject.onNext(it)
    }
}
