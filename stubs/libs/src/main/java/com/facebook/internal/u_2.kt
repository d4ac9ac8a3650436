package com.facebook.internal

/**
 * Stand-in for the Facebook SDK's FeatureManager checks under their shrunk name: a feature is on
 * only when Facebook's remote settings say so, and the app gets no settings from Facebook, so
 * every feature reads as off.
 */
object u_2 {

    @JvmStatic
    fun b(feature: FeatureManager.Feature): Boolean = false
}
