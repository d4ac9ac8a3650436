/*
 * Shows paged search results for one keyword and switches a status layout between loading,
 * content, empty and error. The keyword comes in through the arguments set by newInstance;
 * onCreate builds the SearchViewModel2, onCreateView wires the list, load-more, filter and
 * scroll-to-top controls and subscribes to resultsSubject, and onViewCreated starts the first
 * search. search() sends requests, throttling some keywords with counters kept on the application
 * object, while the single subscription turns each result state into UI changes, including whether
 * the sort bar clSort shows. The three filter pairs decide the sort bar in empty states and the
 * filter icon.
 */
package app.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.misc.ScrollListener
import com.google.android.gms.measurement.internal.y_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.StatusLayoutHelper
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import resource.ComponentResource
import dc.EmptyState
import dc.EmptyState2
import dc.ErrorState
import dc.NoDataState
import dc.SuccessState
import app.EvbetorApp
import app.R
import app.ui.bookdetail.comment.CommentViewModelFactory
import app.bookstore.model.SearchPage
import io.reactivex.disposables.CompositeDisposable
import kotlin.text.q_2
import helpers.ViewModelLoader
import app.binding.SearchResultBinding
import pe.AnalyticsViewModel
import util.ErrorMessageHelper
import vf.AppSchedulers
import java.util.concurrent.TimeUnit
import sf.d

class SearchFragment : Fragment() {

    private val viewModel: AnalyticsViewModel by lazy {
        ViewModelLoader(this, CommentViewModelFactory(4)).get(AnalyticsViewModel::class.java)
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! outside that window
     * throws.
     */
    var binding: SearchResultBinding? = null
    var disposables: CompositeDisposable? = null
    /**
     * Source of all results: search and nextPage trigger requests, and their outcomes arrive
     * through resultsSubject.
     */
    var repository: SearchViewModel2? = null
    var adapter: SearchResultAdapter? = null

    var statusHelper: StatusLayoutHelper? = null
    var keyword: String? = null
    var loadCount: Int = 0
    /**
     * A null filter means it is not set; clSort visibility in empty states and the filter icon
     * both depend on whether all three are null.
     */
    var filterOne: Pair<Int, String>? = null
    var filterTwo: Pair<Int, String>? = null
    var filterThree: Pair<Int, String>? = null

    companion object {
        val TAG: String = SearchFragment::class.java.name

        /** The results of [keyword], which the fragment searches once it is created. */
        @JvmStatic
        fun newInstance(keyword: String): SearchFragment = SearchFragment().apply {
            // The key must match the one read in onCreate; without arguments, keyword stays null.
            arguments = Bundle().apply { putString("args_keyword", keyword) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            keyword = bundle.getString("args_keyword", "")
        }
        disposables = CompositeDisposable()
        repository = SearchViewModel2(RepositoryProvider.provideSearchRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchResultBinding.bind(inflater.inflate(R.layout.search_result_frag, container, false))

        val layoutManager = LinearLayoutManager(context)
        binding!!.searchResultList.layoutManager = layoutManager

        adapter = SearchResultAdapter().apply {
            exposureListener = com.google.firebase.crashlytics.internal.settings.c_2(this@SearchFragment, 11)
        }
        binding!!.searchResultList.adapter = adapter
        adapter!!.bindToRecyclerView(binding!!.searchResultList)
        adapter!!.setEnableLoadMore(true)
        adapter!!.setNotDoAnimationCount(5)
        adapter!!.openLoadAnimation(y_2(27))

        val statusLayout = binding!!.searchResultStatus
        val helper = StatusLayoutHelper(statusLayout).apply {
            setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            // Retry re-runs search with the current keyword, so it passes through the same
            // throttle check as a fresh search.
            setErrorRetryListener { search(keyword) }
        }
        statusHelper = helper

        binding!!.searchResultList.k(ScrollListener(this, 3))

        binding!!.toTop.setOnClickListener {
            binding!!.searchResultList.scrollToPosition(0)
        }

        // Requests the next page of the current keyword, or of an empty keyword if none is set.
        adapter!!.setOnLoadMoreListener({ repository!!.nextPage(keyword ?: "") }, binding!!.searchResultList)

        binding!!.searchResultList.j(ItemClickRouter(this, 15))

        // This only works when the hosting activity is a SearchActivity; any other host fails
        // the cast.
        binding!!.llFilter.setOnClickListener {
            (activity as SearchActivity).filterSearch()
        }

        // hide() exposes the subject only as an Observable, so this code can read results but not
        // push them; the subscription is added to disposables and cleared in onDestroyView.
        repository!!.resultsSubject.hide()
            .d(AppSchedulers.mainThread())
            .doOnNext { listResource: ComponentResource<SearchPage> ->
                val state = listResource.state
                if (state is SuccessState) {
                    helper.showContent()
                    binding!!.clSort.visibility = View.VISIBLE
                    val searchPage = listResource.data!!
                    val list = searchPage.list
                    // While a load-more is in flight the page is appended; otherwise it replaces
                    // the list, as for a new search.
                    if (adapter!!.isLoading) {
                        adapter!!.addData(list)
                    } else {
                        adapter!!.setNewData(list)
                    }
                    val next = searchPage.next
                    // Only next == -1 ends paging. For example, next = 2 or null calls
                    // loadMoreComplete so more pages can load, while next = -1 calls loadMoreEnd.
                    if (next == null || next != -1) {
                        adapter!!.loadMoreComplete()
                    } else {
                        adapter!!.loadMoreEnd()
                    }
                    return@doOnNext
                }
                if (state is ErrorState) {
                    // The error page replaces the list only when no rows are shown; with rows
                    // present, they stay visible and only the toast and load-more failure appear.
                    if (adapter!!.data.isEmpty()) {
                        helper.showError()
                        binding!!.clSort.visibility = View.GONE
                    }
                    adapter!!.loadMoreFail()
                    val errorMsg = ErrorMessageHelper.getErrorMessage(requireContext(), state.desc, state.code)
                    AppUtil.showToast(context, errorMsg)
                    return@doOnNext
                }
                // Clears old rows and shows the loading panel, hiding the sort bar.
                if (state is EmptyState2) {
                    adapter!!.data.clear()
                    adapter!!.notifyDataSetChanged()
                    helper.showLoading()
                    binding!!.clSort.visibility = View.GONE
                    return@doOnNext
                }
                // With any filter set, the sort bar stays visible on the empty page so the user
                // can still change filters.
                if (state is NoDataState) {
                    adapter!!.data.clear()
                    adapter!!.notifyDataSetChanged()
                    helper.showEmpty()
                    if (filterOne == null && filterTwo == null && filterThree == null) {
                        binding!!.clSort.visibility = View.GONE
                        return@doOnNext
                    } else {
                        binding!!.clSort.visibility = View.VISIBLE
                        return@doOnNext
                    }
                }
                // Unlike NoDataState, existing rows are kept, and the empty page shows only if the
                // list is already empty; either way paging stops.
                if (state is EmptyState) {
                    if (adapter!!.data.isEmpty()) {
                        helper.showEmpty()
                        if (filterOne == null && filterTwo == null && filterThree == null) {
                            binding!!.clSort.visibility = View.GONE
                        } else {
                            binding!!.clSort.visibility = View.VISIBLE
                        }
                    } else {
                        helper.showContent()
                        binding!!.clSort.visibility = View.VISIBLE
                    }
                    adapter!!.loadMoreEnd()
                }
            }.subscribe().let { disposables!!.add(it) }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        repository!!.dispose()
        // clear() rather than dispose() keeps the CompositeDisposable usable, so the next
        // onCreateView can add its subscription again.
        disposables!!.clear()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is created, so returning to this fragment starts a new search,
        // which counts against the throttle for matching keywords.
        search(keyword)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    fun search(keyword: String?) {
        this.keyword = keyword
        // Such keywords are throttled: at most once per 30 seconds and at most 10 times per app run
        if (q_2.n(keyword!!, "00", false)) {
            val app = requireContext().applicationContext as EvbetorApp
            // Blocked when the last allowed search was at most 30 s ago or 10 have already run.
            // For example, last at t=0 and now at t=20 s gives 20000 ≤ 30000, so it is blocked; at
            // t=31 s with initCount 3 it runs and initCount becomes 4.
            if (System.currentTimeMillis() - app.lastSyncTime <= TimeUnit.SECONDS.toMillis(30) || app.initCount >= 10) {
                // With nothing on screen the error page shows; with rows shown they stay and only
                // a toast appears.
                if (adapter!!.data.isEmpty()) {
                    statusHelper!!.showError()
                    binding!!.clSort.visibility = View.GONE
                } else {
                    AppUtil.showToast(requireContext(), getString(R.string.error_search_out_limit))
                }
            } else {
                repository!!.search(keyword)
                statusHelper!!.showLoading()
                binding!!.clSort.visibility = View.GONE
                // Counters live on the application object, so they are shared across fragment
                // instances and last for the process; they change only when a search actually
                // runs.
                app.initCount++
                app.lastSyncTime = System.currentTimeMillis()
            }
        } else {
            repository!!.search(keyword)
            statusHelper!!.showLoading()
            binding!!.clSort.visibility = View.GONE
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * The fields are plain vars, so this must be called after changing any filter; nothing else
     * updates the icon.
     */
    fun updateFilterIcon() {
        if (filterOne == null && filterTwo == null && filterThree == null) {
            binding!!.ivFilter.setImageResource(R.drawable.ic_filter_white)
        } else {
            binding!!.ivFilter.setImageResource(R.drawable.ic_fliter)
        }
    }

}
