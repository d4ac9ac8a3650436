package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper of the personalized filter list. Read and written only through
 * PersonalizedFilterModelJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class PersonalizedFilterModel(
    @Json(name = "data") val data: PersonalizedFilterBookModel = PersonalizedFilterBookModel()
)
