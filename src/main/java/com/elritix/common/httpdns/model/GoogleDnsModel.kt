package com.elritix.common.httpdns.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of Google's DNS-over-HTTPS JSON API (https://dns.google/resolve?name=...). Only the
 * answer records are read; a reply without "Answer" leaves it null.
 */
@JsonClass(generateAdapter = true)
data class GoogleDnsModel(
    @Json(name = "Answer") val answer: List<Answer>? = null
) {
    /**
     * One answer record: the address in data and its TTL in seconds.
     */
    @JsonClass(generateAdapter = true)
    data class Answer(
        @Json(name = "data") val data: String = "",
        @Json(name = "TTL") val ttl: Int = 0
    )
}
