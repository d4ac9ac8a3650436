package com.facebook.internal

/**
 * Stand-in for the Facebook SDK's FeatureManager (Facebook is an outside host): the SDK features
 * that its remote settings switch on or off.
 */
object FeatureManager {

    enum class Feature {
        CrashShield,
        ThreadCheck,
    }
}
