/*
 * Keeps one shared set of default reader options and writes a ReaderConfig's options to private
 * preferences. createDefaults builds the defaults on its first call and keeps them in defaults.
 * Every later call returns that same object, whatever theme it is given. save writes each option
 * under its own key in one editor and applies the edit.
 */
package group.deny.reader.config

import android.content.Context
import android.content.SharedPreferences
import group.deny.reader.config.OptionConfig.LANG

/**
 * Keeps the reader options in the "reader_config" preferences, under the keys ReaderActivity
 * reads back on start.
 */
object ReaderConfigStore {

    private const val PREFERENCES_NAME = "reader_config"

    /** The defaults made by [createDefaults], null until it is first called. */
    var defaults: ReaderConfig? = null

    fun preferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Builds (once) and keeps the default options for [theme]. */
    fun createDefaults(theme: ReaderTheme): ReaderConfig {
        // Once the defaults exist, the theme argument is ignored and the same instance is
        // returned.
        defaults?.let { return it }
        // No listener is added to a fresh config, so these setters notify nobody. Values equal to
        // a field's start value (marginTopExtra 0, indent, justify, zh_CN) do not even reach
        // notifyListeners.
        val config = ReaderConfig(theme).apply {
            primaryFontSize = 20
            secondaryFontSize = 12
            marginTop = 12
            marginStart = 20
            marginEnd = 20
            marginBottom = 16
            lineSpaceExtra = 10
            paragraphSpaceExtra = 14
            headerMarginTop = 14
            headerMarginBottom = 10
            marginTopExtra = 0
            indent = true
            justify = true
            restoreTheme = "default.light"
            lang = LANG.zh_CN
        }
        defaults = config
        return config
    }

    fun save(context: Context, config: ReaderConfig) {
        // apply() commits in memory at once and writes to disk in the background. The theme is
        // stored by its id and the language by its value string.
        preferences(context).edit()
            .putString("theme_id", config.theme.id)
            .putInt("primary_font_size", config.primaryFontSize)
            .putInt("secondary_font_size", config.secondaryFontSize)
            .putInt("margin_top", config.marginTop)
            .putInt("margin_start", config.marginStart)
            .putInt("margin_end", config.marginEnd)
            .putInt("margin_bottom", config.marginBottom)
            .putInt("line_space_extra", config.lineSpaceExtra)
            .putInt("paragraph_space_extra", config.paragraphSpaceExtra)
            .putInt("header_margin_top", config.headerMarginTop)
            .putInt("header_margin_bottom", config.headerMarginBottom)
            .putInt("margin_top_extra", config.marginTopExtra)
            .putBoolean("indent", config.indent)
            .putBoolean("justify", config.justify)
            .putString("restoreTheme", config.restoreTheme)
            .putString("lang", config.lang.value)
            .apply()
    }
}
