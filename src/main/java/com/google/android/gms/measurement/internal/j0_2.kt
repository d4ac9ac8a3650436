package com.google.android.gms.measurement.internal

/**
 * An API outline the build merged here: the push service calls [l] right before it creates its
 * notification channel (Android O and later). On its own it changes nothing; the channel itself
 * is built by com.qiyukf.nimlib.l.l_2.b.
 */
object j0_2 {
    @JvmStatic
    fun l() {
    }
}
