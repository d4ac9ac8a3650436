/*
 * Fetches splash operations, then preloads the first operation's image through Glide with a
 * listener that holds the repository and response. When there are no operations, it clears the
 * stored splash entry for this language and user instead. A request error gives retry, otherwise
 * success.
 */
package com.evbetor.app.data.work

import androidx.work.ListenableWorker.Result
import androidx.work.impl.model.ActCache
import com.bumptech.glide.Glide
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.MiscDataRepository
import listener.SplashImageListener

class SplashActWorkerDoWork2(private val worker: SplashActWorker) {
    suspend fun invokeSuspend(): Result {
        val repoHome = RepositoryProvider.provideHomeRepository()
        val actRepository = MiscDataRepository(RepositoryProvider.coreStore)

        val throwable = repoHome.requestSplashActOperation()
            .doOnSuccess {
                if (it.operations.isNotEmpty()) {
                    Glide.with(worker.applicationContext).load(it.operations[0].image)
                        .listener(SplashImageListener(actRepository, it))
                        .preload()
                } else {
                    // No active operation: drop the stored splash entry for this language and user
                    val coreStore = actRepository.coreStore
                    val settings = coreStore.settings
                    val userId = coreStore.userId()
                    val lang = settings.getString("system:lang")
                    // With language en and user 42 the key is en:act_splash:42, and it is removed
                    // from ActCache only when settings hold a non-blank value under it.
                    if (!settings.getString("$lang:act_splash:$userId").isBlank()) {
                        ActCache.getStore().remove("$lang:act_splash:$userId")
                    }
                }
            }
            .ignoreElement()
            .blockingGet()
        return if (throwable != null) {
            Result.Retry()
        } else Result.success()
    }
}
