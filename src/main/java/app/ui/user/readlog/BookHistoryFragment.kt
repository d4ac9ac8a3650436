/*
 * Shows the reading history as a paged list with pull-to-refresh. onCreateView resets the view
 * model to page 0 and asks for history. onViewCreated observes requestSubject on the main thread
 * and turns each result into adapter changes: it appends or replaces rows, asks for the next page,
 * or shows an empty, error or retry view. The load-more and refresh listeners ask for more pages
 * through the view model. onDestroyView drops the binding and clears both the view model and the
 * subscriptions, so no result reaches a destroyed view.
 */
package app.ui.user.readlog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BookHistoryBinding
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import app.R
import app.ui.search.FunctionWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2 as Functions
import io.reactivex.internal.operators.observable.l_2 as ObservableDoOnEach
import app.bookstore.model.SearchPage
import state.ComponentResource
import state.ErrorState
import state.NoDataState
import state.SuccessState
import sf.d

class BookHistoryFragment : Fragment() {

    var binding: BookHistoryBinding? = null

    /**
     * Lazy, because requireContext works only once the fragment is attached.
     */
    val mAdapter by lazy { BookHistoryAdapter(requireContext()) }

    private val mDisposables by lazy { CompositeDisposable() }

    val mViewModel by lazy {
        BookHistoryViewModel(RepositoryProvider.provideBookshelfRepository())
    }

    /** The list's adapter and the view model, as the listeners and the item router name them. */
    val adapter: BookHistoryAdapter
        get() = mAdapter

    val viewModel: BookHistoryViewModel
        get() = mViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The page goes back to 0 each time the view is created, so a returning view starts from
        // the first page.
        mViewModel.page = 0
        mViewModel.requestHistory()
        binding = BookHistoryBinding.bind(inflater.inflate(R.layout.book_history_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The result handler uses binding!!, so the subscriptions are cleared right after this
        // line and no late result can hit the null binding.
        binding = null
        mViewModel.clear()
        mDisposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val disposable = ObservableDoOnEach(
            mViewModel.requestSubject.hide().d(AndroidSchedulers.mainThread()),
            FunctionWrapper(23) { resource: ComponentResource<SearchPage> ->
                binding!!.refresh.isRefreshing = false
                when (resource.status) {
                    is SuccessState -> {
                        val page = resource.data
                        // While load-more is running, the page is appended; otherwise it replaces
                        // the list, as after a refresh or the first load.
                        if (mAdapter.isLoading) {
                            page?.items?.let {
                                mAdapter.addData(it)
                            }
                        } else {
                            mAdapter.setNewData(page?.items)
                        }
                        // A nextPage of -1 marks the last page, and a null page counts as having
                        // more. For example, a page with no items and nextPage 2 leaves the list
                        // empty, so the next page is requested at once.
                        if (page?.nextPage != -1) {
                            if (mAdapter.data.isEmpty()) mViewModel.requestHistory()
                            mAdapter.loadMoreComplete()
                        } else {
                            // Only the last page with nothing shown at all leads to the empty
                            // view.
                            if (mAdapter.data.isEmpty()) {
                                mAdapter.isUseEmpty(true)
                                mAdapter.setEmptyView(R.layout.layout_empty_common, binding!!.list)
                            }
                            mAdapter.loadMoreEnd()
                        }
                    }
                    is ErrorState -> {
                        // A failed load-more keeps the rows already shown and lets the adapter
                        // offer a retry. A failed first load replaces the list with an error view
                        // whose retry button goes through HistoryClickListener mode 0.
                        if (mAdapter.isLoading) mAdapter.loadMoreFail()
                        else {
                            mAdapter.isUseEmpty(true)
                            mAdapter.setEmptyView(R.layout.layout_error_common, binding!!.list)
                            mAdapter.emptyView.findViewById<TextView>(R.id.state_error_retry)
                                .setOnClickListener(HistoryClickListener(this, 0))
                        }
                    }
                    // NoDataState shows the same empty view as an empty last page.
                    NoDataState -> {
                        mAdapter.isUseEmpty(true)
                        mAdapter.setEmptyView(R.layout.layout_empty_common, binding!!.list)
                    }
                    else -> {}
                }
            },
            Functions.d,
            Functions.c
        ).f()
        // Held in mDisposables so that onDestroyView can stop this subscription.
        mDisposables.addAll(disposable)

        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener(HistoryClickListener(this, 1))
        binding!!.list.layoutManager =  LinearLayoutManager(requireContext())
        binding!!.list.i(ListDecoration())
        // The loading view shows until the first result replaces it with rows or with an empty or
        // error view.
        mAdapter.setEmptyView(R.layout.layout_loading_common, binding!!.list)
        binding!!.list.setAdapter(mAdapter)
        mAdapter.setEnableLoadMore(true)
        // Load-more and pull-to-refresh share one listener class, so both ask for pages the same
        // way.
        mAdapter.setOnLoadMoreListener(HistoryLoadMoreListener(this), binding!!.list)
        binding!!.refresh.setOnRefreshListener(HistoryLoadMoreListener(this))
        binding!!.list.j(ItemClickRouter(this, 18))
    }

}
