/*
 * Exposes methods to JavaScript in a WebView and turns each call into work for the hosting
 * fragment. Calls arrive on a background thread, so most of them parse their argument and then
 * post a task to mainHandler. Those tasks are BridgeParamTask, BridgeActionTask, UriTask,
 * PaymentTask, PurchaseTask or TaskRunnable. openPage, isUriValid, requestUserInfo, isShareSupport
 * and canShowAd answer the page directly. isAppPage limits token reading and screen opening to the
 * app's own pages.
 */
package app.webbridge

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import billing.PurchaseTask
import com.google.zxing.oned.h_2
import com.evbetor.app.injection.RepositoryProvider
import device.DeviceIdUtils
import app.dispatch.TaskRunnable
import app.ui.common.ExternalWebFragment
import app.navigation.UrlRouter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsBridge(val context: Context) {
  /**
   * Set from outside; while it is null, most bridge calls do nothing.
   */
  var host: h_2? = null

  val mainHandler = Handler(Looper.getMainLooper())

  @JavascriptInterface
  fun logEvent(eventName: String, params: String) {
    host ?: return
    mainHandler.post(BridgeParamTask(this, eventName, params, 0))
  }

  @JavascriptInterface
  fun showContextMenu() {
    host ?: return
    mainHandler.post(BridgeActionTask(this, 2))
  }

  @JavascriptInterface
  fun setupMenus(menus: String) {
    // A malformed array keeps the items parsed so far and drops the rest; each value is stored as
    // text through optString.
    val result = mutableListOf<Bundle>()
    try {
      val jsonArray = JSONArray(menus)
      for (i in 0 until jsonArray.length()) {
        val itemBundle = Bundle()
        val jsonObject = jsonArray.getJSONObject(i)
        val names = jsonObject.names() ?: JSONArray()
        for (j in 0 until names.length()) {
          val name = names.getString(j)
          itemBundle.putString(name, jsonObject.optString(name, ""))
        }
        result.add(itemBundle)
      }
    } catch (e: Exception) {
    }

    // Parsing runs before this check, so a null host discards the result; an empty list is still
    // posted.
    host ?: return
    mainHandler.post(
      TaskRunnable(
        this,
        10, result
      )
    )
  }

  @get:JavascriptInterface
  val isShareSupport: Boolean
    get() = true

  @JavascriptInterface
  fun startShare(title: String, shareText: String?, shareImageUrl: String?, shareUrl: String?) {
    host ?: return
    mainHandler.post(BridgeParamTask(this, title, shareText, shareImageUrl, shareUrl))
  }

  @JavascriptInterface
  fun openPage(path: String, params: String): Boolean {
    if (!isAppPage()) return false
    val intent = Intent(path).addCategory(Intent.CATEGORY_DEFAULT).setPackage(context.packageName)
    // Checks that some activity in this package handles the action before starting one, so an
    // unknown path returns false instead of throwing.
    val queryIntentActivities = context.packageManager
      .queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
    if (queryIntentActivities.size <= 0) {
      return false
    }
    val newIntent: Intent = Intent(path).setPackage(context.packageName)
    // The params become string extras through jsonToBundle; bad JSON starts the screen with no
    // extras.
    newIntent.putExtras(jsonToBundle(params))
    context.startActivity(newIntent)
    return true
  }

  companion object {
    /**
     * Turns a flat JSON object into a Bundle of strings; getString stores non-string values as
     * text, so {"amount":9.99} gives "9.99". Null or malformed input gives an empty Bundle.
     */
    @JvmStatic
    fun jsonToBundle(jsonStr: String?): Bundle {
      val params = Bundle()
      try {
        val jsonObj = JSONObject(jsonStr)
        for (key in jsonObj.keys()) {
          params.putString(key, jsonObj.getString(key))
        }
      } catch (e: Exception) {
      }
      return params
    }
  }

  @JavascriptInterface
  fun isUriValid(uri: String): Boolean {
    host!!
    val routes: List<Pair<Regex, Any>> = UrlRouter.routeRules
    val parsedUri = Uri.parse(uri).normalizeScheme()
    if (uri.startsWith("http") && parsedUri.host == "h5") {
      return true
    }
    if ("xsdqapp" == parsedUri.scheme) {
      val pathStr = parsedUri.path ?: ""
      for (rule in routes) {
        if (rule.first.matches(pathStr)) {
          return true
        }
      }
      return false
    }
    return false
  }

  @JavascriptInterface
  fun openUri(uri: String) {
    host ?: return
    mainHandler.post(UriTask(this, uri, 0))
  }

  @JavascriptInterface
  fun close() {
    host ?: return
    mainHandler.post(BridgeActionTask(this, 3))
  }

  @JavascriptInterface
  fun showMessageToast(messageJson: String) {
    host ?: return
    try {
      val json = JSONObject(messageJson)
      // A missing "message" key or bad JSON throws and is swallowed, so no toast is shown.
      val displayStr = json.getString("message")
      mainHandler.post(UriTask(this, displayStr, 1))
    } catch (e: Exception) {
    }
  }

  @JavascriptInterface
  fun openAppMarket() {
    host ?: return
    mainHandler.post(BridgeActionTask(this, 1))
  }

  @JavascriptInterface
  fun dispatchMetas(metasJson: String) {
    val bundle = Bundle()
    try {
      val json = JSONObject(metasJson)
      for (key in json.keys()) {
        bundle.putString(key, json.getString(key))
      }
    } catch (e: Exception) {
    }
    host ?: return
    mainHandler.post(
      TaskRunnable(
        this,
        11, bundle
      )
    )
  }

  @JavascriptInterface
  fun requestUserInfo(): String {
    val obj = JSONObject()
    // With no host, or on a page outside the app's host, JavaScript gets the empty object "{}".
    host ?: return obj.toString()
    if (!isAppPage()) return obj.toString()
    try {
      val userId = RepositoryProvider.getCoreStoreVersion()
      // A stored value of 0 is sent as -1: 0 gives -1, and 42 gives 42.
      val uId = if (userId == 0) -1 else userId
      obj.put("id", uId)
      host!!
      val userToken = RepositoryProvider.coreStore.token
      // A null token is sent as an empty string, so the key is present whenever this step is
      // reached.
      obj.put("token", userToken ?: "")
      val uuid = DeviceIdUtils.getInstallId((host!!.b as ExternalWebFragment).requireContext())
      obj.put("uuid", uuid)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return obj.toString()
  }

  /**
   * Whether the page shown now comes from the app's own web host: only its pages may read the
   * user's token and open the app's screens, not a page that a link led to from there.
   */
  private fun isAppPage(): Boolean {
    // Returns false without a host or when its fragment is not an ExternalWebFragment; a null
    // pageUrl is parsed as empty text, which gives isAppHost a null host name.
    val fragment = host?.b as? ExternalWebFragment ?: return false
    return fragment.isAppHost(Uri.parse(fragment.pageUrl.orEmpty()).host)
  }

  @JavascriptInterface
  fun login() {
    host ?: return
    mainHandler.post(BridgeActionTask(this, 0))
  }

  @JavascriptInterface
  fun startWechatPay(amount: String, channel: String, type: String) {
    host ?: return
    mainHandler.post(PaymentTask(this, amount, channel, type, 1))
  }

  @JavascriptInterface
  fun startAlipay(amount: String, channel: String, type: String) {
    host ?: return
    mainHandler.post(PaymentTask(this, amount, channel, type, 0))
  }

  @JavascriptInterface
  fun launchPurchase(product: String, forToUi: Boolean, functionId: String) {
    // Bad product JSON is printed, and the purchase is still posted with an empty JSONObject.
    var jsonParams = JSONObject()
    try {
      jsonParams = JSONObject(product)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    host ?: return
    mainHandler.post(PurchaseTask<JsBridge>(this, jsonParams, forToUi, functionId))
  }

  @JavascriptInterface
  fun showAd(page: String, functionId: String) {
    mainHandler.post(BridgeParamTask(this, page, functionId, 2))
  }

  @JavascriptInterface
  fun canShowAd(page: String): Boolean {
    host!!
    return false
  }
}
