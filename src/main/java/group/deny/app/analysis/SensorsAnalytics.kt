/*
 * Configures the Sensors Analytics SDK for the app and attaches user identity and profile
 * properties to it. initialize starts the SDK with a fixed endpoint, then picks the distinct id:
 * either the one passed in, or a prefixed anonymous id that is stored back in the tracking
 * repository. It then registers static and dynamic super properties, logs in a known user, and
 * records install, push, tracking-consent and language properties. The consent flag is read off
 * the main thread in a coroutine and reported later, while the other steps run in order on the
 * caller's thread.
 */
package group.deny.app.analysis

import android.content.Context

import analytics.DynamicPropertiesProvider

import com.evbetor.app.util.LocaleUtils
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import notification.NotificationChecker

import org.json.JSONException
import org.json.JSONObject

import com.evbetor.app.injection.RepositoryProvider

import settings.TrackSettings

/**
 * Analytics
 */
object SensorsAnalytics {
    /**
     * Resolved on first access and reused, so every call in this object talks to the same SDK
     * instance.
     */
    val saInstance: SensorsDataAPI by lazy {
        SensorsDataAPI.sharedInstance()
    }

    @JvmStatic
    fun setFromChannel(source: String) {
        // Set-once semantics keep the first channel recorded for the user; later calls do not
        // replace it.
        saInstance
            .profileSetOnce(JSONObject().apply {
                put("from_channel", source)
            })
    }

    @JvmStatic
    fun initialize(distinctId: String, context: Context) {
        val saConfigOptions =
            SAConfigOptions("https://datasink.example/sa?project=production")
        //自动采集的事件类型
        saConfigOptions.setAutoTrackEventType(3)
            .enableLog(false)
            .enableVisualizedAutoTrack(false)
            .enableJavaScriptBridge(false)
        SensorsDataAPI.startWithConfigOptions(
            context,
            saConfigOptions,
        )
        // A blank id means none was saved; for an anonymous id "abc" the result is "xsdq_abc",
        // saved to the repository so it can be passed in again.
        if (distinctId.isBlank()) {
            val newId = "xsdq_${saInstance.anonymousId}"
            saInstance.identify(newId)
            RepositoryProvider.provideTrackingRepository().distinctId = newId
        } else {
            saInstance
                .identify(distinctId)
        }
        saInstance.trackFragmentAppViewScreen()
        try {
            val superProperties = JSONObject()
            superProperties.put("platform_type", "Android")
            saInstance.registerSuperProperties(superProperties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        //动态公共属性
        saInstance.registerDynamicSuperProperties(DynamicPropertiesProvider.instance)
        val loginId = RepositoryProvider.getUserId()
        // Only positive user ids count as logged in; id 42 logs in as "xsdq_42".
        if (loginId > 0) {
            saInstance.login("xsdq_$loginId")
        }

        try {
            // Errors here are caught so the push and language properties below are still set.
            saInstance.trackAppInstall()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //埋点
        try {
            val notificationEnable = NotificationChecker(context).isEnabled()
            saInstance.profileSet(JSONObject().apply {
                put("is_push_enable", notificationEnable)
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Runs on its own Job, so nothing in initialize waits for it; any failure reading the
        // settings reports the flag as false.
        CoroutineScope(Job() + Dispatchers.Main.immediate).launch {
            val isAllowTrack =
                withContext(Dispatchers.IO) {
                    try {
                        val sp = TrackSettings.get(context).allowTrack
                        sp
                    } catch (e: Exception) {
                        false
                    }
                }
            try {
                saInstance.profileSet(JSONObject().apply {
                    put("is_allow_track", isAllowTrack)
                })
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Only simplified Chinese maps to "zh-CN"; every other locale, including non-Chinese ones,
        // is reported as "zh-TW".
        val language = kotlin.run {
            val locale = LocaleUtils.getLocale()
            when {
                locale == java.util.Locale.SIMPLIFIED_CHINESE -> {
                    "zh-CN"
                }

                locale == java.util.Locale.TRADITIONAL_CHINESE -> {
                    "zh-TW"
                }

                else -> {
                    "zh-TW"
                }
            }
        }

        saInstance.profileSet(JSONObject().apply {
            put("app_language", language)
        })

        val firstLanguage = kotlin.run {
            val locale = LocaleUtils.getLocale()
            when {
                locale == java.util.Locale.SIMPLIFIED_CHINESE -> {
                    "zh-CN"
                }

                locale == java.util.Locale.TRADITIONAL_CHINESE -> {
                    "zh-TW"
                }

                else -> {
                    "zh-TW"
                }
            }
        }

        // Same mapping as above, but set-once, so later language changes leave this value alone.
        saInstance.profileSetOnce(JSONObject().apply {
            put("app_first_language", firstLanguage)
        })
    }
}
