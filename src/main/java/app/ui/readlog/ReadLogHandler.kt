/*
 * Handles toolbar menu clicks on the read-log shelf, moving it into or out of edit mode or
 * deleting entries, and also serves as an Rx function and consumer. Menu slots 0, 1 and 2 are
 * switched together: entering edit mode hides slots 0 and 1 and the search icon and shows slot 2,
 * and leaving edit mode reverses all four.
 */
package app.ui.readlog

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.j3_2
import com.evbetor.app.injection.RepositoryProvider
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R

// Handles the book shelf toolbar menu; accept/apply forward to the wrapped function in [owner].
class ReadLogHandler(val owner: Any, val caseId: Int) : io.reactivex.functions.Consumer<Any?>, xf.h_2<Any?, Any?>, j3_2 {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        owner as BookShelfFragment
        when (item.itemId) {
            // Edit mode is entered only when the adapter holds at least one entry. With an empty
            // list the click is tracked and consumed without changing anything.
            R.id.read_log_manager_select_all -> if (owner.readLogAdapter.data.size > 0) {
                owner.binding!!.ivSearch.visibility = View.GONE
                owner.binding!!.mToolbar.menu.getItem(0).isVisible = false
                owner.binding!!.mToolbar.menu.getItem(1).isVisible = false
                owner.binding!!.mToolbar.menu.getItem(2).isVisible = true
                owner.setEditMode(true)
            } else {
                SensorsDataAutoTrackHelper.trackMenuItem(item)
                return true
            }
            R.id.read_log_manager_cancel_all -> {
                owner.binding!!.ivSearch.visibility = View.VISIBLE
                owner.binding!!.mToolbar.menu.getItem(0).isVisible = true
                owner.binding!!.mToolbar.menu.getItem(2).isVisible = false
                owner.binding!!.mToolbar.menu.getItem(1).isVisible = true
                owner.setEditMode(false)
            }
            // Only a signed-in user (id > 0) may go on; others are sent to log in
            R.id.tv_collection -> if (RepositoryProvider.userId() > 0)
                owner.deleteReadLog()
            else
                com.facebook.appevents.g.F(owner.requireContext())
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }

    override fun apply(p0: Any?): Any? {
        // The result is cast to a nullable list, so a wrapped function that returns some other
        // non-null type throws ClassCastException here.
        return (owner as (Any?) -> Any?)(p0) as List<*>?
    }

    override fun accept(p0: Any?) {
        (owner as (Any?) -> Unit)(p0)
    }
}
