/*
 * Pushes each result of a retried load into the view model's resultSubject.
 */
package app.ui.bookstore.storemore

internal class LoadBookRetryDisposable3(
    private val viewModel: StoreMoreViewModel
) : (StoreMoreBase) -> Unit {
    override fun invoke(state: StoreMoreBase) {
        viewModel.resultSubject.onNext(state)
    }

}
