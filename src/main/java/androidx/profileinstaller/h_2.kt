package androidx.profileinstaller

import android.os.Handler
import android.os.Looper

/** ProfileInstallerInitializer's Handler28 under its shrunk name. */
object h_2 {
    /** An asynchronous handler on [looper] (API 28 and up): its messages skip sync barriers. */
    @JvmStatic
    fun a(looper: Looper): Handler = Handler.createAsync(looper)
}
