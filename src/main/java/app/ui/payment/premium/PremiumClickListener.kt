/*
 * Reacts to clicks on the premium list screen according to the type given at construction: 0
 * finishes the hosting activity after its exit transition, and any other value shows loading and
 * requests user info again.
 */
package app.ui.payment.premium

import android.view.View
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PremiumClickListener(private val fragment: PremiumListFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> { ActivityCompat.finishAfterTransition(fragment.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            else -> {fragment.mStateHelper.showLoading()
                fragment.mViewModel.clear()
                fragment.mViewModel.requestUserInfo()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
