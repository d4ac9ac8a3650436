/*
 * Fetches the preference model through a Retrofit PreferenceApi and writes its three values as
 * strings under keys ending in ":<userId>", so each user's settings stay apart.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.preference.PreferenceApi
import com.evbetor.app.injection.RepositoryProvider

/**
 * Pulls the user's preference settings (reading gender section, system and update
 * notifications) from v1/user.get_config_prefer into the settings, per user.
 */
class PullPreferenceSettingsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val coreStore = RepositoryProvider.coreStore
        val userId = coreStore.getUserId()
        // Zero or a negative id skips the fetch and succeeds without retrying.
        if (userId <= 0) {
            return Result.success()
        }
        val api = coreStore.network.retrofit.create(PreferenceApi::class.java)
        return try {
            val model = api.getConfigPrefer().blockingGet()
            val settings = coreStore.settings
            // For user 42 the key is "user_gender:42"; each value is the field's toString.
            settings.putString("user_gender:$userId", model.maleSection.toString())
            settings.putString("is_system_notify:$userId", model.systemNotification.toString())
            settings.putString("is_update_notify:$userId", model.followUpdate.toString())
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
