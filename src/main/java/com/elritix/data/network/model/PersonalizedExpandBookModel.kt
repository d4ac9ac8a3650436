package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper of the expanded content. Read and written only through
 * PersonalizedExpandBookModelJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class PersonalizedExpandBookModel(
    @Json(name = "expand_content") val content: ExpandBookModel = ExpandBookModel()
)
