package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book recommended on the end page, with its first chapters. Chapter content arrives encoded and
 * is decoded in place, so content is a var.
 */
@JsonClass(generateAdapter = true)
data class EndPageBookModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "category_id") val categoryId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "type_id") val typeId: Int = 0,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "author") val author: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "finished") val finished: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "last_chapter") val lastChapter: String = "",
    @Json(name = "cover_color") val coverColor: String = "",
    @Json(name = "view_count") val viewCount: Int = 0,
    @Json(name = "favorite_count") val favoriteCount: Int = 0,
    @Json(name = "rating_count") val ratingCount: Int = 0,
    @Json(name = "rank") val rank: Int = 0,
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "url") val url: String = "",
    @Json(name = "sort") val sort: Int = 0,
    @Json(name = "tag_a") val tagA: String = "",
    @Json(name = "tag_b") val tagB: String = "",
    @Json(name = "chapters") val chapters: List<Chapter> = emptyList(),
    @Json(name = "rating") val rating: Float = 0f,
    @Json(name = "tags") val tags: String = ""
) {
    /** The book's id as text; null for a book without an id (0). */
    val bookId: String?
        get() = if (id != 0) id.toString() else null

    /** The book's name, as the end page calls it. */
    val title: String
        get() = name

    /**
     * A chapter of the book; content is decoded in place.
     */
    @JsonClass(generateAdapter = true)
    data class Chapter(
        @Json(name = "chapter_id") val chapterId: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "content") var content: String = ""
    )
}
