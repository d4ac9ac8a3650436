package com.facebook

/** The SDK switches the app reads under this name. */
object f0_2 {

    /**
     * Whether events and crash reports are logged automatically; the app leaves the SDK's
     * default, which is on.
     */
    @JvmStatic
    fun c(): Boolean = true
}
