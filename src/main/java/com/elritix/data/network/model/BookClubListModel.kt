/*
 * Wraps the JSON "list" array of ListDetailModel entries, empty when not supplied.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true, generator = "tree")
data class BookClubListModel(
    @Json(name = "list")
    val list: List<ListDetailModel> = listOf()
)
