/*
 * Creates comment-screen view models for ViewModelProvider. The kind given to the constructor
 * picks the model, not the requested class. The no-argument constructor selects kind 0: a report
 * view model built over a ReportCommentRepository on the core store.
 */
package app.ui.bookdetail.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.ReportCommentRepository
import app.ui.common.ReportViewModel
import app.ui.readlog.BookShelfViewModel
import k1.SimpleViewModel
import pe.AnalyticsViewModel

class CommentViewModelFactory(val kind: Int) : ViewModelProvider.Factory {

    /** The factory of the comment report view model (kind 0). */
    constructor() : this(0)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Kinds 0, 1 and 3 return their model without checking modelClass. Kind 2, and every kind
        // above 3, checks modelClass and throws IllegalArgumentException on a mismatch. For
        // example, kind 5 asked for BookShelfViewModel throws.
        when (kind) {
            0 -> {
                return ReportCommentViewModel(
                    ReportCommentRepository(
                        RepositoryProvider.coreStore
                    )
                ) as T
            }
            1 -> {
                return ReportViewModel() as T
            }
            2 -> {
                if (modelClass.isAssignableFrom(BookShelfViewModel::class.java)) {
                    return BookShelfViewModel() as T
                }
                throw IllegalArgumentException("No such ViewModel.")
            }
            3 -> {
                return SimpleViewModel() as T
            }
            else -> {
                if (modelClass.isAssignableFrom(AnalyticsViewModel::class.java)) {
                    return AnalyticsViewModel() as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
