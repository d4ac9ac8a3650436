package device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import java.util.UUID

/**
 * Ids of this device and install, and the paths and thread checks that go with them.
 */
object DeviceIdUtils {

    private const val PREFS = "device_id"
    private const val KEY_INSTALL_ID = "install_id"

    /** Known "ANDROID_ID" of a batch of devices that all report the same one. */
    private const val BROKEN_ANDROID_ID = "9774d56d682e549c"

    @Volatile
    private var installId: String? = null

    @Volatile
    private var deviceId: String? = null

    /** The root of the shared storage, under which other SDKs keep their caches. */
    @JvmStatic
    val rootPath: String
        get() = Environment.getExternalStorageDirectory().absolutePath

    /** Works out both ids once, at start-up, so later reads are cheap. */
    @JvmStatic
    fun init(context: Context) {
        getInstallId(context)
        getDeviceId(context)
    }

    /**
     * A random id made on first use and kept in the app's preferences, so it lasts until the app
     * is uninstalled or its data cleared.
     */
    @JvmStatic
    fun getInstallId(context: Context): String {
        installId?.let { return it }
        synchronized(this) {
            installId?.let { return it }
            val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val id = prefs.getString(KEY_INSTALL_ID, null)
                ?: UUID.randomUUID().toString().also {
                    prefs.edit().putString(KEY_INSTALL_ID, it).apply()
                }
            installId = id
            return id
        }
    }

    /**
     * The device's ANDROID_ID; where that is missing or is the id many devices share, the
     * [install id][getInstallId] stands in for it.
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        deviceId?.let { return it }
        val androidId = Settings.Secure.getString(
            context.applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID,
        )
        val id = if (androidId.isNullOrBlank() || androidId == BROKEN_ANDROID_ID) {
            getInstallId(context)
        } else {
            androidId
        }
        deviceId = id
        return id
    }

    /**
     * True on the main thread. Elsewhere the [observer] is given a disposed subscription and an
     * IllegalStateException, and false is returned, so view events are only watched from the
     * main thread.
     */
    @JvmStatic
    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty())
            observer.onError(
                IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().name
                )
            )
            return false
        }
        return true
    }
}
