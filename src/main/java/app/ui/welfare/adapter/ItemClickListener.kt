/*
 * Forwards a click on a benefit row or its action view to the adapter's clickCallback with the
 * holder's current adapterPosition, then reports the view click to Sensors Data auto-tracking.
 * Both click types currently behave the same.
 */
package app.ui.welfare.adapter

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ItemClickListener(
        private val adapter: BenefitsAdapter,
        private val holder: BenefitViewHolder,
        private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // The position is read at click time, so it follows moves made after the listener
                // was created.
                adapter.clickCallback?.invoke(holder.adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                adapter.clickCallback?.invoke(holder.adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
