/*
 * Forwards every state from the view model's offset stream, including the starting one, into
 * resultSubject, either as a Kotlin function or as an Rx Consumer.
 */
package app.ui.bookstore.storemore

import io.reactivex.functions.Consumer

internal class ObserverBookStoreMoreDisposable2(
    private val viewModel: StoreMoreViewModel
) : (StoreMoreBase) -> Unit, Consumer<StoreMoreBase> {
    override fun invoke(state: StoreMoreBase) {
        viewModel.resultSubject.onNext(state)
    }

    /** The same as [invoke], for doOnNext. */
    override fun accept(state: StoreMoreBase) = invoke(state)

}
