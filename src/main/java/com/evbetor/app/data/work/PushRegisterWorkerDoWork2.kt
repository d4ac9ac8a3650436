/*
 * Registers the stored push token for the signed-in user, returning retry if the request fails and
 * success otherwise.
 */
package com.evbetor.app.data.work

import androidx.work.ListenableWorker.Result
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.database.AppDatabase
import app.audio.auth.ModelMapper
import tracking.EventTracker

class PushRegisterWorkerDoWork2 {
    suspend fun invokeSuspend(): Result {
        val userRepo = RepositoryProvider.provideUserRepository()
        val userEntity = (userRepo.coreStore.localSource.databaseHolder.database as AppDatabase)
            .userDao()
            .currentUser()
        // No current-user row gives null here, which skips registration and ends in success.
        val user = userEntity?.let { ModelMapper.toDomain(it) }
        // Only a signed-in user registers the push token
        if (user != null) {
            val token = EventTracker.mPreferences.getString("fcm_token", "")
            // A missing token is sent as an empty string, and blockingGet waits, then yields the
            // error or null.
            val error = userRepo.coreStore.network.api.registerPush(token ?: "")
                .ignoreElement()
                .blockingGet()
            if (error != null) {
                return Result.Retry()
            }
        }
        return Result.success()
    }
}
