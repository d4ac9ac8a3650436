package app.ui.setting

/**
 * Callback that accepts a string and does nothing with it.
 */
object SettingViewModelRequestImageCacheDisposable4 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
