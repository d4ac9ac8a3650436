/*
 * Connects swipe-to-refresh and load-more in the fragment to the view model's requestList.
 */
package dmw.xsdq.app.ui.genre.list.search

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class GenreSearchRefreshListener(val fragment: GenreSearchListFragment) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    override fun onRefresh() {
        fragment.viewModel.requestList(0)
    }

    override fun onLoadMoreRequested() {
        // The argument is the adapter's item count, so 20 items on screen call requestList(20).
        fragment.viewModel.requestList(fragment.adapter.data.size)
    }
}
