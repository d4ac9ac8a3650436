/*
 * Turns a theme id string into a new ReaderThemeConfig, so each call gets its own instance and its
 * own background cache; any id not listed falls back to ResourceTheme(type = 0), the same result
 * as "theme.1".
 */
package app.theme

import com.google.zxing.oned.h_2
import group.deny.reader.config.DefaultTheme
import group.deny.reader.config.ReaderThemeConfig

object ThemeFactory {

    /**
     * 获得主体样式
     *
     * @param themeId 主体样式
     */
    fun getTheme(
        themeId: String,
    ): ReaderThemeConfig {
        return when (themeId) {
            "default.night" -> DefaultTheme(type = 0)
            "theme.gray" -> h_2(28, false)
            "theme.5" -> ColorTheme(type = 1)
            "theme.4" -> DefaultTheme(type = 2)
            "theme.3" -> ColorTheme(type = 0)
            "theme.pink" -> ResourceTheme(type = 1)
            "theme.2" -> DefaultTheme(type = 1)
            "theme.1" -> ResourceTheme(type = 0)
            else -> ResourceTheme(type = 0)
        }
    }
}
