/*
 * Error callback for the retried load that ignores what it receives.
 */
package app.ui.bookstore.storemore

internal object LoadBookRetryDisposable4 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
