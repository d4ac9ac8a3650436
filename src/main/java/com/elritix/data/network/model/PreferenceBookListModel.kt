package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Books picked by the user's preferences, free books and activities.
 */
@JsonClass(generateAdapter = true)
data class PreferenceBookListModel(
    @Json(name = "books") val books: List<BookModel> = emptyList(),
    @Json(name = "free_books") val freeBooks: List<FreeBook> = emptyList(),
    @Json(name = "act_all") val actAll: List<ActAllModel> = emptyList(),
    @Json(name = "page") val page: Int = 0,
    @Json(name = "total") val total: Int = 0,
    @Json(name = "tags") val tags: List<String> = emptyList()
) {
    /**
     * A free book; times are in seconds.
     */
    @JsonClass(generateAdapter = true)
    data class FreeBook(
        @Json(name = "cover") val cover: Cover? = null,
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "rating") val rating: Float = 0f,
        @Json(name = "last_update") val lastUpdate: Long = 0L,
        @Json(name = "author") val author: String = "",
        @Json(name = "end_time") val endTime: Long = 0L,
        @Json(name = "status") val status: Int = 0,
        @Json(name = "count") val count: Int = 0,
        @Json(name = "remain_time") val remainTime: Long = 0L
    )

    /**
     * A cover image url.
     */
    @JsonClass(generateAdapter = true)
    data class Cover(
        @Json(name = "url") val url: String = ""
    )
}
