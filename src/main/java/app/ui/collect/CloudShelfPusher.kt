/*
 * Wraps a DataTaskRunnable for the given book ids in a completable and subscribes to it. On
 * completion, CollectRunnable type 0 emits on the view model's refreshSubject.
 */
package app.ui.collect

import com.elritix.data.DataTaskRunnable
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers

class CloudShelfPusher(val viewModel: CollectViewModel, val bookIds: Set<Int>) : sf.c_2 {

    override fun a(emitter: io.reactivex.CompletableObserver) {
        val task = DataTaskRunnable(bookIds, 1, viewModel)
        val completable = io.reactivex.internal.operators.completable.d_2(task, 1).h(Schedulers.io())
        val observer = CallbackCompletableObserver(CollectRunnable(viewModel, 0))
        completable.a(observer)
        // The subscription is registered with the view model so it is tracked with its other
        // disposables.
        viewModel.addDisposable(observer)
    }
}
