package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All user-action dialogs of the user, keyed by the page (pop position) that shows them.
 */
@JsonClass(generateAdapter = true)
data class UserActionDialogDataModel(
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "pages") val pages: Map<String, PageDetailModel> = emptyMap()
)
