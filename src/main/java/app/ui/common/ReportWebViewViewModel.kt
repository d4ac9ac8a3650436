package app.ui.common

import androidx.lifecycle.ViewModel
import com.google.common.base.l_2
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.MiscDataRepository
import app.ResultMapper
import app.ui.bookdetail.comment.TaggedFunctionHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.e_2
import io.reactivex.internal.operators.single.i_2
import resource.ComponentResource
import java.io.File
import app.bookstore.model.BookReportInfo
import io.reactivex.Observable

class ReportWebViewViewModel : ViewModel() {

    val disposables = CompositeDisposable()
    val repository = MiscDataRepository(RepositoryProvider.coreStore, 1)
    val resultSubject = io.reactivex.subjects.c_2<Any>()

    /** The outcome of each report, a ComponentResource of the server's answer. */
    val reportResult: Observable<ComponentResource<BookReportInfo>> =
        resultSubject.map { it as ComponentResource<BookReportInfo> }

    public override fun onCleared() {
        disposables.clear()
    }

    /**
     * screenshot and message may be null and are handed to reportWebError as given. Each call
     * starts its own request and is added to disposables.
     */
    fun reportChapterIssues(
        screenshot: File?,
        content: String,
        message: String?
    ) {
        // Send the report, wrap the outcome, fall back on errors and publish it to resultSubject.
        val disposable = d_2(
            i_2(
                e_2(
                    repository.reportWebError(screenshot, content, message),
                    TaggedFunctionHolder(29) { result: Any? -> ComponentResource(result) },
                    2
                ),
                ResultMapper(19),
                null
            ),
            Function1Adapter(0) { result: Any? -> resultSubject.onNext(result!!) },
            1
        ).f()
        disposables.add(disposable)
    }

    /** Sends the report of the web page at [url]: the [content] typed and the [screenshot]. */
    fun reportIssue(screenshot: File?, content: String, url: String?) =
        reportChapterIssues(screenshot, content, url)
}
