package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import group.deny.ad.core.AdsConfigModel

/**
 * The ads of the user and the ad-frequency state (intelligent management).
 */
@JsonClass(generateAdapter = true)
data class AdsConfigsData(
    @Json(name = "ads_list") val adsList: List<AdsConfigModel> = emptyList(),
    @Json(name = "intelligent_management") val intelligentManagement: IntelligentManagement = IntelligentManagement()
) {
    /**
     * Ad-frequency state; currentCtrState is the current CTR level.
     */
    @JsonClass(generateAdapter = true)
    data class IntelligentManagement(
        @Json(name = "current_ctr_state") val currentCtrState: Int = 0
    )
}
