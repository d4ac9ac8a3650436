/*
 * Handles the confirm and reset buttons of the filter panel. Each group has a "pending" field that
 * holds the last submitted choice and a "filter" field that holds the current selection. Confirm
 * (index 0) commits the selection and notifies submitListener. Any other index clears the
 * selection without committing it.
 */
package app.ui.search

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import listener.BannerVisibleChangeListener

class SearchFilterClickListener(layout: SearchFilterLayout, index: Int) : View.OnClickListener {
    val index: Int
    val layout: SearchFilterLayout
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // For example, a pending tag of A with a selected tag of B makes changed true even
                // when status and sort match.
                val changed: Boolean = layout.tagPending != layout.tagFilter ||
                        layout.statusPending != layout.statusFilter ||
                        layout.sortPending != layout.sortFilter
                // The comparison must come before these copies, or changed would always be false.
                layout.tagPending = layout.tagFilter
                layout.statusPending = layout.statusFilter
                layout.sortPending = layout.sortFilter
                val listener: BannerVisibleChangeListener? = layout.submitListener
                if (listener != null) {
                    listener.invoke(changed,
                        layout.tagPending, layout.statusPending, layout.sortPending)
                }
            }
            else -> {
                // The pending values stay as they are, so nothing is submitted until confirm is
                // pressed.
                layout.tagFilter = null
                layout.statusFilter = null
                layout.sortFilter = null
                // Refreshes the panel so that it shows the cleared selection.
                layout.syncSelectionState()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    init {
        this.layout = layout
        this.index = index
    }
}
