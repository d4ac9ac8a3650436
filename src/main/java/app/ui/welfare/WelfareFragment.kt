/*
 * Drives a rewards screen whose swipe-to-refresh list stacks check-in, banner, one-time task,
 * daily task and recommended-book sections in one DelegateAdapter, fed by RxJava subjects on
 * WelfareViewModel2. The view model is attached in onAttach and detached in onDetach, while the
 * nine subscriptions made in onViewCreated are cleared in onDestroyView. Taps either call the view
 * model, route a URL or intent, or, when RepositoryProvider.getCoreStoreVersion() is not positive,
 * start an activity under request code 100 whose OK result triggers a refresh. Request progress
 * comes back as ComponentResource states that drive the spinner, loading dialog, toasts and status
 * layout.
 */
package app.ui.welfare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.StatusLayoutHelper
import com.evbetor.app.util.AppUtil
import com.evbetor.app.injection.RepositoryProvider
import com.telrezo.app.analytics.AnalyticsTracker
import com.elritix.domain.model.DialogRecommend
import app.BasePageFragment
import app.R
import app.ads.AdsDelegateFragment
import app.ads.AdListener
import app.ads.UserEarnedRewardDialog
import app.ui.welfare.adapter.BenefitsAdapter
import app.ui.welfare.adapter.CheckInAdapter
import app.ui.welfare.adapter.WelfareBannerAdapter
import app.ui.welfare.adapter.WelfareBookAdapter
import app.view.LoadingDialog
import app.view.MarkerInterface
import app.view.SignSuccessDialog
import helpers.ViewModelLoader as TaggedHolder
import app.ui.bookdetail.comment.CommentViewModelFactory
import app.bookstore.model.AdConfig
import app.bookstore.model.BenefitItem
import app.bookstore.model.BenefitList
import app.bookstore.model.CheckInData
import app.bookstore.model.UserInfo
import app.bookstore.model.ActBanner
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendBookList
import io.reactivex.disposables.CompositeDisposable
import kotlin.Pair
import java.util.LinkedHashMap
import app.navigation.UrlRouter
import resource.ComponentResource
import dc.EmptyState2
import dc.ErrorState
import dc.SuccessState
import pe.AnalyticsViewModel
import data.converter.errorMessage
import vf.AppSchedulers
import app.analytics.AppEventHelper

/**
 * Sets itself as host of the ads child fragment built in onAttach, and as listener of the
 * sign-success dialog shown after a check-in.
 */
class WelfareFragment : BasePageFragment(), AdListener, MarkerInterface {
    /**
     * The name "lottery" is passed as the source page to URL routing, book navigation and click
     * tracking.
     */
    override fun getPageName(): String = "lottery"

    /**
     * Created with the fragment instance, so it outlives view recreation; attach and detach
     * bracket its use to the attached period.
     */
    val welfareViewModel = WelfareViewModel2()

    private lateinit var mViewToolbar: Toolbar
    private lateinit var mViewList: RecyclerView
    private lateinit var mViewRefresh: SwipeRefreshLayout
    private lateinit var mStateLayout: NewStatusLayout

    private lateinit var mAdapter: DelegateAdapter
    private lateinit var mCheckInAdapter: CheckInAdapter
    private lateinit var mWelfareActAdapter: WelfareBannerAdapter
    private lateinit var mDailyTaskAdapter: BenefitsAdapter
    private lateinit var mOnceTaskAdapter: BenefitsAdapter
    private lateinit var mRecommendAdapter: WelfareBookAdapter

    lateinit var mStateHelper: StatusLayoutHelper

    /**
     * Cached so that userUpdated and the sign-success dialog can read it later; it stays null
     * until the first check-in list arrives.
     */
    private var checkInData: CheckInData? = null

    lateinit var mAdsFragment: AdsDelegateFragment
    /**
     * Stays null until onPairAdded delivers a config; the sign-success dialog gets whatever is
     * held at the moment it is built.
     */
    private var adsConfig: AdConfig? = null

    /**
     * Set when the user leaves to share or open the store; onResume consumes it once to reload the
     * benefit list.
     */
    private var pendingRefresh = false

    /**
     * Cleared rather than disposed in onDestroyView, so the same container still accepts the new
     * subscriptions made if the view is created again.
     */
    private val disposables = CompositeDisposable()
    private lateinit var mLoadingDialog: LoadingDialog

    /**
     * Held as text for click tracking; it stays null until the first recommendation result
     * arrives.
     */
    private var recommendId: String? = null

    override fun onCodeChanged(code: Int) {
        UserEarnedRewardDialog(requireContext(), code).show()
    }

    override fun onParamsLoaded(adsItems: LinkedHashMap<*, *>) {}

    override fun onPairAdded(adsConfigs: Pair<*, *>) {
        // Only the second element of the pair is kept; a value that is not an AdConfig makes the
        // cast throw ClassCastException.
        adsConfig = adsConfigs.second as AdConfig?
    }

    override fun onPairUpdated(adsConfig: Pair<*, *>) {}

    private val saViewModel: AnalyticsViewModel by lazy {
        TaggedHolder(
            this,
            CommentViewModelFactory(4)
        )
            .createViewModel(AnalyticsViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK reloads the page; cancelled results and other codes
        // leave the screen as it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            welfareViewModel.refresh()
            mViewRefresh.isRefreshing = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Pairs with detach in onDetach, so the view model stays active across view recreation
        // while the fragment is attached.
        welfareViewModel.attach()
        mAdsFragment = com.google.android.gms.measurement.internal.y_2.g(setOf("check_in"))
            .apply { host = this@WelfareFragment }
        // Added without a container view, under a fixed tag, as a child of this fragment.
        childFragmentManager.commit {
            add(mAdsFragment, "AdsDelegateFragment")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.xsdq_welfare_frag2, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops delivery of view-model updates into views that no longer exist.
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        welfareViewModel.detach()
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before the request so that one return to the screen triggers exactly
        // one reload.
        if (pendingRefresh) {
            pendingRefresh = false
            welfareViewModel.requestBenefitList()
            mViewRefresh.isRefreshing = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        welfareViewModel.run {
            // User info is fetched only when the store version is positive; otherwise the check-in
            // row depends on check-in data alone.
            if (RepositoryProvider.getCoreStoreVersion() > 0) {
                fetchUserInfo()
            }
        }

        mLoadingDialog = LoadingDialog(requireContext())

        mViewToolbar = view.findViewById(R.id.toolbar)
        mViewList = view.findViewById(R.id.benefits_list_view)
        mViewRefresh = view.findViewById(R.id.benefits_list_refresh)
        mStateLayout = view.findViewById(R.id.benefits_list_status)

        // DelegateAdapter lays out its sub-adapters only through a VirtualLayoutManager, so the
        // same manager is passed to both.
        val virtualLayoutManager = VirtualLayoutManager(requireContext())
        mViewList.layoutManager = virtualLayoutManager
        mAdapter = DelegateAdapter(virtualLayoutManager)
        mCheckInAdapter = CheckInAdapter().apply {
            todayIndex = -1
        }
        mDailyTaskAdapter = BenefitsAdapter(requireContext())
        mOnceTaskAdapter = BenefitsAdapter(requireContext())

        mRecommendAdapter = WelfareBookAdapter(requireContext()).apply {
            countDownListener = com.google.firebase.crashlytics.internal.settings.c_2(this@WelfareFragment, 13)
        }

        mWelfareActAdapter = WelfareBannerAdapter()

        // Add order sets the vertical order of the sections; click positions are global across all
        // of them and must be mapped back with findOffsetPosition.
        mAdapter.addAdapter(mCheckInAdapter)
        mAdapter.addAdapter(mWelfareActAdapter)
        mAdapter.addAdapter(mOnceTaskAdapter)
        mAdapter.addAdapter(mDailyTaskAdapter)
        mAdapter.addAdapter(mRecommendAdapter)

        mViewList.adapter = mAdapter

        mViewToolbar.apply {
            inflateMenu(R.menu.xsdq_welfare_sign)
            setOnMenuItemClickListener(WelfareMenuListener(this@WelfareFragment))
            setNavigationOnClickListener { onBackPressedAction() }
        }
        mViewRefresh.setOnRefreshListener(WelfareMenuListener(this))

        mCheckInAdapter.onCheckInClick = ::onCheckInClicked
        mDailyTaskAdapter.onItemClick = ::onDailyTaskClicked
        mOnceTaskAdapter.onItemClick = ::onOnceTaskClicked
        mRecommendAdapter.onItemClick = { index, position ->
            onRecommendClicked(
                index,
                position
            )
        }
        mWelfareActAdapter.onBannerClick = ::onBannerClicked

        mStateHelper = StatusLayoutHelper(mStateLayout).apply {
            setEmptyStatus(R.drawable.img_list_empty, getString(R.string.state_order_list_empty))
            setErrorStatus(getString(R.string.state_error)) { onErrorRetry() }
        }

        welfareViewModel.run {
            // hide() keeps the fragment from pushing into the subject by casting, and observeOn
            // moves every handler onto the main thread where views may be touched.
            val checkInList = checkInListSubject.hide().observeOn(AppSchedulers.mainThread())
                .doOnNext(::checkInListUpdated)
                .subscribe()
            val benefitList = benefitListSubject.hide().observeOn(AppSchedulers.mainThread())
                .doOnNext(::benefitListUpdated)
                .subscribe()
            val pageState = pageStateSubject.hide().observeOn(AppSchedulers.mainThread())
                .doOnNext(::pageStateUpdated)
                .subscribe()
            val checkInResult = checkInResultSubject.hide().observeOn(AppSchedulers.mainThread())
                .doOnNext(::checkInResultUpdated)
                .subscribe()
            val benefitResult = benefitResultSubject.hide().observeOn(AppSchedulers.mainThread())
                .doOnNext(::benefitResultUpdated)
                .subscribe()
            val recommendResult = recommendResultSubject.hide().observeOn(AppSchedulers.mainThread())
                .doOnNext(::recommendResultUpdated)
                .subscribe()
            val finishTaskResult = finishTaskResultSubject.hide().observeOn(AppSchedulers.mainThread())
                .doOnNext(::finishTaskResultUpdated)
                .subscribe()
            val user = userSubject.hide().observeOn(AppSchedulers.mainThread())
                .doOnNext(::userUpdated)
                .subscribe()
            val acts = actsSubject.hide().observeOn(AppSchedulers.mainThread())
                .doOnNext(::actsUpdated)
                .subscribe()
            disposables.addAll(
                checkInList,
                benefitList,
                pageState,
                checkInResult,
                benefitResult,
                recommendResult,
                finishTaskResult,
                user,
                acts
            )
        }
    }

    override fun onMessage(page: String) {}

    override fun onError(page: String) {}

    private fun onBackPressedAction() {
    }

    /**
     * With a positive store version the check-in request goes to the view model; otherwise an
     * activity is started under request code 100.
     */
    private fun onCheckInClicked(position: Int) {
        if (RepositoryProvider.getCoreStoreVersion() > 0) {
            welfareViewModel.doCheckIn()
        } else {
            startActivityForResult(com.facebook.appevents.g.o(requireContext()), 100)
        }
    }

    private fun onDailyTaskClicked(position: Int) {
        if (RepositoryProvider.getCoreStoreVersion() > 0) {
            // findOffsetPosition gives the row's position inside the daily section, and one is
            // subtracted before indexing items, so offset 1 reads items[0] and offset 3 reads
            // items[2].
            val pos = mAdapter.findOffsetPosition(position) - 1
            (mDailyTaskAdapter.items[pos] as BenefitItem).let { handleTaskAction(it) }
        } else {
            startActivityForResult(com.facebook.appevents.g.o(requireContext()), 100)
        }
    }

    private fun onOnceTaskClicked(position: Int) {
        if (RepositoryProvider.getCoreStoreVersion() > 0) {
            // Same mapping as the daily section, applied to the one-time section: offset 2 reads
            // items[1].
            val pos = mAdapter.findOffsetPosition(position) - 1
            (mOnceTaskAdapter.items[pos] as BenefitItem).let { handleTaskAction(it) }
        } else {
            startActivityForResult(com.facebook.appevents.g.o(requireContext()), 100)
        }
    }

    private fun onRecommendClicked(index: Int, position: Int) {
        // The global position is mapped to the recommend section's offset, and books are read at
        // offset minus one, so offset 1 is books[0].
        val pos = mAdapter.findOffsetPosition(position)
        val book = mRecommendAdapter.books[pos - 1] as BookItem
        com.google.android.gms.measurement.internal.z_2.i(
            requireContext(),
            getPageName(),
            book.id
        )
        // Tracking gets both the section offset and the raw global position, plus the stored
        // recommendId and the book id as text.
        AnalyticsTracker.trackBookClick(
            pos,
            recommendId,
            position,
            getPageName(),
            book.id.toString()
        )
    }

    private fun onBannerClicked(position: Int) {
        val banner = mWelfareActAdapter.banners[position]
        // When routeUrl reports the URL as not handled, the tap falls back to starting an activity
        // under request code 100.
        if (!UrlRouter.routeUrl(requireContext(), banner.url, getPageName())) {
            startActivityForResult(com.facebook.appevents.g.o(requireContext()), 100)
        }
    }

    private fun onErrorRetry() {}

    private fun checkInListUpdated(data: CheckInData) {
        // Cached before the adapter update so later user info and check-in results see the latest
        // data.
        checkInData = data
        mCheckInAdapter.setData(data, data.signedToday)
    }

    private fun benefitListUpdated(list: BenefitList) {
        mDailyTaskAdapter.setData(
            getString(R.string.benefits_mission_day_hint),
            list.dailyTasks
        )
        mOnceTaskAdapter.setData(
            getString(R.string.benefits_mission_praise_hint),
            list.onceTasks.filterNot { it.status == "already_received" }
        )
    }

    private fun pageStateUpdated(resource: ComponentResource<*>) {
        when (val state = resource.state) {
            // EmptyState2 marks a pending load and switches the status layout to loading without
            // touching the refresh spinner.
            EmptyState2 -> {
                mStateHelper.showLoading()
            }
            is ErrorState -> {
                mViewRefresh.isRefreshing = false
                mStateHelper.showError()
            }
            SuccessState -> {
                mViewRefresh.isRefreshing = false
                mStateHelper.showContent()
            }
        }
    }

    private fun benefitResultUpdated(resource: ComponentResource<*>) {
        when (val state = resource.state) {
            EmptyState2 -> {
                // A pending receive shows the blocking dialog; handleTaskAction emits this state
                // itself before the request goes out.
                mLoadingDialog.message = getString(R.string.welfare_fuel_receiving)
                mLoadingDialog.show()
            }
            SuccessState -> {
                // The data is the received benefit id; both task adapters get it because the id
                // may sit in either section, and null becomes -1.
                val id = resource.data as Int?
                mDailyTaskAdapter.markReceived(id ?: -1)
                mOnceTaskAdapter.markReceived(id ?: -1)
                mLoadingDialog.dismiss()
                AppUtil.showToast(requireContext(), getString(R.string.benefits_success))
            }
            is ErrorState -> {
                mLoadingDialog.dismiss()
                AppUtil.showToast(requireContext(), errorMessage(requireContext(), state.desc, state.code))
            }
        }
    }

    private fun checkInResultUpdated(resource: ComponentResource<*>) {
        when (val state = resource.state) {
            EmptyState2 -> {
                mLoadingDialog.message = getString(R.string.welfare_fuel_signing)
                mLoadingDialog.show()
            }
            SuccessState -> {
                mLoadingDialog.dismiss()
                mCheckInAdapter.markCheckedIn()
                val data = checkInData
                // The dialog needs both the result payload, cast to DialogRecommend, and cached
                // check-in data; if either is missing only a toast confirms the check-in.
                if (resource.data != null && data != null) {
                    val dialog = SignSuccessDialog(resource.data as DialogRecommend, data, adsConfig).also {
                        // The fragment receives the dialog's callbacks through its MarkerInterface
                        // methods onMessage and onError.
                        it.listener = this
                    }
                    dialog.show(childFragmentManager, "SignSuccessDialog")
                } else {
                    AppUtil.showToast(requireContext(), getString(R.string.lottery_success))
                }
            }
            is ErrorState -> {
                mLoadingDialog.dismiss()
                AppUtil.showToast(requireContext(), errorMessage(requireContext(), state.desc, state.code))
            }
        }
    }

    private fun finishTaskResultUpdated(resource: ComponentResource<*>) {
        // Pending and successful task completions show nothing; only an error surfaces, as a
        // toast.
        when (val state = resource.state) {
            EmptyState2 -> {
            }
            SuccessState -> {
            }
            is ErrorState -> {
                AppUtil.showToast(requireContext(), errorMessage(requireContext(), state.desc, state.code))
            }
        }
    }

    private fun userUpdated(user: UserInfo) {
        // The row counts as checked in if either the user flag or the cached data says so; null
        // check-in data counts as not signed today.
        mCheckInAdapter.checkedIn = user.checkedIn || checkInData?.signedToday == true
        mCheckInAdapter.notifyDataSetChanged()
    }

    private fun actsUpdated(acts: ActBanner) {
        // A result with zero total or no items leaves the previous banners in place instead of
        // clearing them.
        if (acts.total > 0 && acts.items.isNotEmpty()) {
            mWelfareActAdapter.banners.clear()
            mWelfareActAdapter.banners.addAll(acts.items)
            mWelfareActAdapter.notifyDataSetChanged()
            // Both adapters are notified because the delegate adapter aggregates the item counts
            // of its sections.
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun recommendResultUpdated(result: RecommendBookList) {
        // Kept for tracking the next book click in onRecommendClicked.
        recommendId = result.recommendId.toString()
        mRecommendAdapter.setData(
            getString(R.string.lottery_recommend_hint),
            result.recommendId,
            result.books
        )
    }

    /**
     * Dispatches on the task status string; statuses not listed fall through with no effect.
     */
    private fun WelfareFragment.handleTaskAction(it: BenefitItem) {
        when (it.status) {
            "receive" -> {
                AppEventHelper.mFbLogger.logEvent("fb_mobile_achievement_unlocked")
                AppEventHelper.mAnalytics.logEvent(null, "unlock_achievement")

                welfareViewModel.run {
                    // The pending state is pushed first so the loading dialog is up before the
                    // receive request for this id is emitted.
                    benefitResultSubject.onNext(ComponentResource(EmptyState2, null))
                    receiveBenefitSubject.onNext(it.id)
                }
            }
            "hang_in_the_air" -> {
                val url = it.url
                // A non-empty URL takes precedence over the task's action string.
                if (url.isNotEmpty()) {
                    UrlRouter().open(requireContext(), url)
                } else {
                    val type = it.action
                    when {
                        AppUtil.textEquals("share", type) -> {
                            // The reload on return is armed even when the store version is not
                            // positive, while the finish-task request goes out only for a positive
                            // version; the share sheet opens either way.
                            pendingRefresh = true
                            if (RepositoryProvider.getCoreStoreVersion() > 0) {
                                welfareViewModel.run {
                                    finishTaskResultSubject.onNext(ComponentResource(EmptyState2, null))
                                    finishTaskSubject.onNext(it.id)
                                }
                            }
                            AppUtil.shareText(
                                requireContext(),
                                getString(R.string.share),
                                getString(R.string.share_app_message),
                                RepositoryProvider.getCoreStoreVersion()
                            )
                        }
                        AppUtil.textEquals("market", type) -> {
                            // For the store task, the reload, the finish-task request and the
                            // store page all need a positive store version; otherwise an activity
                            // is started under request code 100.
                            if (RepositoryProvider.getCoreStoreVersion() > 0) {
                                pendingRefresh = true
                                welfareViewModel.run {
                                    finishTaskResultSubject.onNext(ComponentResource(EmptyState2, null))
                                    finishTaskSubject.onNext(it.id)
                                }
                                AppUtil.openMarket(
                                    requireContext(),
                                    requireActivity().packageName,
                                    "com.android.vending"
                                )
                            } else {
                                startActivityForResult(
                                    com.facebook.appevents.g.o(requireContext()), 100
                                )
                            }
                        }
                        else -> {
                            // Any other action string becomes an intent action limited to this
                            // app's own package.
                            val intent = Intent(type)
                            intent.setPackage(requireContext().packageName)
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            // The home action clears activities above the target and asks for the
                            // bookshelf tab through the "tab" extra.
                            if (AppUtil.textEquals(type, "open.page.HOME")) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.putExtra("tab", "bookshelf")
                            }
                            // A failure to start the activity is caught, so the tap then has no
                            // visible effect.
                            try {
                                startActivity(intent)
                            } catch (e1: Exception) {
                            }
                        }
                    }
                }
            }
            "already_received" -> {
            }
            "cancel" -> {
                // A cancelled task shows a toast, then reloads the whole page with the spinner
                // running.
                AppUtil.showToast(requireContext(), getString(R.string.benefit_cancel))
                welfareViewModel.refresh()
                mViewRefresh.isRefreshing = true
            }
        }
    }
}
