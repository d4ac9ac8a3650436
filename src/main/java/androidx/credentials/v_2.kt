package androidx.credentials

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * The app's window and status-bar helpers, its request header values and a few small checks
 * (password characters, email display, clamping).
 */
@Suppress("ClassName")
object v_2 {

    /** Query parameter "lang" and header Accept-Language. */
    @JvmField
    var LANG: String = ""

    /** Header User-Agent. */
    @JvmField
    var UA: String = ""

    /** Header X-App-Version: the installed version name. */
    @JvmField
    var APP_VERSION: String = ""

    /** Header X-App-Fc: "1" once the core store has been built. */
    @JvmField
    var FC: String = ""

    /** Header X-App-MediaSource. */
    @JvmField
    var MEDIA_SOURCE: String = ""

    /** Header X-App-BuildChannel. */
    @JvmField
    var BUILD_CHANNEL: String = ""

    /** Header Device-Uuid. */
    @JvmField
    var DEVICE_ID: String = ""

    /** Header X-TIMEZONE. */
    @JvmField
    var TIMEZONE: String = ""

    /** Header X-OPERATOR. */
    @JvmField
    var OPERATOR_INFO: String = ""

    /** [UA] under its short name. */
    var a: String
        get() = UA
        set(value) {
            UA = value
        }

    /** [FC] under its short name. */
    var d: String
        get() = FC
        set(value) {
            FC = value
        }

    /** [APP_VERSION] under its short name. */
    var e: String
        get() = APP_VERSION
        set(value) {
            APP_VERSION = value
        }

    /** [DEVICE_ID] under its short name. */
    var f: String
        get() = DEVICE_ID
        set(value) {
            DEVICE_ID = value
        }

    /** [LANG] under its short name. */
    var g: String
        get() = LANG
        set(value) {
            LANG = value
        }

    /** [TIMEZONE] under its short name. */
    var h: String
        get() = TIMEZONE
        set(value) {
            TIMEZONE = value
        }

    /** [OPERATOR_INFO] under its short name. */
    var i: String
        get() = OPERATOR_INFO
        set(value) {
            OPERATOR_INFO = value
        }

    /**
     * Dark status-bar icons when [light] is true (for a light status bar), light icons otherwise.
     * Needs API 23; older systems are left as they are.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun k(window: Window, light: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decorView = window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * A transparent status bar with the content laid out beneath it; the content should leave
     * [g] pixels at the top.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun l(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** The status bar height in pixels from the system resources, or 0 when it has none. */
    @JvmStatic
    fun g(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** Whether a password uses only ASCII letters and digits, e.g. "abc123" passes, "abc 12" not. */
    @JvmStatic
    fun m(password: String): Boolean = password.matches(Regex("[A-Za-z0-9]+"))

    /**
     * An email for display with the middle of its name hidden: "alice@mail.com" gives
     * "al***@mail.com"; a name of two characters or fewer keeps only its first one.
     */
    @JvmStatic
    fun d(email: String): String {
        val at = email.indexOf('@')
        if (at < 0) return email
        val name = email.substring(0, at)
        val kept = if (name.length > 2) name.substring(0, 2) else name.take(1)
        return kept + "***" + email.substring(at)
    }

    /** [value] limited to [min]..[max]. */
    @JvmStatic
    fun b(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /**
     * The Facebook SDK's instrument report folder ("instrument" in the app's cache folder), or null
     * when it does not exist.
     */
    @JvmStatic
    fun f(): java.io.File? {
        val dir = java.io.File(com.facebook.s_2.a().cacheDir, "instrument")
        return if (dir.exists()) dir else null
    }

    /** The JSON of the report [name] in the report folder, or null when it cannot be read. */
    @JvmStatic
    fun o(name: String): org.json.JSONObject? {
        val dir = f() ?: return null
        return try {
            org.json.JSONObject(java.io.File(dir, name).readText())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sends the reports [reports] under [key] to the app's "instruments" graph path, told to
     * [callback].
     */
    @JvmStatic
    fun p(key: String, reports: org.json.JSONArray, callback: com.facebook.GraphRequest.Callback) {
        val params = org.json.JSONObject()
        params.put(key, reports.toString())
        val request = com.elritix.data.audio.a_2.n(null, String.format("%s/instruments", com.facebook.s_2.b()), params, callback)
        com.facebook.a0_2(com.facebook.b0_2(listOf(request))).executeOnExecutor(com.facebook.s_2.c())
    }
}
