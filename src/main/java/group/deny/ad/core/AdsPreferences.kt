package group.deny.ad.core

import android.content.Context

/**
 * The ad module's settings: when the ad configs were last fetched, the CTR level, the H5 config md5
 * and the last reward times, most of them kept per user.
 */
class AdsPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("ads_preferences", Context.MODE_PRIVATE)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    /** When [userId]'s ad configs were last fetched (elapsed realtime), 0 if never or failed. */
    fun getAdsConfigUpdateTime(userId: Int): Long = getLong("ads_config_update_time:$userId", 0L)

    /** The md5 of [userId]'s H5 configs, "" if none yet. */
    fun getH5ConfigMd5(userId: Int): String = getString("h5_config_md5:$userId", "")
}
