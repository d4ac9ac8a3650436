package app.ui

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener

/**
 * Gets the Play Store's update info for [InAppUpdateLifecycle.updateApp]: an update that already
 * finished downloading is offered for install at once; an available update that allows
 * [updateType] starts Play's update flow over the activity.
 */
class InAppUpdateLifecycleUpdateListener(
    private val inAppUpdate: InAppUpdateLifecycle,
    private val updateType: Int
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(info: AppUpdateInfo) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            inAppUpdate.onUpdateDownloaded()
            return
        }
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(updateType)
        ) {
            try {
                inAppUpdate.appUpdateManager.startUpdateFlowForResult(
                    info,
                    updateType,
                    inAppUpdate.activity,
                    REQUEST_CODE_UPDATE
                )
            } catch (e: IntentSender.SendIntentException) {
                // The Play Store could not show its flow; the app keeps running on this version.
                e.printStackTrace()
            }
        }
    }

    companion object {
        /** The request code Play's update flow answers the activity with. */
        const val REQUEST_CODE_UPDATE = 0x1001
    }
}
