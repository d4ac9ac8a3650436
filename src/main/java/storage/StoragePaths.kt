package storage

import settings.AppSettings

/** Paths of the app's own storage. */
object StoragePaths {

    /** The app's cache directory (the external one when there is one, else the internal one). */
    @JvmStatic
    fun cachePath(): String {
        val context = AppSettings.context
        return (context.externalCacheDir ?: context.cacheDir).absolutePath
    }
}
