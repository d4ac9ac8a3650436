/*
 * Error callback that prints the stack trace of each throwable passed in.
 */
package dmw.xsdq.app.ui.billing

object PaymentViewModelRequestActOperationSubscribe2 : (Throwable) -> Unit
{
  override fun invoke(throwable: Throwable)
  {
    throwable.printStackTrace()
  }
}
