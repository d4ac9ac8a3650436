package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Books recommended for a page (app_page); cached as JSON per page. list carries the read-log
 * entries of the initial bookshelf.
 */
@JsonClass(generateAdapter = true)
data class RecommendModel(
    @Json(name = "type_id") val typeId: Int = 0,
    @Json(name = "sign") val sign: String = "",
    @Json(name = "ts") val ts: Long = 0L,
    @Json(name = "type_name") val typeName: String = "",
    @Json(name = "books") val books: List<BookModel> = emptyList(),
    @Json(name = "list") val list: List<Entry> = emptyList()
) {
    /** The recommended books, i.e. [books]. */
    val items: List<BookModel>
        get() = books

    /**
     * A read-log entry.
     */
    @JsonClass(generateAdapter = true)
    data class Entry(
        @Json(name = "read_log") val readLog: ReadLog = ReadLog()
    )

    /**
     * The book and chapter last read.
     */
    @JsonClass(generateAdapter = true)
    data class ReadLog(
        @Json(name = "book_id") val bookId: Int = 0,
        @Json(name = "chapter_id") val chapterId: Int = 0
    )
}
