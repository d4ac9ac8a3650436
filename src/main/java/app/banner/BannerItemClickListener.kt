/*
 * Throttles taps on a banner item to at most one accepted tap per second. For an accepted tap it
 * forwards a BANNER event, carrying the holder's adapter position and this item's position, to the
 * banner adapter's item listener.
 */
package app.banner

import android.view.View
import app.dispatch.BannerClickBinding
import app.store.recommend.BannerAdapter
import app.store.ui.ContextBindingViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.stx.xhb.androidx.XBanner
import dmw.xsdq.app.ui.dynamicmodel.Event
import group.deny.app.reader.ReaderPagerAdapter

class BannerItemClickListener(
    val host: ReaderPagerAdapter,
    val position: Int
) : View.OnClickListener {
    /**
     * Starts at zero, so the first tap always passes the interval check.
     */
    var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        val timeInterval = currentClickTime - lastClickTime
        if (timeInterval > 1000) {
            lastClickTime = currentClickTime
            (host.target as XBanner).run {
                if (j1) c(position, true)
                k.get(position)
                // forward the click to the adapter that owns the banner holder
                val binding = d as BannerClickBinding
                val adapter = binding.adapter as BannerAdapter
                val holder = binding.holder as ContextBindingViewHolder
                adapter.itemListener.onEvent(Event.BANNER, holder.adapterPosition, position)
            }
        }
        // Sits outside the throttle, so tracking sees every tap, including the dropped ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
