/*
 * Shows a pull-to-refresh, load-more list of SearchBook results for the type and optional section
 * taken from the fragment arguments. Every request goes through requestList on the view model,
 * whose answers arrive on resultSubject; the fragment observes them on the main thread and either
 * replaces the adapter data or appends to it, depending on whether a load-more is in progress.
 * Refresh and error retry ask for page 0, while load-more asks for the view model's page.
 * Subscriptions are held in a CompositeDisposable and cleared together with the view.
 */
package dmw.xsdq.app.ui.genre.list.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.BasePageFragment
import app.R
import app.ui.bookstore.storemore.StoreMoreScrollListener

import app.binding.GenreListBinding
import book.model.SearchBook

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.ui.booktopic.booktopiclist.SpacingItemDecoration
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.StatusLayoutHelper

import domain.EmptyState
import domain.ErrorState
import domain.SuccessState

import util.ErrorMessageHelper.getErrorMessage

import rxview.viewClicks

import schedulers.AppSchedulers

class GenreSearchListFragment : BasePageFragment() {
    /**
     * Built on first access in onViewCreated, after onAttach has set mType and section; section
     * must be numeric text or null, or toInt throws.
     */
    private val mViewModel by lazy {
        GenreSearchListViewModel(
            RepositoryProvider.provideSearchRepository(),
            mType,
            section?.toInt()
        )
    }

    /** The list's view model, as the click and refresh listeners reach it. */
    val viewModel: GenreSearchListViewModel
        get() = mViewModel

    private var _binding: GenreListBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that span the null assertion
     * throws.
     */
    val binding get() = _binding!!

    /**
     * Set only when arguments exist; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mType: String
    private var section: String? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    lateinit var mStateHelper: StatusLayoutHelper

    var scrollOffset = 0

    val adapter = GenreSearchListAdapter()

    override fun getPageName(): String {
        // Only "free" and "done" get a page name; every other type, "hot" included, gives an empty
        // one.
        return if (mType == "free") {
            "free"
        } else if (mType == "done") {
            "done"
        } else {
            ""
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            mType = it.getString("type", "")
            section = it.getString("section")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GenreListBinding.bind(inflater.inflate(R.layout.genre_list_frag, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        mViewModel.dispose()
        // Clearing ends the result and to-top subscriptions, both of which read binding, which is
        // now null.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.requestList(0)

        mViewModel.resultSubject
            .hide()
            .observeOn(AppSchedulers.mainThread())
            .subscribe({
                val currentState = it.state
                // Only EmptyState leaves the refresh indicator as it is.
                if (currentState !is EmptyState) {
                    binding.genreListRefresh.isRefreshing = false
                }
                if (currentState == SuccessState) {
                    mStateHelper.showContent()
                    // While a load-more is running, the page is appended, for example 20 rows plus
                    // 20 more gives 40; otherwise it is a first page or a refresh and replaces the
                    // list.
                    if (adapter.isLoading) {
                        it.data?.list?.let { list ->
                            adapter.addData(list)
                        }
                    } else {
                        adapter.setNewData(it.data?.list)
                    }
                    // A next of -1 marks the last page, so the footer shows the end instead of
                    // triggering more loads.
                    if (it.data?.next == -1) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                } else if (currentState is ErrorState) {
                    val message = getErrorMessage(
                        requireContext(),
                        currentState.message,
                        currentState.code
                    )
                    AppUtil.showToast(context, message)
                    mStateHelper.showError()
                    // Puts the load-more footer in its failed state, so a load-more error does not
                    // leave it stuck loading.
                    adapter.loadMoreFail()
                    binding.genreListRefresh.isRefreshing = false
                } else if (currentState is EmptyState) {
                    mStateHelper.showEmpty()
                }
            }, ON_ERROR, ON_COMPLETE)
            .run { disposables.add(this) }

        // Jumps back to the first row, hides the button and resets scrollOffset to 0.
        binding.imgToTop.viewClicks()
            .observeOn(AppSchedulers.mainThread())
            .subscribe({
                binding.genreListView.scrollToPosition(0)
                binding.imgToTop.visibility = View.GONE
                scrollOffset = 0
            }, ON_ERROR, ON_COMPLETE)
            .run { disposables.add(this) }

        // Any other type leaves the toolbar title as the layout set it.
        when (mType) {
            "" -> binding.toolbar.title = getString(R.string.app_name)
            "free" -> binding.toolbar.title = getString(R.string.genre_free_toolbar_title)
            "done" -> binding.toolbar.title = getString(R.string.genre_complete_toolbar_title)
            "hot" -> binding.toolbar.title = getString(R.string.genre_hot_toolbar_title)
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        val array = arrayListOf<SearchBook>()
        // Starts with an empty list until the first answer arrives.
        adapter.setNewData(array)


        binding.genreListRefresh.scollUpChild = binding.genreListView
        binding.genreListRefresh.setOnRefreshListener {
            // Load-more must be re-enabled, because an earlier last page may have ended it at
            // loadMoreEnd.
            adapter.setEnableLoadMore(true)
            mViewModel.requestList(0)
        }
        binding.genreListView.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        binding.genreListView.layoutManager = layoutManager
        binding.genreListView.addItemDecoration(SpacingItemDecoration(6))
        binding.genreListView.addOnItemTouchListener(
            ItemClickRouter(
                this,
                11
            )
        )

        // The view model keeps the next page that the last answer named.
        adapter.setOnLoadMoreListener({ mViewModel.requestList(mViewModel.page) }, binding.genreListView)


        binding.genreListStatus.let {
            val layoutHelper = StatusLayoutHelper(it)
            layoutHelper.setEmptyState(
                R.drawable.img_list_empty,
                getString(R.string.state_list_empty)
            )
            // Retrying after an error starts over from page 0.
            layoutHelper.showErrorWithRetry(getString(R.string.state_error)) {
                mViewModel.requestList(0)
            }
            // mStateHelper is lateinit, so it must be assigned before the result handler first
            // calls showContent, showError or showEmpty.
            mStateHelper = layoutHelper
        }

        binding.genreListView.addOnScrollListener(
            StoreMoreScrollListener(this, requireContext().resources.displayMetrics, 2)
        )
    }

    companion object {
        /**
         * With these handlers, an error on either stream goes to RxJava's global error handler, as
         * if none had been given.
         */
        private val ON_ERROR = Functions.ON_ERROR_MISSING
        private val ON_COMPLETE = Functions.EMPTY_ACTION
    }
}
