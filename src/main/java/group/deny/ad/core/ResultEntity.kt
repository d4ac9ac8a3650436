package group.deny.ad.core

import model.RewardInfo

/**
 * The outcome of an ad request as the ad module hands it on: [data] with [code] 0 on success.
 */
data class ResultEntity<T>(
    val code: Int = 0,
    val message: String = "",
    val data: T? = null
) : RewardInfo() {
    val isSuccess: Boolean
        get() = code == 0
}
