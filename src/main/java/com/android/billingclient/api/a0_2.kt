package com.android.billingclient.api

import com.bumptech.glide.request.e_2

/**
 * Glide's static RequestOptions factories under the shrunk name the older dialogs call: e is
 * placeholderOf.
 */
@Suppress("ClassName")
object a0_2 {

    /** New request options showing [resId] while loading (placeholderOf). */
    @JvmStatic
    fun e(resId: Int): e_2 = e_2().placeholder(resId) as e_2
}
