/*
 * Shows one feedback thread in a pull-to-refresh list. The feed id from the arguments goes into
 * the lazily built view model, whose feedSubject the fragment subscribes to on the main thread;
 * every load, whether initial, pull-to-refresh, retry or return from the reply form, ends in
 * setupFeedList. Whether results replace or extend the adapter's rows depends on the refresh
 * indicator: while it spins the list is replaced, otherwise appended. FeedBackDetailClickListener
 * reads adapter, feedId, needsRefresh, mStateHelper and mViewModel directly, so those stay public.
 */
package dmw.xsdq.app.ui.setting.feedback.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.common.base.l_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemChildClickHandler
import com.evbetor.app.widget.StatusLayoutHelper
import common.SwipeRefreshObservables
import app.binding.FeedDetailBinding as FeedBackDetailBinding
import app.R
import app.ui.search.FunctionWrapper
import dc.ComponentResource
import domain.EmptyState
import domain.ErrorState
import domain.LoadingState
import domain.SuccessState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2 as Functions
import app.bookstore.model.FeedBackItem
import schedulers.AppSchedulers

class FeedBackDetailFragment : Fragment() {

    val adapter = FeedBackDetailAdapter()
    private val disposables = CompositeDisposable()

    /**
     * Raised by the reply button and consumed once in onResume.
     */
    var needsRefresh = false
    private var binding: FeedBackDetailBinding? = null
    var feedId = 0
    lateinit var mStateHelper: StatusLayoutHelper
    /**
     * Lazy so it captures feedId after onCreate has read the argument; first touched in
     * onCreateView.
     */
    val mViewModel: FeedBackDetailViewModel by lazy {
        FeedBackDetailViewModel(RepositoryProvider.provideUserRepository(), feedId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg = arguments
        if (arg != null) feedId = arg.getInt(FEED_ID, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedBackDetailBinding.bind(inflater.inflate(R.layout.cqsc_feed_back_detail_frag, container, false))
        mViewModel.requestFeedListList()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing both containers stops in-flight loads and subscriptions whose callbacks
        // dereference the binding that was just set to null.
        mViewModel.disposables.clear()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            mViewModel.requestFeedListList()
            // Turning the indicator on makes setupFeedList replace the rows rather than append the
            // reloaded thread to them.
            binding!!.feedDetailRefresh.isRefreshing = true
            needsRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val feedSubject = mViewModel.feedSubject
        disposables.add(
            l_2.j(feedSubject, feedSubject, "hide(...)")
                .d(AppSchedulers.mainThread())
                .g(FunctionWrapper(14, ::setupFeedList), Functions.e, Functions.d)
        )
        binding!!.toolbarTitle.text = getString(R.string.feed_back_detail_title)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding!!.toolbar.setNavigationOnClickListener(FeedBackDetailClickListener(this, 0))
        binding!!.feedDetailList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.feedDetailList.adapter = adapter
        // Reload the feed list on every pull-to-refresh.
        io.reactivex.internal.operators.observable.l_2(
            SwipeRefreshObservables.refreshes(binding!!.feedDetailRefresh),
            FunctionWrapper(13) { _: Unit ->
                mViewModel.requestFeedListList()
            },
            Functions.d,
            Functions.c
        ).f()
        binding!!.feedDetailRefresh.setScollUpChild(binding!!.feedDetailList)
        binding!!.feedReplySubmit.setOnClickListener(FeedBackDetailClickListener(this, 1))
        mStateHelper = StatusLayoutHelper(binding!!.feedDetailStatus).apply {
            setEmptyState(R.drawable.ic_empty_feedback, getString(R.string.feed_back_empty))
            showErrorWithRetry(getString(R.string.state_error), FeedBackDetailClickListener(this@FeedBackDetailFragment, 2))
        }
        // Load-more is off; the list only changes through full reloads.
        adapter.setEnableLoadMore(false)
        binding!!.feedDetailList.j(ItemChildClickHandler(this, 2))
    }

    private fun setupFeedList(componentResource: ComponentResource) {
        when (componentResource.state) {
            SuccessState -> {
                mStateHelper.showContent()
                val result = componentResource.data as List<FeedBackItem>?
                result?.let {
                    // Example: after a pull-to-refresh the indicator is on, so the new list
                    // replaces the old; on the first load or an error retry it is off and the rows
                    // are appended to the adapter's existing data.
                    if (binding!!.feedDetailRefresh.isRefreshing) {
                        binding!!.feedDetailRefresh.isRefreshing = false
                        adapter.setNewData(it)
                    } else {
                        adapter.addData(it)
                        adapter.notifyDataSetChanged()
                    }
                }
                adapter.loadMoreComplete()
            }
            LoadingState -> {
                // Do nothing
            }
            // An empty thread still shows the content view, not the empty state configured on
            // mStateHelper.
            EmptyState -> {
                binding!!.feedDetailRefresh.isRefreshing = false
                mStateHelper.showContent()
            }
            is ErrorState -> {
                binding!!.feedDetailRefresh.isRefreshing = false
                // Rows already on screen stay visible; the error page with its retry button
                // appears only when nothing was loaded.
                if (adapter.data.size == 0) mStateHelper.showError()
            }
        }
    }

    companion object {
        const val FEED_ID = "feed_id"
    }
}
