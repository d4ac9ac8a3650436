package com.facebook

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The Facebook SDK's AccessTokenManager under its shrunk name: holds the current token and
 * whether a refresh of it is in progress ([d]). Reached through [f].
 */
class g private constructor() {
    @Volatile
    var currentToken: AccessToken? = null
        private set

    /** Set while a token refresh runs; cleared by the refresh's batch callback. */
    @JvmField
    val d = AtomicBoolean(false)

    /** Makes [token] the current one; [saveToCache] says it should outlive the process. */
    fun setCurrentToken(token: AccessToken?, saveToCache: Boolean) {
        currentToken = token
    }

    /** The way to the single manager. */
    class Locator internal constructor() {
        fun manager(): g = instance
    }

    companion object {
        private val instance: g by lazy { g() }

        @JvmField
        val f = Locator()
    }
}
