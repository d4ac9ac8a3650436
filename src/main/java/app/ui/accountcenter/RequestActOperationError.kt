/*
 * Error callback that only prints the throwable's stack trace and forwards nothing.
 */
package app.ui.accountcenter

internal object RequestActOperationError : (Throwable) -> Unit {
    override fun invoke(p0: Throwable) {
        p0.printStackTrace()
    }
}
