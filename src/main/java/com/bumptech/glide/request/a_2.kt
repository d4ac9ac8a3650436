package com.bumptech.glide.request

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation

/**
 * Request options under their shrunk names, as [f] implements them. Each step returns the same
 * options object.
 */
@Suppress("ClassName")
interface a_2<T> {
    /** Drawable resource shown when the load fails (error). */
    fun g(resId: Int): f

    /** Drawable resource shown while loading (placeholder). */
    fun m(resId: Int): f

    /** Crops the image to a circle (circleCrop). */
    fun h(): f

    /** Shows the image without an animation (dontAnimate). */
    fun f(): f

    /** Drawable resource shown when the load fails. */
    fun error(resourceId: Int): f

    /** Applies [transformation] to the loaded bitmap. */
    fun transform(transformation: Transformation<Bitmap>): f
}
