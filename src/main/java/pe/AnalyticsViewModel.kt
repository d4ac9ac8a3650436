package pe

import androidx.lifecycle.ViewModel

/**
 * The analytics view model that screens get from CommentViewModelFactory kind 4.
 */
class AnalyticsViewModel : ViewModel() {

    /**
     * Called when a search result book comes into view. Which analytics event this reported is
     * not known, so nothing is sent yet.
     */
    fun trackSearchBookExposure(bookId: Int, algInfo: String?, bookstoreId: Int) {
    }
}
