package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The three welfare slots of the reader, each with its title and switch.
 */
@JsonClass(generateAdapter = true)
data class ReaderWelfareCenterModel(
    @Json(name = "primary") val primary: Slot = Slot(),
    @Json(name = "secondary") val secondary: Slot = Slot(),
    @Json(name = "tertiary") val tertiary: Slot = Slot()
) {
    /**
     * One welfare slot.
     */
    @JsonClass(generateAdapter = true)
    data class Slot(
        @Json(name = "title") val title: String = "",
        @Json(name = "enabled") val enabled: Boolean = false
    )
}
