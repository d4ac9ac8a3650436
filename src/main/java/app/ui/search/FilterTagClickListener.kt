/*
 * Removes one active filter tag from the search screen and runs the search again without it. The
 * index chosen at construction picks the slot to clear: 0 clears filterOne, 1 clears filterTwo,
 * and any other value clears filterThree. After the slot is cleared, all three fragment slots are
 * copied into the repository's author, category and status filters. The search then reruns with
 * the current keyword, and the filter icon is refreshed.
 */
package app.ui.search

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.SearchHistoryItemBinding

class FilterTagClickListener(
    fragment: SearchFragment,
    binding: SearchHistoryItemBinding,
    index: Int
) :
    View.OnClickListener {
    /**
     * Chooses which filter slot a click clears; values other than 0 and 1 all fall to the third
     * slot.
     */
    val index: Int
    val fragment: SearchFragment
    val binding: SearchHistoryItemBinding
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // Drops this tag's chip from the filter group so the visible tags match the slot
                // that is about to be cleared.
                fragment.binding!!.filterGroup.removeView(binding.rootView)
                fragment.filterOne = null
                // The slot is nulled first and then all three slots are copied, so the repository
                // gets the cleared value plus the two that stay unchanged.
                fragment.repository!!.authorFilter = fragment.filterOne
                fragment.repository!!.categoryFilter = fragment.filterTwo
                fragment.repository!!.statusFilter = fragment.filterThree
                // Throws if the fragment has no keyword.
                fragment.repository!!.search(fragment.keyword!!)
                // Runs after the slot is cleared, so the icon reflects the reduced filter set.
                fragment.updateFilterIcon()
            }
            1 -> {
                fragment.binding!!.filterGroup.removeView(binding.rootView)
                fragment.filterTwo = null
                fragment.repository!!.authorFilter = fragment.filterOne
                fragment.repository!!.categoryFilter = fragment.filterTwo
                fragment.repository!!.statusFilter = fragment.filterThree
                fragment.repository!!.search(fragment.keyword!!)
                fragment.updateFilterIcon()
            }
            else -> {
                fragment.binding!!.filterGroup.removeView(binding.rootView)
                fragment.filterThree = null
                fragment.repository!!.authorFilter = fragment.filterOne
                fragment.repository!!.categoryFilter = fragment.filterTwo
                fragment.repository!!.statusFilter = fragment.filterThree
                fragment.repository!!.search(fragment.keyword!!)
                fragment.updateFilterIcon()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    init {
        this.fragment = fragment
        this.binding = binding
        this.index = index
    }
}
