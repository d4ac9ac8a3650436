package app.ui.bookstore.storemore

internal class ObserverBookStoreMoreDisposable2(
    private val viewModel: StoreMoreViewModel
) : (StoreMoreBase) -> Unit {
    override fun invoke(state: StoreMoreBase) {
        // Runs via doOnNext for every state, including the initial StoreMoreItem.Second.
        viewModel.resultSubject.onNext(state)
    }

}
