package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider

/**
 * Pushes the queued shelf changes to the cloud shelf: the books of the input's "save" and "del"
 * int arrays together with the queued shelf operations (op 0 adds, op 1 removes).
 */
class BookShelfPushWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        if (RepositoryProvider.getCoreStoreVersion() <= 0) {
            return Result.success()
        }
        val repository = RepositoryProvider.provideBookshelfRepository()
        val save = (inputData.getIntArray("save") ?: IntArray(0)).toMutableList()
        val del = (inputData.getIntArray("del") ?: IntArray(0)).toMutableList()
        repository.getShelfBooks().forEach {
            when (it.op) {
                0 -> if (it.bookId !in save) save.add(it.bookId)
                1 -> if (it.bookId !in del) del.add(it.bookId)
            }
        }
        if (save.isEmpty() && del.isEmpty()) {
            return Result.success()
        }
        val error = repository.syncCloudShelf(save.toIntArray(), del.toIntArray()).blockingGet()
        return if (error != null) Result.retry() else Result.success()
    }
}
