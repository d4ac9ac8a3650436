/*
 * Suspends, then evaluates every script in the bundle in order with results ignored. A null
 * WebView skips them all.
 */
package group.deny.app.reader

import android.webkit.WebView
import kotlinx.coroutines.delay
import script.JsScripts

class PageFinishedScriptRunner(
  private val bundle: JsScripts,
  private val view: WebView?
) {

  suspend fun execute() {
    // 延迟 500 毫秒后执行 JS 脚本
    delay(500)
    for (script in bundle.scripts) {
      view?.evaluateJavascript(script, null)
    }
  }
}
