/*
 * Carries a payment call's amount, channel and type from JsBridge to the main thread.
 */
package app.webbridge

class PaymentTask(
  val bridge: JsBridge,
  val amount: String,
  val channel: String,
  val type: String,
  val kind: Int
) :
  Runnable {
  override fun run() {
    when (kind) {
      0 -> bridge.host
      else -> bridge.host
    }
  }
}
