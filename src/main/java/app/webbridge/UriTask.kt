/*
 * Runs on the main thread for JsBridge and uses the hosting web fragment's context. It either
 * routes the uri through UrlRouter, tagged "h5", or shows the uri as a toast.
 */
package app.webbridge

import com.evbetor.app.util.AppUtil
import app.ui.common.ExternalWebFragment
import app.navigation.UrlRouter

// kind: 0 = open uri, otherwise show the text as a toast
class UriTask(val bridge: JsBridge, val uri: String?, val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val host = bridge.host!!
        UrlRouter().open((host.b as ExternalWebFragment).requireContext(), uri!!, "h5")
      }
      else -> {
        val host = bridge.host!!
        if (uri != null) {
          AppUtil.showToast((host.b as ExternalWebFragment).requireContext(), uri)
        }
      }
    }
  }
}
