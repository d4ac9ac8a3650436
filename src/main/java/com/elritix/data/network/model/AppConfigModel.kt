package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Remote app configuration; only the personalized-recommend switch is read.
 */
@JsonClass(generateAdapter = true)
data class AppConfigModel(
    @Json(name = "config") val config: Config = Config()
) {
    /**
     * The configuration groups.
     */
    @JsonClass(generateAdapter = true)
    data class Config(
        @Json(name = "personalized") val personalized: Personalized = Personalized()
    )

    /**
     * Personalized recommendation: its type and the page url.
     */
    @JsonClass(generateAdapter = true)
    data class Personalized(
        @Json(name = "type") val type: Int = 0,
        @Json(name = "url") val url: String = ""
    )
}
