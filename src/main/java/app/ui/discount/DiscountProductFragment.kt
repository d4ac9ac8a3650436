/*
 * Shows a discount product screen with a toolbar, a list of the product's books, a price label and
 * a buy button. The view model is created lazily and its request is started in onAttach.
 * onViewCreated then binds the views and subscribes on the main thread to the view model's info
 * and message subjects. A product result fills the adapter, shareText and the price label, while a
 * message shows a toast and swaps in the error view. The view subscriptions are cleared in
 * onDestroyView, but the view model is disposed only in onDetach, so the two lifetimes are
 * separate.
 */
package app.ui.discount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.l_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.R
import app.ui.common.Function1Adapter
import app.bookstore.model.ShelfBookResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2
import vf.AppSchedulers

@Suppress("DEPRECATION")
class DiscountProductFragment : Fragment() {
    lateinit var mToolbar: Toolbar
    lateinit var mRecyclerView: RecyclerView

    lateinit var mPriceView: TextView
    lateinit var mBuyButton: View

    /**
     * Lazy, so the repository is first fetched when onAttach touches the view model.
     */
    val mProductViewModel by lazy {
        DiscountProductViewModel(RepositoryProvider.provideCategoryRepository())
    }
    lateinit var mAdapter: DiscountAdapter
    var shareText = ""

    /**
     * Holds only subscriptions tied to the view; clear() leaves it reusable when the view is
     * recreated.
     */
    val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Starts loading before any view exists; results arrive through the subjects subscribed in
        // onViewCreated.
        mProductViewModel.attach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.discount_product_frag, container, false)
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, so the subscribers stop while the view fields still
        // refer to the live views.
        disposables.clear()

        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        mProductViewModel.dispose()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mToolbar = view.findViewById(R.id.toolbar)
        mRecyclerView = view.findViewById(R.id.discount_product_list)
        mPriceView = view.findViewById(R.id.discount_product_price)
        mBuyButton = view.findViewById(R.id.discount_product_buy)

        mAdapter = DiscountAdapter(requireContext())
        mRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this.requireContext())
        mRecyclerView.adapter = mAdapter
        // The loading layout shows while the list is empty and is replaced by the error layout if
        // a message arrives.
        mAdapter.setEmptyView(R.layout.layout_loading_common, mRecyclerView)
        mAdapter.isUseEmpty(true)

        mToolbar.setNavigationOnClickListener(DiscountFragmentClickListener(this, 0))
        mBuyButton.setOnClickListener(DiscountFragmentClickListener(this, 1))

        val infoSubject = mProductViewModel.infoSubject
        val productInfo = io.reactivex.internal.operators.observable.l_2(
            l_2.j(infoSubject, infoSubject, "hide(...)").d(AppSchedulers.mainThread()),
            Function1Adapter(8) { model: ShelfBookResult ->
                mAdapter.setNewData(model.books)
                shareText = model.shareText
                // price is divided by 100F before formatting, so a price of 1999 is formatted as
                // 19.99 in the model's currency.
                mPriceView.text =
                    getString(R.string.discount_product_price, AppUtil.formatPrice(model.price / 100F, model.currency))
            },
            b_2.d,
            b_2.c
        ).f()

        val messageSubject = mProductViewModel.messageSubject
        val message = io.reactivex.internal.operators.observable.l_2(
            l_2.k(messageSubject, messageSubject, "hide(...)").d(AppSchedulers.mainThread()),
            Function1Adapter(9) { message: String ->
                AppUtil.showToast(requireContext(), message)
                // Any message swaps the empty view to the error layout, while the list's current
                // data is left as it is.
                mAdapter.setEmptyView(R.layout.layout_error_common, mRecyclerView)
            },
            b_2.d,
            b_2.c
        ).f()

        // Both subscriptions are added here, so onDestroyView cancels them together.
        disposables.addAll(productInfo, message)

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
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
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
