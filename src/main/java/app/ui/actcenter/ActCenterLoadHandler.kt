/*
 * Drives paging for the activity-center list. With type 1, an instance takes refresh signals,
 * resets the fragment's offset and asks the view model for the first page. Any other type receives
 * the resulting resources and updates the adapter, the status view and the refresh spinner.
 * Load-more requests reuse the offset stored from the last successful page.
 */
package app.ui.actcenter

import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.functions.Consumer
import dc.ComponentResource
import resource.EmptyState
import resource.ErrorState
import resource.SuccessState
import app.bookstore.model.ActCenterPage
import util.ErrorMessageHelper

class ActCenterLoadHandler(
    private val fragment: ActCenterFragment,
    private val type: Int
) : BaseQuickAdapter.RequestLoadMoreListener, Consumer<Any> {
    override fun onLoadMoreRequested() {
        loadOffset()
    }

    // type 1 receives refresh signals, any other type receives loading results
    override fun accept(t: Any) {
        when (type) {
            1 -> {
                // Resetting the offset to "0" before the request makes a refresh start from the
                // first page.
                fragment.offset = "0"
                loadOffset()
            }
            else -> onResource(t as ComponentResource)
        }
    }

    private fun onResource(t: ComponentResource) {
        fragment.run {
            when (t.state) {
                is SuccessState -> {
                    (t.data as ActCenterPage?)?.also {
                        offset = it.nextOffset.toString()
                        // isLoading is true during a load-more, so that page is appended; a first
                        // load or a refresh replaces the rows instead.
                        if (adapter.isLoading) {
                            adapter.addData(it.list)
                        } else adapter.setNewData(it.list)
                    }
                    adapter.loadMoreComplete()
                    statusHelper.showContent()
                }
                is ErrorState -> {
                    val error = t.state as ErrorState
                    statusHelper.setErrorMessage(
                        ErrorMessageHelper.getMessage(
                            requireContext(),
                            error.desc,
                            error.code
                        )
                    )
                    statusHelper.showError()
                }
                is EmptyState -> {
                    // An empty page with no rows shows the empty view; after existing rows it
                    // marks the end of the list. Load-more is switched off either way, and this
                    // handler never turns it back on.
                    if (adapter.data.size <= 0) {
                        statusHelper.showEmpty()
                    } else {
                        statusHelper.showContent()
                        adapter.loadMoreEnd()
                    }
                    adapter.setEnableLoadMore(false)
                }
            }
            // The spinner stops after every state; binding!! throws if the view is already gone.
            binding!!.actCenterListRefresh.isRefreshing = false

        }
    }

    private fun loadOffset() {
        fragment.viewModel.loadOffset(fragment.offset)
    }

}
