package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import group.deny.ad.core.database.H5ConfigEntity

/**
 * The H5 resource configuration: the H5 pages ([h5Configs]) and their md5; an empty md5 means unchanged.
 */
@JsonClass(generateAdapter = true)
data class H5ConfigsData(
    @Json(name = "h5_configs_md5") val h5ConfigsMd5: String = "",
    @Json(name = "h5_configs") val h5Configs: List<H5ConfigEntity> = emptyList()
)
