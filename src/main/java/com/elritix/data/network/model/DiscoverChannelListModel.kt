package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Channels of the discover page.
 */
@JsonClass(generateAdapter = true)
data class DiscoverChannelListModel(
    @Json(name = "channels") val channels: List<Channel> = emptyList()
) {
    /**
     * One channel.
     */
    @JsonClass(generateAdapter = true)
    data class Channel(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = ""
    )
}
