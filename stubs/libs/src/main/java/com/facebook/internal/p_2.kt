package com.facebook.internal

/** The Facebook SDK's FeatureManager.Callback under its shrunk name: told whether a feature is on. */
interface p_2 {
    fun c(enabled: Boolean)
}
