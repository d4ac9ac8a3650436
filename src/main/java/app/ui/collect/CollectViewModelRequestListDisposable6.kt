/*
 * Error handler that prints the stack trace and drops the throwable.
 */
package app.ui.collect

internal object CollectViewModelRequestListDisposable6 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
