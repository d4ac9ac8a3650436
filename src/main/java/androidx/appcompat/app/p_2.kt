package androidx.appcompat.app

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.Executors

/**
 * Delayed start-up jobs told apart by [tag]: 1 writes the app's baseline profile
 * (ProfileInstallerInitializer's delayed step) on a background thread.
 */
class p_2(@JvmField val context: Context, @JvmField val tag: Int) : Runnable {
    override fun run() {
        when (tag) {
            1 -> {
                val appContext = context.applicationContext ?: context
                Executors.newSingleThreadExecutor().execute { ProfileInstaller.writeProfile(appContext) }
            }
        }
    }
}
