package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The H5 resource configuration; an empty md5 means unchanged.
 */
@JsonClass(generateAdapter = true)
data class H5ConfigsData(
    @Json(name = "h5_configs_md5") val h5ConfigsMd5: String = ""
)
