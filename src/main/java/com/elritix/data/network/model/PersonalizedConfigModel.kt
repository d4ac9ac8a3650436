package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How the personalized page is shown. Read and written only through
 * PersonalizedConfigModelJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class PersonalizedConfigModel(
    @Json(name = "ui_type") val uiType: Int = 0,
    @Json(name = "update_tip") val updateTip: String = ""
)
