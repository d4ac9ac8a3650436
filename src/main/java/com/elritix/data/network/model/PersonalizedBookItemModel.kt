package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of the personalized filter list.
 */
@JsonClass(generateAdapter = true)
data class PersonalizedBookItemModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "subclass_name") val subclassName: String = ""
)
