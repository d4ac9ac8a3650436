package group.deny.reader.config

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * The reader's plain colour themes: type 0 is the night theme ("default.night"), 1 the green
 * theme ("theme.2") and 2 the blue theme ("theme.4").
 */
class DefaultTheme(val type: Int) : ReaderThemeConfig {

    private var cachedDrawable: ColorDrawable? = null

    override fun getBackgroundColor(): Int = when (type) {
        0 -> Color.parseColor("#1c1c1e")
        1 -> Color.parseColor("#cee4cb")
        else -> Color.parseColor("#d3e1ec")
    }

    /** With [isNight] set a new drawable is built each time; otherwise one is kept and reused. */
    override fun getBackgroundDrawable(context: Context, isNight: Boolean): Drawable {
        if (isNight) {
            return ColorDrawable(getBackgroundColor())
        }
        return cachedDrawable ?: ColorDrawable(getBackgroundColor()).also { cachedDrawable = it }
    }

    override fun getFontName(): String = when (type) {
        0 -> "default.night"
        1 -> "theme.2"
        else -> "theme.4"
    }

    override fun getTextColor(): Int = when (type) {
        0 -> Color.parseColor("#6e6e70")
        1 -> Color.parseColor("#2b3a29")
        else -> Color.parseColor("#26323b")
    }

    override fun isNightMode(): Boolean = type == 0
}
