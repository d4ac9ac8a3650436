package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One welfare task with its reward and progress.
 */
@JsonClass(generateAdapter = true)
data class BenefitsListModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "reward_type") val rewardType: Int = 0,
    @Json(name = "reward_num") val rewardNum: Int = 0,
    @Json(name = "button_text") val buttonText: String = "",
    @Json(name = "link") val link: String = "",
    @Json(name = "progress") val progress: Int = 0,
    @Json(name = "target") val target: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "sort") val sort: Int = 0,
    @Json(name = "tag") val tag: String = "",
    @Json(name = "extra") val extra: String = "",
    @Json(name = "label") val label: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "color") val color: String = "",
    @Json(name = "group") val group: Int = 0
)
