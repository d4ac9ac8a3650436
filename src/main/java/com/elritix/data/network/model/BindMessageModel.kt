/*
 * Wraps a JSON "accounts" array of strings, empty when not supplied.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true, generator = "tree")
data class BindMessageModel(
    @Json(name = "accounts")
    val accounts: List<String> = listOf()
)
