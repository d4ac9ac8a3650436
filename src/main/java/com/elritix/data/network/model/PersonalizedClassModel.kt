package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book subclass offered for personalization. Read and written only through
 * PersonalizedClassModelJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class PersonalizedClassModel(
    @Json(name = "subclass_id") val classId: Int = 0,
    @Json(name = "class_name") val className: String = "",
    @Json(name = "status") val status: Int = 0
)
