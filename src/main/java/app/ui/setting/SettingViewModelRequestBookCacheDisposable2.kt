package app.ui.setting

/**
 * Error callback that only prints the stack trace of each throwable.
 */
object SettingViewModelRequestBookCacheDisposable2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
