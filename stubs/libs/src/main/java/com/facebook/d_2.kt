package com.facebook

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The batch callback of a token refresh (AccessTokenManager): what the refresh requests wrote
 * ([a]), the token being refreshed ([b]), whether the permissions call succeeded ([c]) and the
 * permissions it returned ([d], [e], [f]), and the manager whose in-progress flag it clears ([g]).
 */
class d_2(
    @JvmField val a: RefreshResult,
    @JvmField val b: AccessToken,
    @JvmField val c: AtomicBoolean,
    @JvmField val d: Set<String>,
    @JvmField val e: Set<String>,
    @JvmField val f: Set<String>,
    @JvmField val g: com.facebook.g,
) {
    /**
     * What the refresh request answered: an absolute expiry in seconds ([a]) or one relative to
     * now ([b]), 0 when absent; the new token string ([c]), graph domain ([d]) and data-access
     * expiry in seconds ([e]), null when absent.
     */
    class RefreshResult {
        @JvmField
        var a: Int = 0

        @JvmField
        var b: Int = 0

        @JvmField
        var c: String? = null

        @JvmField
        var d: String? = null

        @JvmField
        var e: Long? = null
    }
}
