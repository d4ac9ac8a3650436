package group.deny.ad.core.database

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One stored H5 page of a user (see [group.deny.ad.core.H5ConfigModel]).
 */
@JsonClass(generateAdapter = true)
data class H5ConfigEntity(
    @Json(name = "page") val page: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "percent") val percent: Int = 100,
    @Json(name = "touch_rate") val touchRate: Int = 100
)
