package com.bumptech.glide.load.resource.bitmap

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.Resource

/**
 * Glide's LazyBitmapDrawableResource: wraps a bitmap resource as a BitmapDrawable made on
 * first use.
 */
class d_2(resources: Resources, bitmap: Resource<*>) : Resource<Any?> {
    private val wrapped = LazyBitmapDrawableResource.obtain(resources, bitmap as Resource<Bitmap>)!!

    override fun getResourceClass(): Class<Any?> = wrapped.resourceClass as Class<Any?>
    override fun get(): Any = wrapped.get()
    override fun getSize(): Int = wrapped.size
    override fun recycle() = wrapped.recycle()
}
