package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A recommendation module of a page; cached as JSON per page.
 */
@JsonClass(generateAdapter = true)
data class Recommend2Model(
    @Json(name = "types") val types: List<String> = emptyList(),
    @Json(name = "books") val books: List<Book> = emptyList(),
    @Json(name = "sign") val sign: String = "",
    @Json(name = "type_id") val typeId: Int = 0,
    @Json(name = "type_name") val typeName: String = ""
) {
    /** The recommended books, i.e. [books]. */
    val items: List<Book>
        get() = books

    /**
     * A recommended book.
     */
    @JsonClass(generateAdapter = true)
    data class Book(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "cover") val cover: ImageModel? = null,
        @Json(name = "serial") val serial: Int = 0,
        @Json(name = "visible") val visible: Int = 0,
        @Json(name = "recommend") val recommend: String = "",
        @Json(name = "word_count") val wordCount: Int = 0,
        @Json(name = "name") val name: String = ""
    )
}
