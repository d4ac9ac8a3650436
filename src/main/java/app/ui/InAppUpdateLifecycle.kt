/*
 * A base lifecycle observer for Play in-app updates. updateApp requests the update info and hands
 * it to an InAppUpdateLifecycleUpdateListener with the chosen update type. It also registers
 * installListener, which calls the subclass's onUpdateDownloaded when a download finishes, and
 * onDestroy unregisters it.
 */
package app.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.SystemDataRepository

abstract class InAppUpdateLifecycle(val activity: MainActivity) : DefaultLifecycleObserver {
    val store: SystemDataRepository = RepositoryProvider.provideShelfRepository()
    /**
     * Created on first access, from either updateApp or onDestroy.
     */
    val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity)
    }

    abstract fun onUpdateDownloaded()

    val installListener = UpdateStateListener(this)

    override fun onCreate(owner: LifecycleOwner) {}

    fun updateApp(updateType: Int) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(InAppUpdateLifecycleUpdateListener(this, updateType))
        appUpdateManager.registerListener(installListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(installListener)
    }

}
