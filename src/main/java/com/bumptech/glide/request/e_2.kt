package com.bumptech.glide.request

/**
 * Glide's RequestOptions under the shrunk name the older dialogs cast to: i is error. Each step
 * returns the same options object.
 */
@Suppress("ClassName")
class e_2 : RequestOptions() {

    /** Drawable resource shown when the load fails (error). */
    fun i(resId: Int): e_2 = error(resId) as e_2
}
