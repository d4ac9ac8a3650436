package com.google.common.reflect

import android.content.Context
import android.os.Build
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

/** Loads native libraries through the system loader (the kind-10 holder's library loader). */
class SystemLibraryLoader {
    fun loadLibrary(libraryName: String) = System.loadLibrary(libraryName)

    fun loadPath(libraryPath: String) = System.load(libraryPath)

    fun mapLibraryName(libraryName: String): String = System.mapLibraryName(libraryName)

    /** The ABIs of this device, preferred first. */
    fun supportedAbis(): Array<String> = Build.SUPPORTED_ABIS
}

/**
 * Copies a native library out of the app's APK (the kind-10 holder's library installer), for when
 * the system did not unpack it.
 */
class ApkLibraryInstaller {

    /**
     * Copies lib/<abi>/[mappedLibraryName] of the first of [abis] the APK holds to [destination].
     * Throws when no ABI of the list has the library.
     */
    @Throws(IOException::class)
    fun installLibrary(context: Context, abis: Array<String>, mappedLibraryName: String, destination: File) {
        ZipFile(File(context.applicationInfo.sourceDir), ZipFile.OPEN_READ).use { apk ->
            for (abi in abis) {
                val entry = apk.getEntry("lib/$abi/$mappedLibraryName") ?: continue
                apk.getInputStream(entry).use { input ->
                    FileOutputStream(destination).use { output -> input.copyTo(output) }
                }
                destination.setReadable(true, false)
                destination.setExecutable(true, false)
                return
            }
        }
        throw IOException("$mappedLibraryName is not in the APK for ${abis.joinToString()}")
    }
}
