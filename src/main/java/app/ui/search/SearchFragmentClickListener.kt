/*
 * Routes the search result screen's buttons by index. Index 0 opens the filter drawer, 1 shows
 * loading and retries the current keyword, and any other value scrolls the result list back to the
 * top.
 */
package app.ui.search

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchFragmentClickListener(fragment: SearchFragment, index: Int) : View.OnClickListener {
    val index: Int
    val fragment: SearchFragment
    override fun onClick(v: View?) {
        when (index) {
            0 ->
                search()
            1 -> {
                fragment.statusHelper!!.showLoading()
                fragment.search(fragment.keyword)
            }
            else -> {
                // Calls o0(0) on the list, hides the to-top button and zeroes loadCount, so the
                // scroll-based load counting starts over.
                fragment.binding!!.searchResultList.o0(0)
                fragment.binding!!.toTop.visibility = View.GONE
                fragment.loadCount = 0
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    // Opens the filter drawer preloaded with the fragment's current filters
    private fun search() {
        if (fragment.activity != null && fragment.activity is SearchActivity) {
            val activity: SearchActivity = fragment.activity as SearchActivity
            val tag = fragment.filterOne
            val status = fragment.filterTwo
            val sort = fragment.filterThree
            activity.drawerLayout!!.q()
            activity.drawerOpen = true
            if (tag == null) activity.filterLayout.resetGroup(1, true)
            if (status == null) activity.filterLayout.resetGroup(2, true)
            if (sort == null) activity.filterLayout.resetGroup(3, true)
            activity.filterLayout.tagPending = tag
            activity.filterLayout.tagFilter = tag
            activity.filterLayout.statusPending = status
            activity.filterLayout.statusFilter = status
            activity.filterLayout.sortPending = sort
            activity.filterLayout.sortFilter = sort
            activity.filterLayout.syncSelectionState()
        }
    }

    init {
        this.fragment = fragment
        this.index = index
    }
}
