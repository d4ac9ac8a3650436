package l3

import image.CoverImageOptions

/** The cross-fade transition for drawables, under its shrunk name. */
@Suppress("ClassName")
object b_2 {
    /** A cross-fading transition, see [CoverImageOptions.withCrossFade]. */
    @JvmStatic
    fun d(): CoverImageOptions = CoverImageOptions.withCrossFade()
}
