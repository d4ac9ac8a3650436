package androidx.work

import java.io.File

/** File helpers under the shrunk name the settings screen calls. */
object z_2 {

    /** Deletes [file] and, for a directory, everything under it. */
    @JvmStatic
    fun f(file: File): Boolean = file.deleteRecursively()
}
