/*
 * Turns paging gestures into list requests for the fragment's comment type. A pull to refresh
 * starts again from offset 0, and load more continues from the adapter's current row count.
 */
package app.ui.comment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class CommentPagingListener(private val fragment: CommentListFragment) :
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    override fun onRefresh() {
        fragment.viewModel.requestCommentList(0, fragment.commentType)
    }

    override fun onLoadMoreRequested() {
        // For example, with 20 rows shown, the next page is requested from offset 20.
        fragment.viewModel.requestCommentList(fragment.adapter.data.size, fragment.commentType)
    }
}
