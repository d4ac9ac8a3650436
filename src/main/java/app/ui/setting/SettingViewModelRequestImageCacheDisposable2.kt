package app.ui.setting

import com.evbetor.app.util.AppUtil

/**
 * Turns a Long size into display text through AppUtil.formatSize.
 */
object SettingViewModelRequestImageCacheDisposable2 : (Long) -> String {
    override fun invoke(file: Long): String = AppUtil.formatSize(file)
}
