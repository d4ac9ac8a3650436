/*
 * Shows the books of one ranking type in a pull-to-refresh list. The type comes from the "type"
 * argument read in onAttach and is handed to a view model built lazily on first use. onViewCreated
 * starts the first request, then subscribes to the view model's subject on the main scheduler.
 * Each emitted state drives the status helper and the adapter: a refresh replaces the rows and any
 * other success appends them. onDestroyView releases the view model's work and this fragment's
 * subscriptions.
 */
package dmw.xsdq.app.ui.ranking

import app.analytics.AppEventHelper
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RankingListBinding
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.ui.booktopic.booktopiclist.SpacingItemDecoration
import com.evbetor.app.util.showToast
import com.evbetor.app.widget.StatusLayoutHelper
import com.elritix.data.RankDataRepository
import app.R
import app.ui.bookstore.storemore.StoreMoreScrollListener
import domain.EmptyState
import domain.ErrorState
import domain.SuccessState
import io.reactivex.disposables.CompositeDisposable
import schedulers.AppSchedulers
import viewevents.clicks

class RankingListFragment : Fragment() {

    val adapter = RankingListAdapter()

    /**
     * Lazy so mType, set in onAttach, is read only when the view model is first used; using it
     * before onAttach throws because mType is lateinit.
     */
    val viewModel = lazy {
        RankingListViewModel(
            RankDataRepository(RepositoryProvider.coreStore),
            mType
        )
    }
    private val mViewModel: RankingListViewModel by viewModel

    private val disposables = CompositeDisposable()

    private var _binding: RankingListBinding? = null

    // Available from onCreateView until onDestroy
    val binding: RankingListBinding
        get() = _binding!!

    /**
     * Empty string when the bundle lacks "type"; if arguments is null it stays unset and building
     * the view model throws.
     */
    private lateinit var mType: String

    private lateinit var mStateHelper: StatusLayoutHelper

    /**
     * Public so code handed this fragment can use it; the to-top handler resets it to 0.
     */
    var scrollPosition = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            mType = it.getString("type", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RankingListBinding.bind(inflater.inflate(R.layout.ranking_list_frag, container, false))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.dispose()
        // clear() rather than dispose() leaves the container usable, so a later onViewCreated on
        // the same instance can add subscriptions again.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Recorded on every resume, so returning to this page logs the type again.
        AppEventHelper.mAnalytics.recordRankingListLabel(mType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subject is a PublishSubject and replays nothing, so only results emitted after the
        // subscribe below reach this fragment.
        mViewModel.requestRankingList()
        disposables.add(
            mViewModel.subject
                .hide()
                .observeOn(AppSchedulers.main())
                .subscribe {
                    when (val state = it.state) {
                        SuccessState -> {
                            it.data?.let { data ->
                                adapter.loadMoreComplete()
                                // Example: a first load of 20 books appends to the empty list set
                                // below; a later empty page with 20 rows shown ends load-more
                                // instead of showing the empty state.
                                if (data.isEmpty()) {
                                    if (adapter.data.size == 0) {
                                        mStateHelper.showEmpty()
                                    } else {
                                        mStateHelper.showContent()
                                        adapter.loadMoreEnd()
                                    }
                                } else {
                                    mStateHelper.showContent()
                                    // While the spinner is showing the page came from
                                    // pull-to-refresh, so it replaces the rows rather than adding
                                    // to them.
                                    if (binding.refreshLayout.isRefreshing) {
                                        adapter.setNewData(data)
                                    } else {
                                        adapter.addData(data)
                                    }
                                }
                            } ?: adapter.loadMoreEnd()
                            // Runs for every success, whichever branch above was taken.
                            binding.refreshLayout.setRefreshing(false)
                        }
                        is ErrorState -> {
                            // context is null once detached, and the toast is then skipped.
                            context?.showToast(state.message)
                            adapter.loadMoreFail()
                            binding.refreshLayout.setRefreshing(false)
                        }
                        EmptyState -> {
                            mStateHelper.showLoading()
                        }
                        else -> {
                        }
                    }
                }
        )

        disposables.add(
            binding.imgToTop.clicks().observeOn(AppSchedulers.main()).subscribe {
                binding.recyclerView.scrollToPosition(0)
                binding.imgToTop.visibility = View.GONE
                scrollPosition = 0
            }
        )

        // Starts from an empty list so the first result is appended to nothing and the size check
        // above sees 0.
        adapter.setNewData(mutableListOf())
        binding.refreshLayout.setScollUpChild(binding.recyclerView)
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.requestRankingList()
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(11))
        binding.recyclerView.addOnItemTouchListener(ItemClickRouter(this, 13))
        adapter.setEnableLoadMore(false)
        mStateHelper = StatusLayoutHelper(binding.rankingListStatus)
        // Set up before any result arrives, so this retry view with the empty-list text stays
        // until a success or loading state replaces it.
        mStateHelper.showErrorWithRetry(getString(R.string.state_list_empty), {
            mViewModel.requestRankingList()
        })
        val displayMetrics = requireContext().resources.displayMetrics
        binding.recyclerView.addOnScrollListener(
            StoreMoreScrollListener(this, displayMetrics, 3)
        )
    }
}
