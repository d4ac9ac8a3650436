/*
 * Error handler that prints the throwable's stack trace and otherwise drops it.
 */
package app.ui.collect

internal object CollectViewModelPushCloudShelfDisposable3 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
