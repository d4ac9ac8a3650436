/*
 * Handles taps on the account screen, with one listener per target chosen by its type code. Type 0
 * goes back through the host activity; the other codes start the payment, subscription, reward
 * record, coupon or premium screen from the fragment's context. Each matched tap is then reported
 * to the analytics helper, and an unknown type does nothing.
 */
package dmw.xsdq.app.ui.accountmanager

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dmw.xsdq.app.ui.accountcenter.record.RecordActivity
import dmw.xsdq.app.ui.accountcenter.record.subscribe.SubscribeRecordActivity
import app.ui.coupon.CouponActivity
import app.ui.payment.log.PaymentActivity
import app.ui.payment.premium.PremiumActivity

class MyAccountClickListener(
    private val fragment: MyAccountFragment,
    private val type: Int
):View.OnClickListener {
    /**
     * Codes are compared only by value; note that coupon is 5 and premium is 4.
     */
    companion object {
        const val MY_ACCOUNT_TOOLBAR_HOME = 0
        const val MY_ACCOUNT_PAY_LOG_CLICK = 1
        const val MY_ACCOUNT_SUBSCRIBE_LOG_CLICK = 2
        const val MY_ACCOUNT_REWARD_LOG_CLICK = 3
        const val MY_ACCOUNT_COUPON_CLICK = 5
        const val MY_ACCOUNT_PREMIUM_LOG_CLICK = 4
    }
    override fun onClick(v: View) {
        when(type){
            MY_ACCOUNT_TOOLBAR_HOME-> {
                // activity is nullable, so a tap after detach skips the back step but is still
                // tracked.
                fragment.activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            MY_ACCOUNT_PAY_LOG_CLICK -> {
                // requireContext throws when the fragment is not attached, unlike the home branch.
                fragment.requireContext().startActivity(Intent(fragment.requireContext(), PaymentActivity::class.java))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            MY_ACCOUNT_SUBSCRIBE_LOG_CLICK -> {
                fragment.requireContext().startActivity(Intent(fragment.requireContext(), SubscribeRecordActivity::class.java))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            MY_ACCOUNT_REWARD_LOG_CLICK ->{
                fragment.requireContext().startActivity(
                    Intent(
                        fragment.requireContext(),
                        RecordActivity::class.java
                    ).apply {
                        // Only this launch passes an extra, with recordType set to 2.
                        putExtra("recordType", 2)
                    })
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            MY_ACCOUNT_COUPON_CLICK -> {
                fragment.requireContext().startActivity(Intent(fragment.requireContext(), CouponActivity::class.java))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            MY_ACCOUNT_PREMIUM_LOG_CLICK -> {
                fragment.requireContext().startActivity(Intent(fragment.requireContext(), PremiumActivity::class.java))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)

            }
        }
    }
}
