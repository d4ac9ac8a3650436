/*
 * Connects pull-to-refresh and the adapter's load-more callback to the history view model.
 */
package app.ui.user.readlog

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class HistoryLoadMoreListener(val fragment: BookHistoryFragment) : BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.apply {
            page = 0
            requestHistory()
        }
    }

    /**
     * Leaves page as the last response set it, so this asks for the following page.
     */
    override fun onLoadMoreRequested() {
        fragment.viewModel.requestHistory()
    }

}
