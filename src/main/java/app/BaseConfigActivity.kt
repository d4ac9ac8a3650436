/*
 * Base activity that pins the font scale to 1 and forces a Chinese locale unless
 * settings_system_font is true, and warns on resume when the clock offset is too large. Null
 * preferences keep the system configuration.
 */
package app

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import java.util.Locale
import kotlin.math.abs
import tracking.EventTracker

/**
 * Activity基类
 *
 * 1. 配置字体
 * 2. 时间校验
 */
abstract class BaseConfigActivity : AppCompatActivity() {
    final override fun attachBaseContext(newBase: Context) {
        val preferences = EventTracker.sharedPreferences
        super.attachBaseContext(
            if (preferences != null && preferences.getBoolean("settings_system_font", true)) {
                newBase
            } else {
                val overrideConfiguration = Configuration(newBase.resources.configuration)
                overrideConfiguration.fontScale = 1f
                val activityLocales = AppUtil.getLocale()
                overrideConfiguration.setLocale(
                    if (activityLocales == Locale.SIMPLIFIED_CHINESE) {
                        Locale.SIMPLIFIED_CHINESE
                    } else if (activityLocales == Locale.TRADITIONAL_CHINESE) {
                        Locale.TRADITIONAL_CHINESE
                    } else {
                        Locale.TRADITIONAL_CHINESE
                    }
                )
                newBase.createConfigurationContext(overrideConfiguration)
            })
    }

    override fun onResume() {
        super.onResume()
        val userState = RepositoryProvider.coreStore
        // abs catches offsets in either direction beyond 300 units of timeOffset.
        if (abs(userState.network.client.headerInterceptor.value.timeOffset) > 5 * 60) {
            AppUtil.showToast(this, "您設備的時間不正確，請調整設備時間")
        }
    }
}
