/*
 * Handles pull-to-refresh and toolbar menu clicks for one ExternalWebFragment. Both refresh paths
 * reset the progress bar to 0 and show it before reloading the WebView. The more item opens a menu
 * dialog built by the fragment in its child fragment manager.
 */
package app.ui.common

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.j3_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R

class WebToolbarListener(private val fragment: ExternalWebFragment) :
    j3_2,
    SwipeRefreshLayout.OnRefreshListener {
  override fun onRefresh() {
    fragment.binding!!.let {
      it.webProgress.progress = 0
      it.webProgress.visibility = View.VISIBLE
      it.webView.reload()
      // The swipe spinner is cleared at once, and load progress shows on the progress bar instead.
      it.webRefreshLayout.isRefreshing = false
    }
  }

  override fun onMenuItemClick(
    item: MenuItem
  ): Boolean {
    if (item.itemId == R.id.web_action_refresh) {
      fragment.binding!!.let {
        it.webProgress.progress = 0
        it.webProgress.visibility = View.VISIBLE
        it.webView.reload()
      }
    } else if (item.itemId == R.id.web_action_more) {
      MenuDialog.showDialog(fragment.createMenuDialog(),
          fragment.childFragmentManager)
    }
    SensorsDataAutoTrackHelper.trackMenuItem(item)
    // Each click counts as handled, including unmatched ids.
    return true
  }
}
