package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ad placements: the in-reading setting and the chapter-reward ads keyed by name.
 */
@JsonClass(generateAdapter = true)
data class AdsConfigsModel(
    @Json(name = "in_reading") val inReading: Int = 0,
    @Json(name = "chapter_reward") val chapterReward: Map<String, Item> = emptyMap()
) {
    /**
     * One ad unit and its display limits.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id") val id: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "type") val type: String = "",
        @Json(name = "ad_unit_id") val adUnitId: String = "",
        @Json(name = "platform") val platform: String = "",
        @Json(name = "interval") val interval: Int = 0,
        @Json(name = "limit") val limit: Int = 0,
        @Json(name = "priority") val priority: Int = 0,
        @Json(name = "show_count") val showCount: Int = 0,
        @Json(name = "skip_time") val skipTime: Int = 0,
        @Json(name = "duration") val duration: Int = 0,
        @Json(name = "reward") val reward: Int = 0,
        @Json(name = "max_count") val maxCount: Long = 0L,
        @Json(name = "min_chapter") val minChapter: Int = 0,
        @Json(name = "status") val status: Int = 0,
        @Json(name = "extra") val extra: Int = 0,
        @Json(name = "weight") val weight: Int = 0
    )
}
