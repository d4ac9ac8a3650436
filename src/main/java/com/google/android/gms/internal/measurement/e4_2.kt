package com.google.android.gms.internal.measurement

/**
 * Values handed to a native ad: a kind [a] (2 from the ads delegate), the user's core store
 * version [b] and the page [c] the ad belongs to.
 */
class e4_2(@JvmField val a: Int) {
    @JvmField
    var b: String? = null

    @JvmField
    var c: String? = null
}
