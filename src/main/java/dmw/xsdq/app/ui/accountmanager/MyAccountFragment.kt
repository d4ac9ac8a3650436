/*
 * Builds the account management screen. It inflates a fixed layout, finds six views and gives each
 * its own MyAccountClickListener with the matching type code, so all navigation lives in that
 * listener. A lazily created discount view model starts observing in onAttach and is disposed in
 * onDetach, which ties its work to attachment rather than to the view. The remaining lifecycle
 * overrides forward pause, resume, hidden and visibility changes to the analytics helper.
 */
package dmw.xsdq.app.ui.accountmanager

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.R
import app.ui.accountcenter.DiscountInfoViewModel
import io.reactivex.disposables.CompositeDisposable

class MyAccountFragment: Fragment() {

    /**
     * The view model is created on first access, which is the observeActions call in onAttach, and
     * the same instance lasts as long as this fragment object.
     */
    private val mViewModel by lazy {
        DiscountInfoViewModel()
    }

    private val disposables = CompositeDisposable()

    /**
     * These lateinit views are set in onViewCreated; reading one any earlier throws.
     */
    private lateinit var mToolbar: Toolbar
    private lateinit var mPayLog: View
    private lateinit var mSubscribeLog: View
    private lateinit var mCouponCard: View
    private lateinit var mRewardLog: View
    private lateinit var mPremiumLog:View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel.observeActions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.my_account_frag,container,false)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mToolbar = view.findViewById(R.id.toolbar)
        mPayLog = view.findViewById(R.id.account_manager_pay_log)
        mSubscribeLog = view.findViewById(R.id.account_manager_subscribe_record)
        mRewardLog = view.findViewById(R.id.account_manager_reward_log)
        mPremiumLog = view.findViewById(R.id.account_manager_premium_list)
        mCouponCard = view.findViewById(R.id.account_manager_coupon)

        // Toolbar navigation uses type 0, which goes back through the host activity.
        mToolbar.setNavigationOnClickListener(
            MyAccountClickListener(
                this,
                MyAccountClickListener.MY_ACCOUNT_TOOLBAR_HOME
            )
        )

        mPayLog.setOnClickListener(
            MyAccountClickListener(
                this,
                MyAccountClickListener.MY_ACCOUNT_PAY_LOG_CLICK
            )
        )

        mSubscribeLog.setOnClickListener(
            MyAccountClickListener(
                this,
                MyAccountClickListener.MY_ACCOUNT_SUBSCRIBE_LOG_CLICK
            )
        )
        mRewardLog.setOnClickListener(
            MyAccountClickListener(
                this,
                MyAccountClickListener.MY_ACCOUNT_REWARD_LOG_CLICK
            )
        )
        mPremiumLog.setOnClickListener(MyAccountClickListener(this,MyAccountClickListener.MY_ACCOUNT_PREMIUM_LOG_CLICK))

        mCouponCard.setOnClickListener(
            MyAccountClickListener(
                this,
                MyAccountClickListener.MY_ACCOUNT_COUPON_CLICK
            )
        )
        // Analytics are told the view exists only after every listener has been set.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroyView() {
        // clear drops current subscriptions but leaves the composite usable for the next view, and
        // it runs before super.onDestroyView.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // This pairs with observeActions in onAttach.
        mViewModel.dispose()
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
