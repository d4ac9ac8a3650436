package app.dispatch

import android.content.res.Resources

/**
 * Converts dp to pixels with the system display density, so no context is needed. Whole-pixel
 * results are rounded to the nearest pixel: 8dp at density 2.75 gives 22.
 */
object DensityUtil {

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /** [dp] in whole pixels. */
    @JvmStatic
    fun dp(dp: Int): Int = (dp * density + 0.5f).toInt()

    /** [dp] in pixels, unrounded. */
    @JvmStatic
    fun dp(dp: Float): Float = dp * density

    /** Same as [dp]. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dp(dp)

    /** Same as [dp]. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp(dp)

    /** Same as [dp]. */
    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dp(dp)

    /** Same as [dp]. */
    @JvmStatic
    fun dpToPxF(dp: Float): Float = dp(dp)

    /** Same as [dp]. */
    @JvmStatic
    fun dp2px(dp: Int): Int = dp(dp)

    /** Same as [dp]. */
    @JvmStatic
    fun dip2px(dp: Float): Float = dp(dp)
}
