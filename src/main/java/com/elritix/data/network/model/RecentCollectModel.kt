package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Books the user collected recently.
 */
@JsonClass(generateAdapter = true)
data class RecentCollectModel(
    @Json(name = "has_shelf") val hasShelf: Boolean = false,
    @Json(name = "also_like") val alsoLike: Boolean = false,
    @Json(name = "more") val more: Boolean = false,
    @Json(name = "recent_collect") val recentCollect: List<Item> = emptyList()
) {
    /**
     * A collected book.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "author_name") val authorName: String = "",
        @Json(name = "category_id") val categoryId: Int = 0,
        @Json(name = "category_name") val categoryName: String = "",
        @Json(name = "chapter_count") val chapterCount: Int = 0,
        @Json(name = "description") val description: String = "",
        @Json(name = "is_online") val isOnline: Int = 0,
        @Json(name = "is_serial") val isSerial: Int = 0,
        @Json(name = "cover") val cover: ImageModel? = null,
        @Json(name = "score") val score: Float = 0f,
        @Json(name = "source") val source: String = "",
        @Json(name = "status") val status: Int = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "last_title") val lastTitle: String = ""
    )
}
