package androidx.work.impl.model

import android.content.Context
import com.jakewharton.rxbinding3.widget.textChanges
import com.tencent.mmkv.MMKV

/**
 * The key/value store under the app's settings ([com.elritix.data.cache.CacheClient] builds on
 * it): strings, longs, ints and booleans kept in the default MMKV store, which building the first
 * one sets up in the app's files dir. A missing string reads as "", a missing number as 0 and a
 * missing boolean as the default given. The last one built is reachable through [g].
 */
open class e_2(context: Context) {

    init {
        MMKV.initialize(context)
        instance = this
    }

    private val store: MMKV = MMKV.defaultMMKV()

    fun getString(key: String): String = store.decodeString(key, "") ?: ""

    fun putString(key: String, value: String) {
        store.encode(key, value)
    }

    fun getLong(key: String): Long = store.decodeLong(key, 0L)

    fun putLong(key: String, value: Long) {
        store.encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int): Int = store.decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        store.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = store.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        store.encode(key, value)
    }

    /** The int under [key], or [defaultValue]. */
    fun d(defaultValue: Int, key: String): Int = getInt(key, defaultValue)

    companion object {
        private var instance: e_2? = null

        /**
         * The Graph request that uploads the view tree [tree] of the app [appId] for codeless
         * event setup ("<appId>/app_indexing"), sent with [accessToken].
         */
        @JvmStatic
        fun c(tree: String, accessToken: com.facebook.AccessToken?, appId: String): com.facebook.GraphRequest {
            val parameters = android.os.Bundle()
            parameters.putString("tree", tree)
            val context = com.facebook.s_2.a()
            parameters.putString("app_version", context.packageManager.getPackageInfo(context.packageName, 0).versionName)
            parameters.putString("platform", "android")
            parameters.putString("request_type", "app_indexing")
            return com.facebook.GraphRequest(accessToken, "$appId/app_indexing", parameters, com.facebook.HttpMethod.POST, null)
        }

        /** The store built last. */
        @JvmStatic
        fun g(): e_2 = instance!!

        /**
         * RxBinding's textChanges: the text of [view] now, then after each change (the search
         * box's text stream).
         */
        @JvmStatic
        fun m(view: android.widget.TextView): io.reactivex.Observable<CharSequence> = view.textChanges()
    }
}
