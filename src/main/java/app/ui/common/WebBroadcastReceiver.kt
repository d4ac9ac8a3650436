/*
 * Broadcast receiver bound to one ExternalWebFragment whose reaction is chosen by the integer
 * given at construction, and each broadcast is first reported to the SensorsData push helper.
 */
package app.ui.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import org.json.JSONObject

class WebBroadcastReceiver(private val fragment: ExternalWebFragment, private val type: Int)
  : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent?) {
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
    // type 0 reloads the url, 1 answers a pending purchase callback,
    // any other value reloads the page when another instance sent the broadcast
    when (type) {
      0 -> {
        fragment.loadUrl(fragment.mUrl)
      }
      1 -> {
        intent?.getStringExtra("sku")?.let {
          val sku = it
          // A cached callback for the sku is sent once with the JSON object {"sku": sku} and then
          // removed, so a repeated broadcast for the same sku does nothing.
          fragment.cache[sku]?.let { callback ->
            fragment.mDelegate.sendCallback(callback, JSONObject(mapOf("sku" to sku)))
            fragment.cache.remove(sku)
          }
        }
      }
      else -> {
        // Comparing the sender extra with this fragment's hashCode stops an instance reloading on
        // its own broadcast; a missing extra reads as 0.
        if (intent != null && fragment.hashCode() !=
            intent.getIntExtra("sender", 0)) {
          fragment.binding!!.webView.reload()
        }
      }
    }
  }
}
