package com.telrezo.app.analytics

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.elritix.data.CoreStore
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/** The app's core store (user id, settings), as the analytics setup reaches it. */
internal val AppUtil.coreStore: CoreStore
    get() = RepositoryProvider.coreStore

/** The profile properties the analytics setup reports once the SDK has started. */
internal val AppUtil.emojiSdk: PushTrackProfile
    get() = PushTrackProfile

/** "zh-CN" for simplified Chinese, "zh-TW" for any other locale (see [AppUtil.getLocale]). */
internal fun AppUtil.getChineseLocaleTag(): String =
    if (getLocale() == Locale.SIMPLIFIED_CHINESE) "zh-CN" else "zh-TW"

internal object PushTrackProfile {

    /** The settings key of whether the user allows tracking; allowed unless turned off. */
    private const val KEY_ALLOW_TRACK = "allow_track"

    /**
     * Sets the user's profile properties is_push_enable (whether notifications are enabled) and
     * is_allow_track. The setting is read on IO; any error counts as not allowed.
     */
    suspend fun putPushEnableAndAllowTrack(context: Context) {
        val pushEnable = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val allowTrack = withContext(Dispatchers.IO) {
            try {
                RepositoryProvider.coreStore.settings.getBoolean(KEY_ALLOW_TRACK, true)
            } catch (e: Exception) {
                false
            }
        }
        try {
            SensorsDataAPI.sharedInstance().profileSet(JSONObject().apply {
                put("is_push_enable", pushEnable)
                put("is_allow_track", allowTrack)
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
