package com.elritix.data.network.model

import com.elritix.common.network.model.MessageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to a complaint; message.code 1 means it was accepted.
 */
@JsonClass(generateAdapter = true)
data class ComplaintChapterModel(
    @Json(name = "has_next") val hasNext: Boolean = false,
    @Json(name = "next_page") val nextPage: Int = 0,
    @Json(name = "data") val data: Data = Data(),
    @Json(name = "message") val message: MessageModel = MessageModel()
) {
    /**
     * The complaint item.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "type") val type: Int = 0,
        @Json(name = "checked") val checked: Boolean = false
    )
}
