/*
 * Drives pull-to-refresh and paging for the book store fragment. The refresh callback shows the
 * spinner, empties the more-books adapter and reloads the home data. loadMore fetches the next
 * recommendations and pushes each result into the view model's resultSubject.
 */
package app.ui.bookstore

import androidx.swiperefreshlayout.widget.i_2
import app.ResultMapper
import recommend.RecommendRequests
import dc.ComponentResource

class BookStoreRefreshListener(val fragment: BookStoreFragment) : i_2 {
    override fun a() {
        fragment.binding!!.bookStoreRefresh.setRefreshing(true)
        fragment.mMoreAdapter.books.clear()
        fragment.mMoreAdapter.notifyDataSetChanged()
        fragment.viewModel.requestHomeData(true)
    }

    fun loadMore() {
        val viewModel = fragment.viewModel
        // The number of books already shown is the offset; with 20 loaded, the request asks for
        // items after those 20.
        val size = fragment.mMoreAdapter.books.size
        // Requests the next page of recommendations, starting after the loaded books
        val request = RecommendRequests.moreRecommends(viewModel.storeRepository, size)
        val mapped = io.reactivex.internal.operators.single.e_2(
            request,
            RxFunctionAdapter(8) { it as ComponentResource },
            2
        )
        val recovered = io.reactivex.internal.operators.single.i_2(mapped, ResultMapper(15), null)
        // Registering the subscription lets release on the view model end it along with the home
        // requests.
        viewModel.addDisposable(
            io.reactivex.internal.operators.single.d_2(recovered, RxFunctionAdapter(9) { viewModel.resultSubject.onNext(it) }, 1).f()
        )
    }
}
