package com.elritix.common.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Plain acknowledgement body: a result code and its message text.
 * It is also built locally, e.g. MessageModel(code, message) when a session expires.
 */
@JsonClass(generateAdapter = true)
data class MessageModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val message: String = ""
)
