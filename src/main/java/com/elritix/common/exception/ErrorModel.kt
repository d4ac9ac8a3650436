package com.elritix.common.exception

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of a non-2xx response: {"code": int, "desc": string}. Read only through
 * ErrorModelJsonAdapter, whose constructor call fixes the field order.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class ErrorModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = ""
) {
    /** The error text, i.e. [desc]. */
    val message: String
        get() = desc
}
