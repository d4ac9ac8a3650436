/*
 * Error handler for fetchBook: prints the stack trace and publishes nothing.
 */
package app.ui.reader.endpage

internal object EndPageViewModelFetchBookDisposable2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
