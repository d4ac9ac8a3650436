package tracking

import android.content.SharedPreferences
import io.reactivex.plugins.RxJavaPlugins

/**
 * Holds the app's shared preferences (push tokens, install referrer, display settings) and hands
 * errors that can no longer reach an observer on to RxJava's error handler.
 */
object EventTracker {

    /** The app's preferences; set once when the application starts. */
    lateinit var mPreferences: SharedPreferences

    /** [mPreferences], or null before it has been set. */
    val sharedPreferences: SharedPreferences?
        get() = if (::mPreferences.isInitialized) mPreferences else null

    /** The stored text for [key], or [defaultValue] when there is none. */
    fun getString(key: String, defaultValue: String): String =
        mPreferences.getString(key, defaultValue) ?: defaultValue

    /** Passes [error] to [RxJavaPlugins.onError]. */
    fun reportError(error: Throwable) = RxJavaPlugins.onError(error)

    /** Signs the analytics profile in as [userId], as a sign-in does. */
    fun track(userId: Int) = com.telrezo.app.analytics.SensorsAnalytics.loginWithUserId(userId)
}
