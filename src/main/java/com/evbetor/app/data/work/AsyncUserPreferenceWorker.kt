/*
 * Uploads the user preference tags kept locally to the server. The worker reads a JSON list of
 * PrefersItemModel from settings, converts each item to PrefersList, and sends the list with the
 * gender value through the user repository. After a successful upload it writes an empty JSON list
 * back under the same key. A failed upload retries until the attempt cap is reached.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider
import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.request.PrefersItemModel
import kotlinx.coroutines.coroutineScope
import app.bookstore.model.PrefersList

/**
 * 同步本地的用户偏好到服务器
 */
class AsyncUserPreferenceWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        val userRepository = RepositoryProvider.provideUserRepository()
        val coreStore = userRepository.coreStore
        val gender = coreStore.settings.k()
        val settings = coreStore.settings
        val json = settings.i("prefers_list")
        // A blank stored string or a JSON null both yield an empty list, which skips the upload.
        val prefers: List<PrefersItemModel> = if (json.isBlank()) {
            emptyList()
        } else {
            val moshi = (settings.b as CacheClient).moshi()
            // Moshi needs the parameterized List<PrefersItemModel> type at runtime because the
            // generic argument is erased.
            val type = Types.newParameterizedType(List::class.java, PrefersItemModel::class.java)
            moshi.adapter<List<PrefersItemModel>>(type).fromJson(json) ?: emptyList()
        }
        val localPrefs = prefers.map {
            PrefersList(it.tagValue, it.tagType)
        }
        // With no stored tags the worker succeeds without calling the server.
        if (localPrefs.isNotEmpty()) {
            val throwable = userRepository.saveUserPrefers(ArrayList(localPrefs), gender)
                .doOnSuccess {
                    // 同步成功后清空本地保存的偏好
                    val cleared = emptyList<PrefersList>()
                    cleared.map {
                        PrefersItemModel(it.tagValue, it.tagType)
                    }
                    val userSettings = userRepository.coreStore.settings
                    val models = cleared.map {
                        PrefersItemModel(it.tagValue, it.tagType)
                    }
                    val moshi = (userSettings.b as CacheClient).moshi()
                    val type = Types.newParameterizedType(List::class.java, PrefersItemModel::class.java)
                    // An empty list serializes to "[]" rather than a blank string, so the next run
                    // parses it and finds no tags to send.
                    userSettings.t("prefers_list", moshi.adapter<List<PrefersItemModel>>(type).toJson(models))
                }
                .ignoreElement()
                .blockingGet()
            if (throwable != null) {
                // runAttemptCount starts at 0, so runs with counts 0, 1 and 2 retry, and the run
                // with count 3 gives up with failure.
                return@coroutineScope if (runAttemptCount >= 3) Result.failure() else Result.retry()
            }
        }
        Result.success()
    }
}
