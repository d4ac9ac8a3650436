/*
 * Unwraps a batch subscribe list and emits only its items, the batch options, on
 * batchCountSubject.
 */
package dmw.xsdq.app.ui.subscribe

import model.BatchSubscribeList

// Lambda from SubscribeViewModel.getBatchSubscribeCount
internal class SubscribeViewModelGetBatchSubscribeCountDisposable1(
    private val viewModel: SubscribeViewModel,
) : Function1<BatchSubscribeList, Unit> {
    override fun invoke(list: BatchSubscribeList) {
                viewModel.batchCountSubject.onNext(list.items)
    }
}
