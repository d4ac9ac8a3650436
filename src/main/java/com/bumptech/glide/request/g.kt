package com.bumptech.glide.request

import com.bumptech.glide.request.target.SizeReadyCallback

/** A target's size callback under its shrunk name: l reports the size (onSizeReady). */
@Suppress("ClassName")
class g(private val callback: SizeReadyCallback) {
    fun l(width: Int, height: Int) = callback.onSizeReady(width, height)
}
