package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Today's books shown on the book detail page; total may exceed the list size.
 */
@JsonClass(generateAdapter = true)
data class BookDetailTodayBookModel(
    @Json(name = "books") val books: List<Book> = emptyList(),
    @Json(name = "total") val total: Int = 0
) {
    /**
     * One book: cover, id, title and chapter count.
     */
    @JsonClass(generateAdapter = true)
    data class Book(
        @Json(name = "cover") val cover: Cover = Cover(),
        @Json(name = "id") val id: Int = 0,
        @Json(name = "title") val title: String = "",
        @Json(name = "count") val count: Int = 0
    )

    /**
     * A cover image url.
     */
    @JsonClass(generateAdapter = true)
    data class Cover(
        @Json(name = "url") val url: String = ""
    )
}
