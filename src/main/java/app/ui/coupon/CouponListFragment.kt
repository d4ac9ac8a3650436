/*
 * Lists the user's coupons in a layout built in code, wrapped in CouponListBinding and driven by
 * CouponViewModel. onCreate starts the first load. onViewCreated subscribes to listSubject, and
 * showResult renders each emission either as a page of coupons or as a failure. Pulling to refresh
 * and the error retry both call loadList again. Before the adapter gets a page, toRecords adds
 * group headers to the usable list. The binding, status helper and subscriptions are dropped in
 * onDestroyView, but the view model is disposed only in onDestroy.
 */
package app.ui.coupon

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.CouponListBinding
import app.bookstore.model.BenefitsCard
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout
import com.evbetor.app.widget.StatusLayoutHelper
import com.google.android.gms.measurement.internal.a0_2
import domain.PaginationResult
import resource.ComponentResource
import resource.ResourceState
import schedulers.AppSchedulers

/**
 * The user's coupons. The "type" argument 1 lists the coupons that can still be used, those in
 * use first and then the unused ones, each group under its header; any other type lists the used
 * and expired ones. Pulling down loads the list again, a tap on a coupon's instructions folds
 * them open or shut, and "use" opens the top-up page.
 */
class CouponListFragment : Fragment() {

    private var binding: CouponListBinding? = null
    private val adapter = CouponListAdapter()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * This is created in onViewCreated and nulled in onDestroyView. showResult returns early while
     * it is null.
     */
    private var statusHelper: StatusLayoutHelper? = null

    /**
     * The view model is created lazily on first use, in onCreate. When arguments or the "type" key
     * are missing, the type is 1, the usable list.
     */
    val viewModel: CouponViewModel by lazy {
        CouponViewModel(RepositoryProvider.provideHomeRepository(), arguments?.getInt("type", 1) ?: 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first request starts once per fragment instance, not once per view. Later requests
        // come only from refresh or retry.
        viewModel.loadList()
    }

    /** The screen: the toolbar over the pull-to-refresh list, whose status layout covers it. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = CoordinatorLayout(context)
        val appbar = FrameLayout(context).apply { id = R.id.appbar }
        val toolbar = Toolbar(context).apply { id = R.id.toolbar }
        val hint = TextView(context).apply {
            id = R.id.coupon_toolbar_hint
            // The toolbar hint starts hidden.
            visibility = View.GONE
        }
        appbar.addView(toolbar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        appbar.addView(hint, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val refresh = ScrollChildSwipeRefreshLayout(context, null).apply { id = R.id.coupon_list_refresh }
        val status = NewStatusLayout(context, null).apply { id = R.id.coupon_list_status }
        val list = RecyclerView(context).apply { id = R.id.coupon_list_view }
        // The nesting is refresh, then status, then list, so every status state shows inside the
        // pull-to-refresh area.
        status.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        refresh.addView(status, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(appbar, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The list starts under the toolbar, one action bar high.
        val actionBarSize = TypedValue()
        // The theme's action bar height is converted to pixels. For example, 56dp at density 3
        // gives 168. If the theme has no such attribute, the margin is 0 and the list starts at
        // the top.
        val toolbarHeight = if (context.theme.resolveAttribute(android.R.attr.actionBarSize, actionBarSize, true)) {
            TypedValue.complexToDimensionPixelSize(actionBarSize.data, resources.displayMetrics)
        } else {
            0
        }
        root.addView(refresh, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            topMargin = toolbarHeight
        })
        // The views are passed in the order of the binding's constructor: root, appbar, refresh,
        // status, list, hint, toolbar.
        val b = CouponListBinding(root, appbar, refresh, status, list, hint, toolbar)
        binding = b
        return b.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there is nothing to set up.
        val b = binding ?: return
        b.toolbar.title = requireActivity().title
        b.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        b.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        b.couponListView.layoutManager = LinearLayoutManager(requireContext())
        b.couponListView.adapter = adapter
        adapter.setOnItemChildClickListener { _, child, position -> onCouponChildClick(child, position) }

        b.couponListRefresh.setScollUpChild(b.couponListView)
        b.couponListRefresh.setOnRefreshListener { viewModel.loadList() }

        // Empty and error states are set up first. Retry shows loading before it asks again. The
        // final showLoading covers the list until the first result arrives.
        statusHelper = StatusLayoutHelper(b.couponListStatus).apply {
            setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error)) {
                showLoading()
                viewModel.loadList()
            }
            showLoading()
        }

        // The subscription belongs to the view. onDestroyView clears it, and a new view subscribes
        // again.
        disposables.add(
            viewModel.listSubject.hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe { showResult(it) }
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        statusHelper = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The view model outlives each view, so it is disposed only here.
        viewModel.dispose()
        super.onDestroy()
    }

    /** A page of coupons fills the list; a failed request shows the error state and its message. */
    private fun showResult(result: Any) {
        // Every result stops the pull-to-refresh spinner.
        binding?.couponListRefresh?.isRefreshing = false
        val helper = statusHelper ?: return
        when (result) {
            is PaginationResult<*> -> {
                // Items that are not BenefitsCard are dropped. A page with no cards shows the
                // empty state.
                val coupons = result.items.filterIsInstance<BenefitsCard>()
                adapter.setNewData(toRecords(coupons))
                if (coupons.isEmpty()) helper.showEmpty() else helper.showContent()
            }
            is ComponentResource<*> -> {
                val state = result.state
                // Any ComponentResource is treated as a failure. A toast appears only for an Error
                // state with a non-empty message.
                helper.showError()
                if (state is ResourceState.Error && state.message.isNotEmpty()) {
                    AppUtil.showToast(requireContext(), state.message)
                }
            }
        }
    }

    /**
     * The usable list is split into the coupons in use (status 2, header "0") and the others
     * (header "1"); a group with no coupon gets no header. Used and expired coupons have none.
     */
    private fun toRecords(coupons: List<BenefitsCard>): List<CouponViewModel.Record> {
        // Lists of other types pass through in order, with no headers.
        if (viewModel.listType != 1) return coupons.map { CouponViewModel.Record(it) }
        // partition keeps the order. For example, statuses 2, 1, 2 give two cards in use and one
        // unused card, so the rows are header "0", two cards, header "1", one card: five rows.
        val (using, unused) = coupons.partition { it.status == 2 }
        val records = ArrayList<CouponViewModel.Record>()
        if (using.isNotEmpty()) {
            records.add(CouponViewModel.Record("0"))
            using.mapTo(records) { CouponViewModel.Record(it) }
        }
        if (unused.isNotEmpty()) {
            records.add(CouponViewModel.Record("1"))
            unused.mapTo(records) { CouponViewModel.Record(it) }
        }
        return records
    }

    private fun onCouponChildClick(child: View, position: Int) {
        // Rows with no coupon ignore child clicks.
        val coupon = adapter.getItem(position)?.t ?: return
        when (child.id) {
            R.id.coupon_instructions_group -> {
                // The flag is flipped on the coupon itself. The row is redrawn at its adapter
                // position, which is offset by any header views placed before the data.
                coupon.checked = !coupon.checked
                adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            }
            // A coupon is used on a top-up.
            R.id.action_use, R.id.action_using -> startActivity(
                a0_2.s(requireContext(), false, "", "coupon", null, null)
            )
        }
    }
}
