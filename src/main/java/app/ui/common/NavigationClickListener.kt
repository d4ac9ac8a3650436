/*
 * Click handler for one ExternalWebFragment whose action is fixed by the integer given at
 * construction, and each click is also passed to the SensorsData click tracker.
 */
package app.ui.common

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NavigationClickListener(private val fragment: ExternalWebFragment, private val action: Int) :
    View.OnClickListener {
  override fun onClick(v: View?) {
    // action 0 reloads the page, any other value closes the screen
    when (action) {
      0 -> {
        // This needs the fragment's view binding to be non-null when the click arrives.
        fragment.binding!!.webView.reload()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      else -> {
        fragment.activity?.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
    }
  }
}
