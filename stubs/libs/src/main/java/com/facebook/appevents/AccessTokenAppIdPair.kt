package com.facebook.appevents

import java.io.Serializable

/** The key app events are grouped under: the token string they were logged with and the app id. */
data class AccessTokenAppIdPair(
    @JvmField val accessTokenString: String?,
    @JvmField val applicationId: String,
) : Serializable
