/*
 * Keeps the shared state of book downloads. Clients bind to reach the binder, and download tasks
 * run one at a time on a single-thread executor. Each task records the current book and state here
 * and posts progress through the handler built on the main looper.
 */
package com.evbetor.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import android.util.SparseArray
import androidx.appcompat.app.i_2
import com.evbetor.app.injection.RepositoryProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BookDownloadService : Service() {

    val binder = DownloadBinder(this)
    val repository = RepositoryProvider.provideBookshelfRepository()
    @JvmField
    var bookId = 0
    var bookName = ""
    @JvmField
    var downloadState: Int = DownloadTask.STATE_IDLE
    val handler = i_2(this, Looper.getMainLooper(), 3)
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val listeners = SparseArray<MutableList<DownloadListener>>()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        super.onDestroy()
        // Tasks already queued still run, but later submissions are rejected.
        executor.shutdown()
    }
}
