package theme

import app.theme.ThemeFactory
import group.deny.reader.config.ReaderTheme

/** Looks reader themes up by id; every id the factory does not know gets its default theme. */
object ThemeRegistry {

    fun find(themeId: String): ReaderTheme = ReaderTheme(themeId, ThemeFactory.getTheme(themeId))
}
