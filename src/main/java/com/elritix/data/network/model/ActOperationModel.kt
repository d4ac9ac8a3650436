package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An operation (pop-up or banner) entry. The first fifteen values are the positional order the
 * splash cache builds it with; times are in seconds.
 */
@JsonClass(generateAdapter = true)
data class ActOperationModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "group_id") val groupId: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "pop_position") val popPosition: Int = 0,
    @Json(name = "pop_type") val popType: Int = 0,
    @Json(name = "pop_relation_id") val popRelationId: Int = 0,
    @Json(name = "image") val image: String = "",
    @Json(name = "cancel_rect") val cancelRect: String = "",
    @Json(name = "confirm_rect") val confirmRect: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "link") val link: String = "",
    @Json(name = "position") val position: Int = 0,
    @Json(name = "priority") val priority: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "description") val description: String = "",
    @Json(name = "button_text") val buttonText: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "color") val color: String = "",
    @Json(name = "extra") val extra: String = ""
)
