package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of the personalized filter list; lastBookId is the cursor. Read and written only
 * through PersonalizedFilterBookModelJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class PersonalizedFilterBookModel(
    @Json(name = "last_book_id") val lastBookId: Int = 0,
    @Json(name = "book_list") val list: List<PersonalizedBookItemModel> = emptyList()
)
