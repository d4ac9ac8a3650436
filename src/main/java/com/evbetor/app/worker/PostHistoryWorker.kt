/*
 * Posts history for the input book id when a current user exists.
 */
package com.evbetor.app.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import j2.reader.app.core.AppCore

class PostHistoryWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
  override fun doWork(): Result {
    val bookId = inputData.getInt("id", -1)
    // A missing id defaults to -1 and fails the work.
    if (bookId == -1) return Result.failure()
    val repo = AppCore.repository()
    val userManager = AppCore.userRepository()
    val user = userManager.currentUser()
    // Without a current user, the work succeeds without posting anything.
    if (user != null) {
      val error = repo.postHistory(bookId).blockingGet()
      if (error != null) {
        return Result.failure()
      }
    }

    return Result.success()
  }
}
