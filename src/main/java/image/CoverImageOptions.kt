package image

import android.graphics.drawable.Drawable
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * The transition for cover and icon images: a cross-fade from the placeholder, as Glide's
 * DrawableTransitionOptions gives it. The factory functions all return a cross-fading instance.
 */
class CoverImageOptions : TransitionOptions<CoverImageOptions, Drawable>() {

    /** Cross-fades with Glide's default duration. */
    fun crossFade(): CoverImageOptions = transition(DrawableCrossFadeFactory.Builder().build())

    companion object {
        /** A cross-fading transition. */
        @JvmStatic
        fun withCrossFade(): CoverImageOptions = CoverImageOptions().crossFade()

        /** Same as [withCrossFade]. */
        @JvmStatic
        fun create(): CoverImageOptions = withCrossFade()

        /** Same as [withCrossFade]. */
        fun crossFade(): CoverImageOptions = withCrossFade()

        /** Same as [withCrossFade]. */
        @JvmStatic
        fun default(): CoverImageOptions = withCrossFade()

        /** Same as [withCrossFade]. */
        @JvmStatic
        fun defaults(): CoverImageOptions = withCrossFade()

        /** Same as [withCrossFade]. */
        @JvmStatic
        fun defaultOptions(): CoverImageOptions = withCrossFade()

        /** Same as [withCrossFade]. */
        @JvmStatic
        fun defaultTransition(): CoverImageOptions = withCrossFade()

        /** Same as [withCrossFade]. */
        @JvmStatic
        fun options(): CoverImageOptions = withCrossFade()

        /** Same as [withCrossFade]. */
        @JvmStatic
        fun coverOptions(): CoverImageOptions = withCrossFade()

        /** Same as [withCrossFade]. */
        @JvmStatic
        fun transitionOptions(): CoverImageOptions = withCrossFade()

        /** Same as [withCrossFade]. */
        @JvmStatic
        fun standard(): CoverImageOptions = withCrossFade()
    }
}
