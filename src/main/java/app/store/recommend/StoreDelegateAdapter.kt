/*
 * Extends the vlayout DelegateAdapter with lookups from a global list position to the section
 * adapter that owns it, and to that section's exposure entry.
 */
package app.store.recommend

import android.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.telrezo.app.analytics.ExposureEvent

class StoreDelegateAdapter(manager: VirtualLayoutManager, hasConsistItemType: Boolean) :
    DelegateAdapter(manager, hasConsistItemType) {

  fun getAdapterAt(position: Int): RecommendBaseAdapter {
    val pair: Pair<AdapterDataObserver?, Adapter<RecyclerView.ViewHolder?>>? = findAdapterByPosition(position)
    val adapter = pair?.second
    // The position must belong to a RecommendBaseAdapter; a null pair or any other adapter type
    // makes this cast throw.
    return adapter as RecommendBaseAdapter
  }

  /** The section adapter holding the row at [position]; the same as [getAdapterAt]. */
  fun adapterAt(position: Int): RecommendBaseAdapter = getAdapterAt(position)

  fun getAnalyticsItem(position: Int, adapterPosition: Int): ExposureEvent? {
    val pair: Pair<AdapterDataObserver?, Adapter<RecyclerView.ViewHolder?>>? =
        findAdapterByPosition(position)
    if (pair != null) {
      val adapter = pair.second
      if (adapter is RecommendBaseAdapter) {
        val list = adapter.sensorDataList
        if (list.isNotEmpty() && adapterPosition >= 0) {
          // Returns the first sensorDataList entry whose key equals adapterPosition as text, for
          // example key "3" for 3. It returns null when no section matches, the list is empty,
          // adapterPosition is negative or no key matches.
          return list.find { it.key == adapterPosition.toString() }
        }
      }
    }
    return null
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
  }
}
