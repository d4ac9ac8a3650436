/*
 * Sends comment reports and publishes each outcome on resultSubject. A repository result becomes
 * Success and an error becomes Fail, so subscribers get failures as values and the subject never
 * errors.
 */
package app.ui.bookdetail.comment

import androidx.lifecycle.ViewModel
import com.elritix.data.ReportCommentRepository
import dc.ComponentResource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ReportCommentViewModel(val repo: ReportCommentRepository) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * A PublishSubject replays nothing, so a result emitted before anyone subscribes is lost.
     */
    val resultSubject = PublishSubject.create<ComponentResource>()

    /** The report results, as the comment list reads them. */
    val reportResult: PublishSubject<ComponentResource>
        get() = resultSubject

    fun reportComment(commentId: Int, type: Int) {
        val disposable = repo.reportComment(commentId, type).map(ComponentResource::Success)
            .onErrorReturn(ComponentResource::Fail).doOnSuccess { resultSubject.onNext(it) }.subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
