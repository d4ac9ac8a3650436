package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body to like or collect a book list. All three keys are required by
 * LikeOrCollectBookListModelJsonAdapter, so none has a default.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class LikeOrCollectBookListModel(
    @Json(name = "section") val section: Int,
    @Json(name = "sd_id") val sdId: Int,
    @Json(name = "interact_opt") val interactOpt: Int
)
