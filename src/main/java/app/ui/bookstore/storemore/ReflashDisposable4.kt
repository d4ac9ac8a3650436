/*
 * Error callback for the swipe refresh that ignores what it receives.
 */
package app.ui.bookstore.storemore

internal object ReflashDisposable4 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {

    }
}
