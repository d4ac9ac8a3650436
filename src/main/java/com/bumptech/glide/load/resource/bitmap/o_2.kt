package com.bumptech.glide.load.resource.bitmap

/**
 * Glide's DownsampleStrategy constants under their shrunk names; [d] is CENTER_OUTSIDE, the
 * strategy that centerCrop() pairs with CenterCrop ([i_2]).
 */
object o_2 {
    @JvmField
    val d: DownsampleStrategy = DownsampleStrategy.CENTER_OUTSIDE
}
