/*
 * Builds the home store screen: a recommendation list assembled from the view model's home data,
 * with a "guess you like" book section at the end that is filled page by page. onAttach starts the
 * home request, and onViewCreated builds a section adapter wrapped in a load-more adapter, wires
 * the refresh, retry and click listeners, and subscribes to the home-page, more-results and badge
 * streams on the main thread. Each home success clears every section and rebuilds the banner,
 * navigation, one adapter per recommend entry, and the more-books adapter, in that order. Item
 * clicks return through handleItemEvent as a flat adapter position plus an optional child index,
 * and each event type maps them to a book, a link or a route. binding is set in onCreateView and
 * cleared in onDestroyView, and every stream callback dereferences it with !!, so callbacks must
 * stop before it is cleared.
 */
package app.ui.bookstore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.credentials.v_2
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.google.android.gms.measurement.internal.z_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.widget.StatusLayoutHelper
import com.telrezo.app.analytics.SensorsAnalytics
import pe.AnalyticsViewModel
import app.binding.BookStoreBinding
import app.BasePageFragment
import app.R
import app.ui.MainActivity
import app.ui.MainViewModel as OrderViewModel
import app.ui.Refreshable
import app.ui.welfare.FunctionConsumer
import app.ui.bookdetail.comment.CommentViewModelFactory
import dmw.xsdq.app.ui.dynamicmodel.Event
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2 as Functions
import listener.TaggedListener
import app.paging.LoadMoreAdapter
import loadmore.LoadMoreDataObserver
import app.paging.LoadMoreScrollListener
import app.paging.LoadState
import app.bookstore.model.UserBadge
import app.store.recommend.BannerAdapter
import app.store.recommend.BookListAdapter
import recommend.ItemListener
import app.store.recommend.NavigationAdapter
import app.store.recommend.StoreDelegateAdapter
import resource.ComponentResource
import resource.EmptyState
import resource.EmptyState2
import resource.ErrorState
import resource.SuccessState
import app.navigation.UrlRouter
import schedulers.AppSchedulers
import app.audio.auth.ModelMapper
import helpers.ViewModelLoader as TaggedHolder
import app.util.TaggedWriter
import java.util.Locale

class BookStoreFragment: BasePageFragment(), Refreshable, ItemListener {

    /**
     * Every use in this class goes through !!, so these calls are only valid between onCreateView
     * and onDestroyView.
     */
    var binding: BookStoreBinding? = null

    /**
     * Created on first access, which is onAttach, so the home request starts before any view
     * exists; it is released in onDetach.
     */
    private val mViewModel: HomeRecommendViewModel by lazy {
        HomeRecommendViewModel(RepositoryProvider.provideRecordRepository(), RepositoryProvider.provideRecommendRepository())
    }

    /** The view model, as the click and refresh listeners of this screen reach it. */
    val viewModel: HomeRecommendViewModel
        get() = mViewModel
    // 用于更多推荐
    private lateinit var mAdapter: StoreDelegateAdapter
    /**
     * Created with an empty list in each onViewCreated. Each home success re-adds this instance as
     * the last section, and resultSubject pages are appended to its books.
     */
    lateinit var mMoreAdapter: BookListAdapter

    /**
     * Holds the LoadMoreAdapter as its target, and every caller casts target back to
     * LoadMoreAdapter.
     */
    private lateinit var mLoadMoreAdapter: TaggedWriter

    /**
     * Switches between loading, content and error according to the home-page stream's state.
     */
    lateinit var mStateHelper: StatusLayoutHelper

    /**
     * Running count of items in the recommend sections, reset on each home success and used as the
     * more adapter's offset; for example, sections of 4 books and 6 topics give 10.
     */
    private var itemCount = 0

    /**
     * Holds the three subscriptions made in onViewCreated; clear() disposes them while keeping the
     * container usable for the next view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Activity-scoped, so the badge stream is shared with the host activity.
     */
    private val mMainViewModel by lazy {
        TaggedHolder(requireActivity()).createViewModel(OrderViewModel::class.java)
    }

    private val mSaViewModel by lazy {
        TaggedHolder(this, CommentViewModelFactory(4)).createViewModel(AnalyticsViewModel::class.java)
    }

    /**
     * The same "home" string is passed as the source in the click handlers below.
     */
    override fun getPageName() = "home"

    /**
     * Only scrolls the list back to the top; it triggers no reload and needs the view to exist.
     */
    override fun refresh() {
        binding!!.bookStoreRecommends.smoothScrollToPosition(0)
    }

    /** A section header's "more" (the adapters that report it by adapter): the page of the section's link. */
    override fun onMoreClick(adapter: app.store.recommend.RecommendBaseAdapter) {
        UrlRouter().openUrl(requireContext(), adapter.getMoreAction())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the home load at attach time, and the result reaches the screen through
        // homeSubject once onViewCreated subscribes.
        mViewModel.requestHomeData(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the returned root is attached by the
        // fragment machinery.
        binding = BookStoreBinding.bind(inflater.inflate(R.layout.xsdq_book_store_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before binding is nulled, so no stream callback can reach a
        // null binding afterwards.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the request made in onAttach and runs after super.onDetach.
        mViewModel.release()
    }

    override fun onResume() {
        super.onResume()
        v_2.k(requireActivity().window, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom bar is shown only when the host is MainActivity; other hosts are left
        // untouched.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).getBottomNavigationBar().setVisibility(View.VISIBLE)
        }

        binding!!.bookStoreRefresh.setScollUpChild(binding!!.bookStoreRecommends)

        // 首页推荐列表
        val mLayoutManager = VirtualLayoutManager(requireContext())
        val title: String = getString(R.string.store_guess_you_like)
        mMoreAdapter = BookListAdapter(title, ArrayList(), this)

        // Uses the same layout manager that the recycler receives below; the two must match.
        mAdapter = StoreDelegateAdapter(mLayoutManager, true)
        // Builds the LoadMoreAdapter around mAdapter: a scroll listener, a data observer and a
        // load state that starts with loadFailed false.
        mLoadMoreAdapter = TaggedWriter(LoadMoreAdapter().also {
            it.setFooterLayoutId(-1)
            it.setNoMoreLayoutId(-1)
            it.setLoadFailedLayoutId(-1)
            it.scrollListener = LoadMoreScrollListener(it)
            val enabledListener = TaggedListener(it, 14)
            val dataObserver = LoadMoreDataObserver(it)
            it.dataObserver = dataObserver
            it.wrappedAdapter = mAdapter
            // Registering the observer on the inner adapter lets the wrapper follow every section
            // change made through mAdapter.
            mAdapter.registerAdapterDataObserver(dataObserver)
            it.loadState = LoadState().also { state ->
                state.loadFailed = false
                state.listener = enabledListener
            }
        }, 13)
        val loadMoreAdapter = mLoadMoreAdapter.target as LoadMoreAdapter
        loadMoreAdapter.loadState.loadMoreEnabled = true
        loadMoreAdapter.showNoMoreEnabled = true

        // Mirrors the inner adapter's stable-id setting, and it must run before setAdapter because
        // RecyclerView rejects a stable-id change once observers are registered.
        loadMoreAdapter.setHasStableIds(mAdapter.hasStableIds())
        // The recycler gets the wrapper rather than mAdapter, so load-more handling sits around
        // all sections.
        binding!!.bookStoreRecommends.setAdapter(loadMoreAdapter)
        binding!!.bookStoreRecommends.setLayoutManager(mLayoutManager)
        // Pull-to-refresh and load-more each get their own BookStoreRefreshListener instance.
        binding!!.bookStoreRefresh.setOnRefreshListener(BookStoreRefreshListener(this))
        (mLoadMoreAdapter.target as LoadMoreAdapter).setLoadMoreListener(BookStoreRefreshListener(this))

        // The integer argument distinguishes the click sources: 0 here, 1 for retry and 2 for the
        // welfare icon.
        binding!!.bookstoreTopPanel.setOnClickListener(BookStoreClickListener(this, 0))

        // Inside apply, this is the helper, so the retry listener names the fragment with
        // this@BookStoreFragment.
        mStateHelper = StatusLayoutHelper(binding!!.homeRecommendStatus).apply {
            setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error), BookStoreClickListener(this@BookStoreFragment, 1))
        }

        binding!!.ivWelfare.setOnClickListener(BookStoreClickListener(this, 2))

        val homeSubject = mViewModel.homeSubject
        val homePage = io.reactivex.internal.operators.observable.l_2(
                com.google.common.base.l_2.i(homeSubject, homeSubject)
                        .d(AppSchedulers.mainThread()),
                FunctionConsumer(0) { resource: ComponentResource<*> ->
                    val state = resource.state
                    // On success the spinner stops and content shows; null data leaves the
                    // existing sections as they were.
                    if (state == SuccessState) {
                        binding!!.bookStoreRefresh.setRefreshing(false)
                        mStateHelper.showContent()
                        val data = resource.data as HomePage?
                        if (data != null) {
                            // Clearing and resetting the count first keeps a reload from
                            // duplicating sections or inflating offsets.
                            mAdapter.clear()
                            itemCount = 0
                            // Order matters: banner, navigation, recommends, then more-books,
                            // because adapterAt in handleItemEvent resolves positions against this
                            // layout.
                            mAdapter.addAdapter(BannerAdapter(data.daily.map {
                                HomeBanner(it)
                            }, this))
                            mAdapter.addAdapter(NavigationAdapter(data.navigations, this))
                            val recommends = data.recommends
                            val size = recommends.size
                            for (i in 0 until size) {
                                val itemAdapter = ModelMapper.createItemHolder(recommends[i].type, recommends[i], this)
                                itemAdapter.listener = com.google.firebase.crashlytics.internal.settings.c_2(this, 9)
                                // sourceId is the entry's index, and offset comes from
                                // ModelMapper.countItems over the entries before it.
                                itemAdapter.sourceId = i
                                itemAdapter.offset = ModelMapper.countItems(i, recommends)
                                itemAdapter.source = recommends[i].id.toString()
                                mAdapter.addAdapter(itemAdapter)

                                // Only the first non-empty list among books, topics, tags and
                                // shelves is counted; an entry with 3 books and 5 topics adds 3.
                                if (recommends[i].books.isNotEmpty()) {
                                    itemCount += recommends[i].books.size
                                } else if (recommends[i].topics.isNotEmpty()) {
                                    itemCount += recommends[i].topics.size
                                } else if (recommends[i].tags.isNotEmpty()) {
                                    itemCount += recommends[i].tags.size
                                } else if (recommends[i].shelves.isNotEmpty()) {
                                    itemCount += recommends[i].shelves.size
                                }
                            }
                            mMoreAdapter.listener = com.google.zxing.oned.h_2(this, 7)
                            // Index of the last recommend entry, or 0 for an empty list; for
                            // example, 5 entries give 4.
                            mMoreAdapter.sourceId = if (recommends.isNotEmpty()) recommends.size - 1 else 0
                            // Continues the item numbering after the recommend sections.
                            mMoreAdapter.offset = itemCount
                            mMoreAdapter.source = "10000"
                            mAdapter.addAdapter(mMoreAdapter)

                            // One full refresh after every section is added, instead of notifying
                            // per section.
                            mAdapter.notifyDataSetChanged()
                        }
                    } else if (state == EmptyState2) {
                        // For the home stream, EmptyState2 shows the loading view.
                        mStateHelper.showLoading()
                    } else if (state is ErrorState) {
                        binding!!.bookStoreRefresh.setRefreshing(false)
                        mStateHelper.showError()
                    }
                },
                Functions.d,
                Functions.c
        ).f()

        val resultSubject = mViewModel.resultSubject
        val moreRecommends = io.reactivex.internal.operators.observable.l_2(
                com.google.common.base.l_2.k(resultSubject, resultSubject, "hide(...)")
                        .d(AppSchedulers.mainThread()),
                FunctionConsumer(1) { resource: ComponentResource<*> ->
                    val state = resource.state
                    if (state == SuccessState) {
                        // A success appends the page to the existing books and notifies the whole
                        // adapter.
                        val data = resource.data as List<*>?
                        if (data != null) {
                            mMoreAdapter.books.addAll(data as Collection<Nothing>)
                            mMoreAdapter.notifyDataSetChanged()
                        } else {
                            (mLoadMoreAdapter.target as LoadMoreAdapter).setNoMore(true)
                        }
                    } else if (state != EmptyState2) {
                        // EmptyState2 is ignored; EmptyState marks no more pages, and ErrorState
                        // marks the load as failed.
                        if (state == EmptyState) {
                            (mLoadMoreAdapter.target as LoadMoreAdapter).setNoMore(true)
                        } else if (state is ErrorState) {
                            (mLoadMoreAdapter.target as LoadMoreAdapter).setLoadFailed(true)
                        }
                    }
                },
                Functions.d,
                Functions.c
        ).f()

        // 活动中心
        val badgeSubject = mMainViewModel.badgeSubject
        // Only the activity-logo visibility follows the badge; a null eventCenter leaves it
        // unchanged.
        val userNotification = com.google.common.base.l_2.j(badgeSubject, badgeSubject, "hide(...)")
                .d(AppSchedulers.mainThread())
                .g(
                        FunctionConsumer(2) { badge: UserBadge ->
                            val eventCenter = badge.eventCenter
                            if (eventCenter != null) {
                                binding!!.ivLimitActLogo.setVisibility(if (eventCenter.visible) View.VISIBLE else View.GONE)
                            }
                        },
                        Functions.e,
                        Functions.d
                )

        // All three are added, so onDestroyView's clear stops every callback that touches binding.
        disposables.addAll(homePage, moreRecommends, userNotification)
    }

    /**
     * position is the flat adapter position, and adapterAt resolves it to the section adapter that
     * owns it.
     */
    override fun handleItemEvent(type: Event, position: Int, childPosition: Int?) {
        when (type) {
            Event.BANNER -> {
                val itemAdapter = mAdapter.adapterAt(position)
                if (childPosition != null) {
                    val item = itemAdapter.getBannerItem(childPosition)
                    // The link type is compared case-insensitively against "BOOK" and "SCHEME",
                    // and other types do nothing.
                    val linkType = item.linkType.uppercase(Locale.getDefault())
                    if (linkType == "BOOK") {
                        z_2.i(requireContext(), "home", item.linkId)
                        // Tracked with childPosition as the item id, a null name and type 0.
                        SensorsAnalytics.trackItemClick(childPosition, null, 0, "home", item.linkId.toString())
                    } else if (linkType == "SCHEME") {
                        // When routeUrl returns false, a fallback call runs with the context.
                        if (!UrlRouter().routeUrl(requireContext(), item.linkUrl, "")) {
                            com.facebook.appevents.g.F(requireContext())
                        }
                    }
                }
            }
            Event.MORE -> {
                val itemAdapter = mAdapter.adapterAt(position)
                UrlRouter().openUrl(requireContext(), itemAdapter.getMoreAction())
            }
            Event.BOOK -> {
                val itemAdapter = mAdapter.adapterAt(position)
                // The offset from findOffsetPosition is used only when no childPosition is given.
                val offset = mAdapter.findOffsetPosition(position)
                val bookId = itemAdapter.getBookItem(childPosition ?: offset).id
                z_2.i(requireContext(), "home", bookId)
                // The analytics lookup may return null, and its fields then default to 0 and null.
                val analyticsItem = mAdapter.getAnalyticsItem(position, bookId)
                SensorsAnalytics.trackItemClick(analyticsItem?.itemId ?: 0, analyticsItem?.itemName, analyticsItem?.itemType ?: 0, "home", bookId.toString())
            }
            Event.BOOK_COLLECTION -> {
                val itemAdapter = mAdapter.adapterAt(position)
                // Without a childPosition nothing opens.
                if (childPosition != null) {
                    val bookId = itemAdapter.getBookItem(childPosition).id
                    z_2.i(requireContext(), "home", bookId)
                }
            }
            Event.NAVIGATOR -> {
                val itemAdapter = mAdapter.adapterAt(position)
                // The navigation item is picked by the offset from findOffsetPosition, and an
                // unroutable url takes the fallback call.
                val item = itemAdapter.getNavigationItem(mAdapter.findOffsetPosition(position))
                if (!UrlRouter().routeUrl(requireContext(), item.url, "")) {
                    com.facebook.appevents.g.F(requireContext())
                }
            }
            Event.TOPIC -> {
                val itemAdapter = mAdapter.adapterAt(position)
                // The topic url is picked the same way and routed with the same fallback.
                val topicUrl = itemAdapter.getTopicItem(mAdapter.findOffsetPosition(position))
                if (!UrlRouter().routeUrl(requireContext(), topicUrl, "")) {
                    com.facebook.appevents.g.F(requireContext())
                }
            }
            Event.ACT_CENTER -> {
                mAdapter.adapterAt(position)
                if (childPosition != null) {
                    throw UnsupportedOperationException("getTopicBannerItem")
                }
            }
            else -> {}
        }
    }
}
