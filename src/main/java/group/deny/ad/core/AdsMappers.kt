package group.deny.ad.core

import group.deny.ad.core.database.AdEntity
import group.deny.ad.core.database.H5ConfigEntity
import group.deny.ad.core.network.AdRewardModel
import org.json.JSONArray
import org.json.JSONException

/** The finished ad's reward as a successful result. */
fun AdRewardModel.toResultEntity(): ResultEntity<AdsRewardModel> =
    ResultEntity(data = AdsRewardModel(reward = reward))

/** The ad as the store keeps it. */
fun AdsConfigModel.toAd(): AdEntity = AdEntity(
    id = id,
    page = page,
    adUnitId = adUnitId,
    adType = adType,
    interval = interval,
    showNum = showNum,
    weight = weight,
    rewardType = rewardType,
    rewardAmount = rewardAmount,
    adSpace = adSpace,
    endTime = endTime,
    levels = levels
)

/** The stored ad with the current CTR level. */
fun AdEntity.toModel(ctrLevel: Int): AdsConfigModel = AdsConfigModel(
    id = id,
    page = page,
    adUnitId = adUnitId,
    adType = adType,
    interval = interval,
    showNum = showNum,
    weight = weight,
    rewardType = rewardType,
    rewardAmount = rewardAmount,
    adSpace = adSpace,
    endTime = endTime,
    levels = levels,
    ctrLevel = ctrLevel
)

fun H5ConfigEntity.toModel(): H5ConfigModel = H5ConfigModel(page, url, percent, touchRate)

/** The strings of a JSON array text; text that is no JSON array gives an empty list. */
val String.jsonArray: List<String>
    get() = try {
        val array = JSONArray(this)
        (0 until array.length()).map { array.optString(it) }
    } catch (e: JSONException) {
        emptyList()
    }
