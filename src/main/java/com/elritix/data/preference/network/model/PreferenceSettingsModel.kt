package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's preference settings; the keys are the ones v1/user.config_prefer_save takes.
 */
@JsonClass(generateAdapter = true)
data class PreferenceSettingsModel(
    @Json(name = "user_gender") val maleSection: Int = 0,
    @Json(name = "is_system_notify") val systemNotification: Int = 0,
    @Json(name = "is_update_notify") val followUpdate: Int = 0,
    @Json(name = "already_sync") val alreadySync: Boolean = false
)
