/*
 * Reports a failed chapter subscription on errorSubject as the resolved error code paired with its
 * possibly null description.
 */
package dmw.xsdq.app.ui.subscribe

import com.elritix.common.transform.resolveError

// Lambda from SubscribeViewModel.subscribeChapters
internal class SubscribeViewModelSubscribeChaptersDisposable2(
    private val viewModel: SubscribeViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
                viewModel.errorSubject.onNext(error.resolveError().code to error.resolveError().desc)
    }
}
