/*
 * Shows the user's two premium balances and a paged list of premium records, with a second paging
 * phase over an older list. The view model's three subjects deliver results on the main thread:
 * user info fills the header, while current-list and old-list results both go through
 * handleLoadResult, told apart by isLoadMore. PremiumListListener handles refresh, load-more and
 * item clicks, and loadOffset decides which list the next page comes from. Subscriptions are added
 * to disposables in onViewCreated and cleared in onDestroyView.
 */
package app.ui.payment.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LinearRootBinding
import app.binding.PremiumListBinding
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.SpacingItemDecoration
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.StatusLayoutHelper
import util.ErrorMessageHelper.getErrorMessage
import app.R
import app.ui.message.MessageConsumer
import io.reactivex.disposables.CompositeDisposable
import app.audio.auth.ModelMapper
import model.Premium
import app.bookstore.model.UserInfo
import dc.ComponentResource
import resource.EmptyState
import resource.EmptyState2
import resource.ErrorState
import resource.SuccessState
import scheduler.AppSchedulers

class PremiumListFragment : Fragment() {

    private lateinit var mBinding: PremiumListBinding

    /**
     * Created once per fragment instance in init; PremiumListListener reads its items and uses its
     * data size as the offset of the next current-list page.
     */
    lateinit var adapter: PremiumListAdapter

    /**
     * Built lazily on first access with the user and account repositories and held directly by the
     * fragment, so it lives as long as this fragment object.
     */
    val mViewModel: PremiumViewModel by lazy {
        PremiumViewModel(userRepository = RepositoryProvider.provideUserRepository(),
                repository = RepositoryProvider.provideAccountRepository())
    }

    /**
     * Assigned near the end of onViewCreated; handleLoadResult and the type-1 PremiumClickListener
     * switch the status layout between loading, empty, error and content through it.
     */
    lateinit var mStateHelper: StatusLayoutHelper

    /**
     * onDestroyView clears this composite, which disposes every subscription in it and leaves it
     * usable when the view is created again.
     */
    val disposables = CompositeDisposable()

    /**
     * Footer view that, when tapped, moves paging over to the old list starting at offset 0.
     */
    private lateinit var mFooterBinding: LinearRootBinding

    // -1 while paging the current list, otherwise the offset into the old list
    var loadOffset: Int = -1

    init {
        adapter = PremiumListAdapter()
    }

    // isLoadMore is true for results of the old premium list
    private fun handleLoadResult(state: ComponentResource, isLoadMore: Boolean) {
        val status = state.status
        if (status == EmptyState2) {
            mStateHelper.showLoading()
        } else if (status == EmptyState) {
            // With nothing shown yet, an empty current-list result reveals the load-old-premium
            // button, while an empty old-list result shows only the empty view.
            if (adapter.data.isEmpty()) {
                mStateHelper.showEmpty()

                if (!isLoadMore) {
                    mBinding.lytLoadOldPremium.visibility = View.VISIBLE
                }
            } else {
                mStateHelper.showContent()
            }
            mBinding.premiumListRefresh.setRefreshing(false)
            // An empty current list stops its paging and reveals the footer so the old list can be
            // reached; an empty old list marks paging as finished.
            if (!isLoadMore) {
                adapter.loadMoreComplete()
                adapter.setEnableLoadMore(false)
                mFooterBinding.root.visibility = View.VISIBLE
            } else {
                adapter.loadMoreEnd()
            }
        } else if (status == SuccessState) {
            // The payload is cast without a check; a null list skips the merge but still stops the
            // refresh spinner and shows content.
            val data = state.data as List<Premium>?
            if (data != null) {
                // While a load-more is pending the page is appended; otherwise it replaces the
                // list, and a fresh current-list result puts paging back on the current list.
                if (adapter.isLoading) {
                    adapter.addData(data)
                } else {
                    adapter.setNewData(data)
                    if (!isLoadMore) {
                        loadOffset = -1
                    }
                }
                // Moves the old-list offset past the received page, e.g. offset 0 plus a 20-item
                // page makes the next request start at 20.
                if (isLoadMore) {
                    loadOffset = loadOffset + data.size
                }
            }

            mBinding.premiumListRefresh.setRefreshing(false)
            adapter.loadMoreComplete()
            mStateHelper.showContent()
        } else if (status is ErrorState) {
            val context = requireContext()
            val error = getErrorMessage(context, status.desc, status.code)
            // Errors fill the full-screen error state only when the list is empty; otherwise a
            // toast is shown and the loaded items stay visible.
            if (adapter.data.size == 0) {
                mStateHelper.setErrorDesc(error)
                mStateHelper.showError()
            } else {
                AppUtil.showToast(context, error)
            }
            adapter.loadMoreFail()
            mBinding.premiumListRefresh.setRefreshing(false)
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        mBinding = PremiumListBinding.bind(LayoutInflater.from(context)
                .inflate(R.layout.premium_list_frag, container, false))

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls the view model's clear and disposes all subscriptions, so no result is delivered
        // to a binding that no longer exists.
        mViewModel.clear()
        disposables.clear()
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header balances are requested again each time the screen
        // returns to the foreground.
        mViewModel.requestUserInfo()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hide() exposes each subject only as an Observable, and observeOn moves delivery to the
        // main thread before any view is touched.
        disposables.add(mViewModel.premiumListSubject.hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(MessageConsumer(14) { state -> handleLoadResult(state as ComponentResource, isLoadMore = false) }))

        disposables.add(mViewModel.userInfoSubject.hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(MessageConsumer(15) { this.setupUserInfo(it as UserInfo) }))

        disposables.add(mViewModel.oldPremiumListSubject.hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(MessageConsumer(16) { state -> handleLoadResult(state as ComponentResource, isLoadMore = true) }))


        mBinding.toolbar.title = getString(R.string.premium_list_toolbar_title)
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        mBinding.toolbar.setNavigationOnClickListener(PremiumClickListener(this, 0))

        val cache_datas = ArrayList<Premium>()
        adapter.setNewData(cache_datas)

        val recyclerView = mBinding.premiumListView
        mBinding.premiumListRefresh.setScollUpChild(recyclerView)
        // PremiumListListener also serves as the load-more and item-child click listener below;
        // its separate instances share state only through this fragment.
        mBinding.premiumListRefresh.setOnRefreshListener(PremiumListListener(this))
        mBinding.premiumListView.adapter = adapter
        mBinding.premiumListView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.premiumListView.addItemDecoration(SpacingItemDecoration(10))

        // disableLoadMoreIfNotFullPage works on the bound RecyclerView, so bindToRecyclerView has
        // to come first.
        adapter.bindToRecyclerView(mBinding.premiumListView)
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setOnLoadMoreListener(PremiumListListener(this),mBinding.premiumListView)
        adapter.onItemChildClickListener = PremiumListListener(this)

        mFooterBinding = LinearRootBinding.bind(layoutInflater.inflate(R.layout.premium_list_footer, null, false))
        adapter.addFooterView(mFooterBinding.root)

        // Tapping the footer sets loadOffset to 0, so the load-more callback next calls
        // requestOldPremiumList(0); the adapter is put into its loading state straight away.
        disposables.add(ModelMapper.viewClicks(mFooterBinding.root).subscribe(MessageConsumer(12) {
            loadOffset = 0
            adapter.setEnableLoadMore(true)
            adapter.notifyLoadMoreToLoading()
            mBinding.premiumListView.scrollBy(0, 0)
            mFooterBinding.root.visibility = View.GONE
        }))

        // The load-old-premium button requests the first old page directly instead of going
        // through the load-more callback, and hides both ways into the old list.
        disposables.add(ModelMapper.viewClicks(mBinding.lytLoadOldPremium).subscribe(MessageConsumer(13) {
            adapter.setEnableLoadMore(true)
            mViewModel.requestOldPremiumList(0)
            mFooterBinding.root.visibility = View.GONE
            mBinding.lytLoadOldPremium.visibility = View.GONE
        }))

        mStateHelper = StatusLayoutHelper(mBinding.premiumListStatus)
        mStateHelper.setEmptyState(R.drawable.img_order_list_empty, getString(R.string.state_order_list_empty))

        // Registers a type-1 PremiumClickListener with the error text; on click it shows loading,
        // clears the view model and requests user info again.
        mStateHelper.showErrorWithRetry(getString(R.string.state_error), PremiumClickListener(this, 1))
    }

    private fun setupUserInfo(user: UserInfo) {
        // Both premium values of the user are written as their toString text.
        mBinding.premiumText.text = user.premium.toString()
        mBinding.dedicatedPremiumText.text = user.dedicatedPremium.toString()
    }
}
