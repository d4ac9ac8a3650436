/*
 * Serves the two clicks of DiscountProductFragment and reports each to Sensors Data. The back
 * action is skipped when the fragment has no activity.
 */
package app.ui.discount

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.text.q_2

// kind 0 handles the toolbar navigation, any other kind the buy button.
class DiscountFragmentClickListener(
    val fragment: DiscountProductFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(
        view: View,
    ) {
        when (kind) {
            0 -> {
                fragment.activity?.onBackPressed()

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            else -> {
                // shareText is "" until the fragment receives its first product result.
                q_2.i(fragment.shareText)

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
