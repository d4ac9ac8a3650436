/*
 * Carries a call from the web page to the main thread and runs it by kind. For kind 0 it turns the
 * JSON params into strings and, for a "purchase" event with a numeric amount and a three-letter
 * currency, logs the purchase and sends two broadcasts. For kind 1 it logs a share click and opens
 * the system share chooser.
 */
package app.webbridge

import app.analytics.AppEventHelper
import android.content.Intent
import broadcast.BroadcastHelper
import com.evbetor.app.injection.RepositoryProvider
import com.telrezo.app.analytics.SensorsAnalytics
import app.R
import app.ui.common.ExternalWebFragment

// kind: 0 = log event, 1 = share, 2 = show ad
class BridgeParamTask(val bridge: JsBridge, val param1: String, val param2: String?, val kind: Int) :
  Runnable {

  /**
   * Used by startShare: the image and link are not stored, only the title and text, with kind
   * fixed at 1.
   */
  constructor(bridge: JsBridge, param1: String, param2: String?, imageUrl: String?, url: String?) :
    this(bridge, param1, param2, 1)

  override fun run() {
    when (kind) {
      0 -> {
        val host = bridge.host!!
        val bundle = JsBridge.jsonToBundle(param2)
        val values = LinkedHashMap<String, String>()
        for (key in bundle.keySet()) {
          values[key] = bundle.get(key)?.toString() ?: ""
        }
        // Example: {"amount":"9.99"} gives amount 9.99 and currency "USD"; an amount of "abc" or a
        // currency such as "US" skips all reporting.
        if (param1 == "purchase") {
          val amount = values["amount"]?.toFloatOrNull()
          val currency = values["currency"] ?: "USD"
          if (amount != null && currency.length == 3) {
            val purchaseEvent = SensorsAnalytics.purchaseEvent
            if (purchaseEvent != null) {
              try {
                // Any failure here, such as a stored value that is not a Float, is swallowed, so
                // the purchase is still logged and broadcast below.
                if ((purchaseEvent.get("purchase_value") as Float) == amount) {
                  SensorsAnalytics.reportPurchase(null, true)
                }
              } catch (e: Exception) {
              }
            }
            val fragment = host.b as ExternalWebFragment
            AppEventHelper.logPurchase(amount, currency, fragment.mSource)
            BroadcastHelper.getInstance(fragment.requireContext().applicationContext)
              .sendBroadcast(
                Intent("elritix.intent.action.ACTION_H5_REFRESH")
                  .putExtra("sender", fragment.hashCode())
              )
            BroadcastHelper.getInstance(fragment.requireContext())
              .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
          }
        }
      }
      1 -> {
        val host = bridge.host!!
        AppEventHelper.ensureInit()
        AppEventHelper.mFbLogger.logEvent("click_share")
        AppEventHelper.mAnalytics.logEvent("click_share")
        val context = (host.b as ExternalWebFragment).requireContext()
        RepositoryProvider.getCoreStoreVersion()
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        intent.type = "text/plain"
        intent.putExtra("android.intent.extra.SUBJECT", param1)
        intent.putExtra("android.intent.extra.TEXT", param2)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
      }
      else -> bridge.host!!
    }
  }
}
