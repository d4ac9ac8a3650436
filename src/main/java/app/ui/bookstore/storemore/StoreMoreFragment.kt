/*
 * Shows the paged book list for one store "more" id. onAttach builds the StoreMoreViewModel and
 * pushes 0 into its stateSubject to request the first load. onCreateView subscribes to
 * resultSubject and turns each result into list and spinner changes. onViewCreated wires the list,
 * pull-to-refresh, back navigation and the to-top button. The subscriptions are cleared in
 * onDestroyView, while the lazily built adapter stays on the fragment across views.
 */
package app.ui.bookstore.storemore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.ui.booktopic.booktopiclist.SpacingItemDecoration
import app.binding.BookStoreMoreBinding
import app.R
import ext.clicks
import io.reactivex.disposables.CompositeDisposable
import rx.AppSchedulers

class StoreMoreFragment : Fragment() {

    var binding: BookStoreMoreBinding? = null

    lateinit var mViewModel: StoreMoreViewModel

    /**
     * Zeroed by the to-top handler after it jumps to the first row.
     */
    var scrollY = 0

    private val mAdapter by lazy {
        StoreMoreAdapter()
    }

    /** The list's adapter, as the listeners of this screen reach it. */
    val adapter: StoreMoreAdapter
        get() = mAdapter

    private val mDisposables by lazy {
        CompositeDisposable()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A missing key gives an empty id.
            val tjId = it.getString(
                "TJ_ID", ""

            )
            mViewModel = StoreMoreViewModel(RepositoryProvider.provideStoreRepository(), tjId)
            // Emitting 0 on stateSubject requests a fresh load; pull-to-refresh and error retry
            // send the same value.
            mViewModel.stateSubject.onNext(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val disposable = mViewModel.resultSubject.hide().observeOn(AppSchedulers.mainThread())
            .doOnNext {
                // Every result first stops the pull-to-refresh spinner.
                binding!!.bookStoreMoreRefresh.isRefreshing = false
                when (it) {
                    is SuccessResult -> {
                        val moreItem = it.item
                        binding!!.toolbar.title = moreItem.title
                        val items = moreItem.books
                        // isLoading is true while a load-more page is pending, so that page is
                        // appended; otherwise the result replaces the whole list.
                        if (mAdapter.isLoading) {
                            mAdapter.addData(items)
                        } else {
                            mAdapter.setNewData(items)
                            binding!!.bookStoreMoreRefresh.isRefreshing = false
                        }

                        // An empty page ends paging, so the adapter asks for no further pages; a
                        // non-empty one lets it request the next.
                        if (items.isEmpty()) {
                            mAdapter.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreComplete()
                        }
                    }
                    StoreMoreItem.DONE -> {
                        binding!!.bookStoreMoreRefresh.isRefreshing = false
                    }
                    StoreMoreItem.EMPTY -> {
                        binding!!.bookStoreMoreRefresh.isRefreshing = false
                        // Only now is the empty view allowed to show, and it is switched from the
                        // loading layout to the empty layout.
                        mAdapter.isUseEmpty(true)
                        mAdapter.setEmptyView(R.layout.layout_empty_common, binding!!.bookStoreMoreList)
                    }
                    is ErrorResult -> {
                        // A failed extra page only marks the load-more footer as failed. A failed
                        // first load or refresh shows the error layout instead, whose retry button
                        // sends 0.
                        if (mAdapter.isLoading) {
                            mAdapter.loadMoreFail()
                        } else {
                            binding!!.bookStoreMoreRefresh.isRefreshing = false
                            mAdapter.isUseEmpty(true)
                            mAdapter.setEmptyView(R.layout.layout_error_common, binding!!.bookStoreMoreList)
                            mAdapter.emptyView.findViewById<TextView>(R.id.state_error_retry)
                                .setOnClickListener { mViewModel.stateSubject.onNext(0) }
                        }
                    }
                }
            }
            .subscribe()
        mDisposables.addAll(disposable)
        binding =
            BookStoreMoreBinding.bind(inflater.inflate(R.layout.book_store_more_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mViewModel.dispose()
        // clear() disposes the subscriptions but keeps the container usable, so the next
        // onCreateView can add to it again.
        mDisposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        val mLayoutManager = LinearLayoutManager(requireContext())
        binding!!.bookStoreMoreList.layoutManager = mLayoutManager
        // With isUseEmpty(false), the loading layout set below is registered but not shown. EMPTY
        // and error results turn it on with their own layouts.
        mAdapter.isUseEmpty(false)
        binding!!.bookStoreMoreList.adapter = mAdapter
        mAdapter.setEnableLoadMore(true)
        mAdapter.setEmptyView(R.layout.layout_loading_common, binding!!.bookStoreMoreList)
        binding!!.bookStoreMoreRefresh.isRefreshing = false
        binding!!.bookStoreMoreRefresh.setOnRefreshListener {
            mViewModel.stateSubject.onNext(0)
        }

        binding!!.bookStoreMoreList.addOnItemTouchListener(ItemClickRouter(this, 5))
        binding!!.bookStoreMoreList.addItemDecoration(SpacingItemDecoration(3))

        val displayMetrics = requireContext().resources.displayMetrics
        binding!!.bookStoreMoreList.addOnScrollListener(
            StoreMoreScrollListener(this, displayMetrics, 0)
        )

        // Taps are handled on the main thread, and the subscription joins mDisposables, so it ends
        // with the view.
        val toTop = binding!!.imgToTop.clicks().observeOn(AppSchedulers.mainThread()).subscribe {
            binding!!.bookStoreMoreList.scrollToPosition(0)
            binding!!.imgToTop.visibility = View.GONE
            scrollY = 0

        }
        mDisposables.add(toTop)
    }
}
