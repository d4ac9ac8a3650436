package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A benefit card (coupon or VIP card) of the user; times are in seconds. [status] is 1 valid,
 * 2 in use, 3 expired, 4 used, as the coupon list reads it.
 */
@JsonClass(generateAdapter = true)
data class BenefitsCardModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "days") val days: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "discount") val discount: Int = 0,
    @Json(name = "currency") val currency: String = "",
    @Json(name = "level") val level: Int = 0,
    @Json(name = "label") val label: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "button_text") val buttonText: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "is_active") val isActive: Boolean = false,
    /** Whether it runs out soon (the list marks it). */
    @Json(name = "is_expire") val isExpire: Boolean = false
)
