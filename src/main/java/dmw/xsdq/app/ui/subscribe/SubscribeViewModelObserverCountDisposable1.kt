/*
 * For each requested count, takes that many of the latest available chapter ids and fetches batch
 * subscribe info for them together with user info. Only when both requests succeed are they
 * combined into a SubscribeDetail for observerCountSubject. Any failure goes to errorSubject as a
 * code and description pair.
 */
package dmw.xsdq.app.ui.subscribe

import com.elritix.common.transform.resolveError
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.completable.e_2
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.c_2
import model.BatchSubscribeInfo
import app.bookstore.model.UserInfo
import state.SubscribeDetail

// Lambda from SubscribeViewModel.observerCount
internal class SubscribeViewModelObserverCountDisposable1(
    private val viewModel: SubscribeViewModel,
) : Function1<Int, sf.c_2> {
    override fun invoke(count: Int): sf.c_2 {
        // Falls back to an empty list when no id list has been published yet.
        val ids = viewModel.availableIdsSubject.o() ?: emptyList()


        val zipped = Single.zip(
            viewModel.bookRepository.getBatchSubscribeInfo(viewModel.bookId, ids.subList(0, minOf(count, ids.size)).toIntArray()),
            viewModel.userRepository.getUserInfo()
        ) { batch: BatchSubscribeInfo, user: UserInfo ->
            SubscribeDetail(batch, user)
        }
        val withSuccess = c_2(zipped) {
                viewModel.observerCountSubject.onNext(it)
            }
        val withError = SingleDoOnError(withSuccess) {
                viewModel.errorSubject.onNext(it.resolveError().code to it.resolveError().desc)
            }
        return e_2(CompletableFromSingle(withError))
    }
}
