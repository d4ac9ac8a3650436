/*
 * Handles clicks on the book store screen, choosing the branch by the type fixed at construction.
 * Type 0 opens search. Type 1 shows loading, empties the more-books list and reloads the home
 * data. Any other value opens the activity center. Every branch reports the click to Sensors
 * analytics after it acts.
 */
package app.ui.bookstore

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.actcenter.ActCenterActivity
import app.ui.search.SearchActivity

class BookStoreClickListener(val fragment: BookStoreFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                SearchActivity.start(fragment.requireContext())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                fragment.mStateHelper.showLoading()
                // Emptying books also resets the paging offset that loadMore reads from
                // books.size, so paging starts again from zero.
                fragment.mMoreAdapter.books.clear()
                fragment.mMoreAdapter.notifyDataSetChanged()
                // true is passed unchanged to the banner, navigation and recommendation requests.
                fragment.viewModel.requestHomeData(true)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, ActCenterActivity::class.java))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
