/*
 * A Play install-state listener that calls the owning InAppUpdateLifecycle's onUpdateDownloaded
 * once the status reaches DOWNLOADED. Every other status, such as downloading or installing, is
 * ignored.
 */
package app.ui

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class UpdateStateListener(private val inAppUpdate: InAppUpdateLifecycle) :
    InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        with(inAppUpdate) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) onUpdateDownloaded()
        }
    }
}
