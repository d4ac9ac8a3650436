/*
 * Checks an activity's app for updates and reacts when an update has finished downloading. A
 * lazily built appUpdateManager serves both startUpdateFlow and the lifecycle hook g.
 * startUpdateFlow asks the manager for update info, may launch a flexible or immediate flow, and
 * records a reminder timestamp in the cache repository. Both installListener and the success
 * callback lead to onUpdateDownloaded, which subclasses override.
 */
package dmw.xsdq.app.ui

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.g_2
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.b_2
import com.google.android.play.core.appupdate.c_2
import com.google.android.play.core.appupdate.d_2
import com.google.android.play.core.appupdate.e_2
import com.google.android.play.core.appupdate.j_2
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.elritix.data.CacheDataRepository
import kotlin.reflect.o_2
import com.evbetor.app.injection.RepositoryProvider

open class InAppUpdateLifecycle(val activity: Activity) : g_2 {

    private val showAlways = true

    private val cacheRepository: CacheDataRepository = RepositoryProvider.provideCacheRepository()

    /**
     * Built on first access, so the activity's context is read only once the manager is first
     * needed, and every instance reuses the component stored in d_2.a_5.
     */
    private val appUpdateManager: b_2 by lazy {
        // One shared component per process, built from the application context when there is one
        val component: e_2 = synchronized(d_2::class.java) {
            if (d_2.a_5 == null) {
                d_2.a_5 = e_2(j_2(activity.applicationContext ?: activity))
            }
            d_2.a_5
        }
        component.a.zza_3()
    }
    private val installListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            // Status 11 is the only status handled; any other status is ignored.
            11 -> onUpdateDownloaded()
        }
    }

    /**
     * This is an empty hook for subclasses. It can run from the install listener or from the
     * DOWNLOADED branch in startUpdateFlow.
     */
    open fun onUpdateDownloaded() {

    }

    final override fun b(owner: LifecycleOwner) {
    }

    final override fun c(owner: LifecycleOwner) {
        if (!showAlways) {
            startUpdateFlow(AppUpdateType.FLEXIBLE)
        }
    }

    final override fun e(owner: LifecycleOwner) {
    }

    final override fun f(owner: LifecycleOwner) {
    }

    final override fun g(owner: LifecycleOwner) {
        // Passes installListener to the manager's c method. It is the same listener object that
        // startUpdateFlow passes to d.
        appUpdateManager.c(installListener)
    }

    final override fun h(owner: LifecycleOwner) {
    }


    fun startUpdateFlow(updateType: Int) {
        val task = appUpdateManager.b()
        // The callback first compares info.b with DOWNLOADED, and only otherwise goes on to the
        // reminder logic.
        task.addOnSuccessListener { info: a_2 ->
            when (info.b) {
                InstallStatus.DOWNLOADED -> {
                    onUpdateDownloaded()
                }
                else -> {
                    // Only a value of 2 in info.a leads to the reminder check. Any other value
                    // ends the callback without storing a time.
                    if (info.a == 2) {

                        val lastRemindTime: Long =
                            cacheRepository.localSource.cache.getLong("last_remind_in_app_update_time")
                        val current = System.currentTimeMillis()
                        // The flow goes on when the stored time is 0, when o_2.t returns false for
                        // the stored and current times, or when showAlways is set.
                        if (lastRemindTime == 0L || !o_2.t(lastRemindTime, current) || showAlways) {
                            when {
                                // Flexible is chosen only when it was requested and its options
                                // are non-null. Otherwise immediate is tried. For example, a
                                // FLEXIBLE request with null flexible options but non-null
                                // immediate options launches IMMEDIATE, and if both are null
                                // nothing launches.
                                updateType == AppUpdateType.FLEXIBLE && info.a(c_2.c(AppUpdateType.FLEXIBLE)) != null ->
                                    appUpdateManager.e(
                                        info,
                                        AppUpdateType.FLEXIBLE,
                                        activity
                                    )
                                info.a(c_2.c(AppUpdateType.IMMEDIATE)) != null ->
                                    appUpdateManager.e(
                                        info,
                                        AppUpdateType.IMMEDIATE,
                                        activity
                                    )
                            }

                            // This write follows the when, so the time is stored even when no flow
                            // was launched. The arguments are the value first, then the key.
                            cacheRepository.localSource.cache.putLong(
                                System.currentTimeMillis(),
                                "last_remind_in_app_update_time"
                            )
                        }
                    }
                }
            }

        }
        // This runs on every call right after the info request is made, whatever the task's result
        // turns out to be.
        appUpdateManager.d(installListener)

    }
}
