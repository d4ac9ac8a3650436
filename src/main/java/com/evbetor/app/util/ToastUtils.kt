/*
 * Gives Java callers a static show that forwards to AppUtil.showToast.
 */
package com.evbetor.app.util

import android.content.Context

/** Short toasts, see [AppUtil.showToast]. */
object ToastUtils {
    @JvmStatic
    fun show(context: Context?, message: CharSequence?) = AppUtil.showToast(context, message)
}
