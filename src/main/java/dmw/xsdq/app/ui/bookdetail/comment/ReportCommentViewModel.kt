/*
 * Reports a comment and publishes the outcome on reportResults, which observers read.
 * reportComment calls the repository and wraps the returned value as a Success resource. It
 * converts any exception through resolveException into an Error resource with null data and pushes
 * either result to the subject. The subscription is held in a CompositeDisposable that onCleared
 * disposes. Factory builds the model with a data repository over RepositoryProvider.coreStore.
 */
package dmw.xsdq.app.ui.bookdetail.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.BookReportDataRepository
import domain.BookReportRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import model.ReportResult
import com.evbetor.app.injection.RepositoryProvider
import resource.Resource
import resource.ResourceState
import resource.resolveException

class ReportCommentViewModel constructor(
    repository: BookReportDataRepository
) : ViewModel() {

    private val repository: BookReportRepository = repository

    private val disposables = CompositeDisposable()
    /**
     * As a BehaviorSubject it replays the latest result, so a screen that subscribes after the
     * report has finished still receives it.
     */
    val reportResults = BehaviorSubject.create<Resource<ReportResult>>()

    override fun onCleared() {
        disposables.dispose()
    }

    fun reportComment(id: Int, reportId: Int) {

        val disposable = repository.reportComment(id, reportId)
            .map { Resource(ResourceState.Success, it) }
            .onErrorReturn {
                // Turning the error into a value keeps it from reaching the bare subscribe(),
                // which has no error callback.
                val error = resolveException(it)
                Resource(ResourceState.Error(error.code, error.desc), null)
            }
            .doOnSuccess {
                reportResults.onNext(it)
            }
            .subscribe()

        // Disposing in onCleared cancels a report still in flight once the model is cleared.
        disposables.add(disposable)

    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // create ignores modelClass and always builds a ReportCommentViewModel.
            @Suppress("UNCHECKED_CAST")
            return ReportCommentViewModel(BookReportDataRepository(RepositoryProvider.coreStore)) as T
        }
    }
}
