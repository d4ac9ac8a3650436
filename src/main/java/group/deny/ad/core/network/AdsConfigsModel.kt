package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of v1/ads.list_new and v1/ads.unlogin_list_new.
 */
@JsonClass(generateAdapter = true)
data class AdsConfigsModel(
    @Json(name = "config") val config: AdsConfigsData = AdsConfigsData()
)
