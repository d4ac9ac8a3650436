package app

import android.app.Application
import android.telephony.TelephonyManager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.t_2
import app.analytics.AppEventHelper
import app.delegate.DelegatingCallback
import app.store.config.StoreConfig
import app.work.WorkScheduler
import com.evbetor.app.injection.RepositoryProvider
import device.DeviceIdUtils
import com.telrezo.app.analytics.SensorsAnalytics
import group.deny.platform_api.PushProvider
import group.deny.platform_google.AnalyticsWrapper
import group.deny.platform_google.FcmTokenProvider
import settings.AppSettings
import tracking.EventTracker
import java.util.Locale
import java.util.TimeZone

/**
 * The Application: builds the [StoreConfig] from the device, sets up the stores, WorkManager and
 * the activity tracker, and keeps the search screen's throttle counters for the process.
 */
class EvbetorApp : Application() {

    /** When the last accepted throttled search ran (ms), read and set by the search screen. */
    var lastSyncTime = 0L

    /** How many throttled searches were accepted in this run. */
    var initCount = 0

    override fun onCreate() {
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        AppSettings.context = this
        tracking.EventTracker.mPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(this)
        AppEventHelper.mFbLogger = DelegatingCallback(this)
        AppEventHelper.mAnalytics = AnalyticsWrapper(this)

        RepositoryProvider.inject(this, storeConfig())

        // Library manifests aren't merged, so WorkManager's own initializer never runs; like it,
        // this sets WorkManager up once per process (a host may create the Application again),
        // in the package's own process, the one the manifest runs the app in.
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().setDefaultProcessName(packageName).build())
        WorkScheduler.appContext = this
        WorkScheduler.mWorkManager = t_2(WorkManagerImpl.getInstance(this))

        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        // A session the server ended (5003..5999): CoreStore signs the user out, and this asks
        // the user to sign in again; an expiry from before this start (replayed at once) is not.
        var starting = true
        com.elritix.common.transform.ExceptionTransform.registerExpiredCallback {
            if (!starting) {
                android.os.Handler(mainLooper).post {
                    startActivity(android.content.Intent(this, app.ui.authorization.LoginExpiredAlertActivity::class.java)
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
        starting = false
        SensorsAnalytics.init(this, RepositoryProvider.provideShelfRepository().distinctId)
        // Each push provider's token is kept and registered with the server, as FCMService does.
        PushProvider.registerProvider(FcmTokenProvider().apply { initialize(this@EvbetorApp) })
        PushProvider.requestPushToken(this) { _, token ->
            if (token.isNotEmpty()) {
                EventTracker.mPreferences.edit().putString("fcm_token", token).apply()
                WorkScheduler.enqueuePushRegister()
            }
        }
    }

    /**
     * The device's user agent, id, language, time zone and operator. The server is the JVM
     * property `app.server` when set, else the config's default; the web pages are then its h5/ pages.
     */
    private fun storeConfig(): StoreConfig {
        val ua = System.getProperty("http.agent").orEmpty()
        val deviceId = DeviceIdUtils.getDeviceId(this)
        val lang = Locale.getDefault().language
        val timezone = TimeZone.getDefault().id
        val operatorInfo = (getSystemService(TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkOperator.orEmpty()
        val server = System.getProperty("app.server")
        return if (server.isNullOrEmpty()) {
            StoreConfig(ua = ua, deviceId = deviceId, lang = lang, timezone = timezone, operatorInfo = operatorInfo)
        } else {
            StoreConfig(server, ua, deviceId, lang, timezone, operatorInfo, "${server}h5/", "${server}h5/")
        }
    }

    companion object {

        /** Read by [CrashHandler] when an uncaught exception arrives. */
        @JvmField
        var status = 0
    }
}
