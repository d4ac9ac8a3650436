package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Genres grouped under titles; cached as JSON per section.
 */
@JsonClass(generateAdapter = true)
data class NewGenreListModel(
    @Json(name = "groups") val groups: List<Group> = emptyList()
) {
    /**
     * A titled group of genres.
     */
    @JsonClass(generateAdapter = true)
    data class Group(
        @Json(name = "title") val title: String = "",
        @Json(name = "items") val items: List<Item> = emptyList()
    )

    /**
     * One genre and its book count.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "cover") val cover: String = "",
        @Json(name = "count") val count: Int = 0
    )
}
