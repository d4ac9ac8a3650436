/*
 * Pushes each result of a swipe refresh into the view model's resultSubject.
 */
package app.ui.bookstore.storemore

internal class ReflashDisposable3(
    private val viewModel: StoreMoreViewModel
) : (StoreMoreBase) -> Unit {
    override fun invoke(t: StoreMoreBase) {
        viewModel.resultSubject.onNext(t)
    }

}
