package color

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * Colour maths from androidx.core.graphics.ColorUtils under the names its callers use.
 */
object ColorUtilsCompat {
    /** Relative luminance of the colour, from 0 for black to 1 for white. */
    @JvmStatic
    fun calculateLuminance(@ColorInt color: Int): Double = ColorUtils.calculateLuminance(color)

    /** The colour with its alpha replaced by alpha (0..255). */
    @JvmStatic
    @ColorInt
    fun setAlphaComponent(@ColorInt color: Int, alpha: Int): Int =
        ColorUtils.setAlphaComponent(color, alpha)

    /** foreground drawn over background (ColorUtils.compositeColors). */
    @JvmStatic
    @ColorInt
    fun alphaBlend(@ColorInt foreground: Int, @ColorInt background: Int): Int =
        ColorUtils.compositeColors(foreground, background)
}
