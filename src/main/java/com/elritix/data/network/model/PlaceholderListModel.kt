/*
 * Wraps the list of BookNameModel found under the JSON key list, which is empty when the key is
 * absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true, generator = "tree")
data class PlaceholderListModel(
    @Json(name = "list") val list: List<BookNameModel> = emptyList()
)
