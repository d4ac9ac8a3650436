package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the H5 resource configuration request.
 */
@JsonClass(generateAdapter = true)
data class H5ConfigsModel(
    @Json(name = "config") val config: H5ConfigsData = H5ConfigsData()
)
