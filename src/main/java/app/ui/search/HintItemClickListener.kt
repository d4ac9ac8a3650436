/*
 * Handles item clicks in the search hint lists. Each click is reported to SensorsAnalytics and
 * passed to z_2.i together with the clicked item's id. The index chosen at construction decides
 * which recommend id the click is reported under: 0 uses recommendId, and any other value uses
 * hotRecommendId.
 */
package app.ui.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.measurement.internal.z_2
import com.telrezo.app.analytics.SensorsAnalytics

class HintItemClickListener(fragment: SearchHintFragment, index: Int) :
    OnItemClickListener() {
    val fragment: SearchHintFragment
    val index: Int
    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (index) {
            0 -> {
                // Position is passed as both the first and the third argument, and the adapter's
                // item id is sent as a string.
                SensorsAnalytics.trackItemClick(position,
                        fragment.recommendId,
                        position,
                        "search_explore",
                        java.lang.String.valueOf(adapter.getItemId(position))
                )
                // requireContext throws if the fragment is no longer attached, and toInt keeps
                // only the low 32 bits of the Long id.
                z_2.i(fragment.requireContext(),
                        "search_explore", adapter.getItemId(position).toInt())
            }
            else -> {
                SensorsAnalytics.trackItemClick(position,
                        fragment.hotRecommendId,
                        position,
                        "search_explore",
                        java.lang.String.valueOf(adapter.getItemId(position))
                )
                z_2.i(fragment.requireContext(),
                        "search_explore", adapter.getItemId(position).toInt())
            }
        }
    }

    init {
        this.fragment = fragment
        this.index = index
    }
}
