package com.bumptech.glide.request

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/**
 * Glide's RequestOptions with the shrunk method names the older call sites use: g is error,
 * m placeholder, h circleCrop, f dontAnimate and v the transform with a downsample strategy.
 */
@Suppress("ClassName")
class f : RequestOptions(), a_2<f> {

    override fun g(resId: Int): f = error(resId)

    override fun m(resId: Int): f = placeholder(resId) as f

    override fun h(): f = circleCrop() as f

    override fun f(): f = dontAnimate() as f

    /** Downsamples with [strategy] and applies [transformation], as centerCrop() and the like do. */
    fun v(strategy: DownsampleStrategy, transformation: Transformation<Bitmap>): f =
        transform(strategy, transformation) as f

    override fun error(resourceId: Int): f = super.error(resourceId) as f

    override fun transform(transformation: Transformation<Bitmap>): f = super.transform(transformation) as f
}
