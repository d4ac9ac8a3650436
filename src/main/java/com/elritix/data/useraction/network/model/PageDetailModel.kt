package com.elritix.data.useraction.network.model

import com.elritix.data.network.model.BookModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A user-action dialog of one page. actionArea and coverArea are four fractions (left, top,
 * right, bottom) of the dialog image; times are in seconds.
 */
@JsonClass(generateAdapter = true)
data class PageDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "image_url") val imageUrl: String = "",
    @Json(name = "action_text") val actionText: String = "",
    @Json(name = "action_url") val actionUrl: String = "",
    @Json(name = "action_area") val actionArea: List<Float> = emptyList(),
    @Json(name = "cover_area") val coverArea: List<Float> = emptyList(),
    @Json(name = "show_type") val showType: Int = 0,
    @Json(name = "dialog_type") val dialogType: Int = 0,
    @Json(name = "cooldown_seconds") val cooldownSeconds: Long = 0L,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    /** The recommended books of the book-list dialogs (types 4 and 6). */
    @Json(name = "books") val books: List<BookModel> = emptyList()
)
