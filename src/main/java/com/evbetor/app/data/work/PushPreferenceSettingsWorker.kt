package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.preference.PreferenceApi
import com.evbetor.app.injection.RepositoryProvider

/**
 * Saves the user's preference settings with v1/user.config_prefer_save (enqueued under the tag
 * "SyncPreferenceSettingsWorker"). A value given in the input ("user_gender", "is_system_notify",
 * "is_update_notify") is stored and sent; a missing one is sent as stored.
 */
class PushPreferenceSettingsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val coreStore = RepositoryProvider.coreStore
        val userId = coreStore.getUserId()
        if (userId <= 0) {
            return Result.success()
        }
        val settings = coreStore.settings
        val values = listOf("user_gender", "is_system_notify", "is_update_notify").map { key ->
            val value = inputData.keyValueMap[key]?.toString() ?: settings.getString("$key:$userId")
            settings.putString("$key:$userId", value)
            value
        }
        val api = coreStore.network.retrofit.create(PreferenceApi::class.java)
        return try {
            api.saveConfigPrefer(values[0], values[1], values[2]).blockingGet()
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
