package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Operation banners of one position, with the text of their button.
 */
@JsonClass(generateAdapter = true)
data class ActOperationListModel(
    @Json(name = "result") val result: List<ActOperationModel> = emptyList(),
    @Json(name = "button_text") val buttonText: String = ""
)
