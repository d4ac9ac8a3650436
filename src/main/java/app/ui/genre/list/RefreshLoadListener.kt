/*
 * Connects the fragment's swipe-to-refresh to the view model's refresh() and the adapter's
 * load-more requests to requestGenreList().
 */
package app.ui.genre.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

internal class RefreshLoadListener(private val fragment: GenreListFragment) :
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    override fun onRefresh() {
        fragment.mViewModel.refresh()
    }

    override fun onLoadMoreRequested() {
        fragment.mViewModel.requestGenreList()
    }
}
