package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A dedicated-coupon offer: the book it applies to and the event.
 */
@JsonClass(generateAdapter = true)
data class DedicatedDataModel(
    @Json(name = "book") val book: Book = Book(),
    @Json(name = "event") val event: Event = Event()
) {
    /**
     * The book of the offer.
     */
    @JsonClass(generateAdapter = true)
    data class Book(
        @Json(name = "name") val name: String = "",
        @Json(name = "id") val id: Int = 0,
        @Json(name = "cover") val cover: String = "",
        @Json(name = "author") val author: String = "",
        @Json(name = "price") val price: Int = 0
    )

    /**
     * The coupon event and how many are left.
     */
    @JsonClass(generateAdapter = true)
    data class Event(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "remaining") val remaining: Int = 0,
        @Json(name = "status") val status: Int = 0
    )
}
