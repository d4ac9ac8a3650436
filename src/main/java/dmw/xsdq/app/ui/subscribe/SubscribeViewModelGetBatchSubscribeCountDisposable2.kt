/*
 * Reports a failed batch count request on errorSubject as the resolved error code and description
 * pair, resolving the error once per field.
 */
package dmw.xsdq.app.ui.subscribe

import com.elritix.common.transform.resolveError

// Lambda from SubscribeViewModel.getBatchSubscribeCount
internal class SubscribeViewModelGetBatchSubscribeCountDisposable2(
    private val viewModel: SubscribeViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
                viewModel.errorSubject.onNext(error.resolveError().code to error.resolveError().desc)
    }
}
