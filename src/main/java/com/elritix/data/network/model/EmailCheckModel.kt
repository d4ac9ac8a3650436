package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the email check: whether an account with that email already exists.
 */
@JsonClass(generateAdapter = true)
data class EmailCheckModel(
    @Json(name = "exist") val exist: Boolean = false
)
