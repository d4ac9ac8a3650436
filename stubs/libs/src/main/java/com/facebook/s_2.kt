package com.facebook

import android.content.Context
import android.content.pm.PackageManager

/**
 * The Facebook SDK's settings entry (FacebookSdk) under its shrunk name: the application context
 * it was set up with (kept by [FacebookSdk]) and the Facebook application id from the manifest.
 */
object s_2 {
    /** The SDK's single instance (the shrunk INSTANCE field). */
    val a: s_2
        get() = this

    private const val APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId"

    @Volatile
    private var applicationId: String? = null

    /** Sets the SDK up with [context]; the application id is read from the manifest meta-data. */
    @JvmStatic
    fun c(context: Context) {
        FacebookSdk.sdkInitialize(context)
        val appContext = FacebookSdk.getApplicationContext()
        if (applicationId == null) {
            applicationId = try {
                appContext.packageManager
                    .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                    .metaData?.get(APPLICATION_ID_PROPERTY)?.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
    }

    /** The application context; the SDK must have been set up with [c] first. */
    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()

    /** The Facebook application id; the SDK must have been set up with [c] first. */
    @JvmStatic
    fun b(): String {
        a()
        return applicationId
            ?: throw FacebookException("A valid Facebook app id must be set in the AndroidManifest.xml or set by calling FacebookSdk.setApplicationId before initializing the sdk.")
    }

    /** The executor the SDK runs its background work on. */
    @JvmStatic
    fun c(): java.util.concurrent.Executor = android.os.AsyncTask.THREAD_POOL_EXECUTOR
}
