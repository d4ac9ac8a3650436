/*
 * Cycles the activity's WebView through onPause and onResume. Each call is skipped if the activity
 * was destroyed during the preceding delay.
 */
package group.deny.app.reader

import kotlinx.coroutines.delay

class PageFinishedWebViewToggler(
  private val activity: ReaderActivity
) {

  suspend fun execute() {
    // 延迟五秒后先暂停 WebView，再过 500 毫秒恢复
    delay(5000)
    if (!activity.isDestroyed) activity.webView?.onPause()
    delay(500)
    if (!activity.isDestroyed) activity.webView?.onResume()
  }
}
