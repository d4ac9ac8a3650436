package app.ui.setting

import com.evbetor.app.util.AppUtil

/**
 * Turns a Long size into display text through AppUtil.formatSize.
 */
object SettingViewModelRequestFileCache2 : (Long) -> String {
    override fun invoke(it: Long): String = AppUtil.formatSize(it)
}
