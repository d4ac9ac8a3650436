package group.deny.reader.config

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * A reader theme under its id ("default.light", "theme.2", ...): the colours and background of
 * [base] under the short names the reader uses.
 */
class ReaderTheme(val id: String, private val base: ReaderThemeConfig) : ReaderThemeConfig by base {

    /** The page background; [isNight] asks for a fresh drawable instead of the kept one. */
    fun background(context: Context, isNight: Boolean): Drawable = base.getBackgroundDrawable(context, isNight)

    fun backgroundDrawable(context: Context, isNight: Boolean): Drawable = base.getBackgroundDrawable(context, isNight)

    fun textColor(): Int = base.getTextColor()

    /** The background colour, used to clear a page before it is drawn. */
    val colorValue: Int
        get() = base.getBackgroundColor()
}
