/*
 * Lets bound clients queue a book download on the service's executor and keep per-book listener
 * lists in the service's sparse array, keyed by book id.
 */
package com.evbetor.app.service

import android.os.Binder

class DownloadBinder(@JvmField val service: BookDownloadService) : Binder() {
    fun registerListener(bookId: Int, listener: DownloadListener) {
        val listeners = service.listeners.get(bookId)
        if (listeners == null) {
            service.listeners.put(bookId, mutableListOf(listener))
        } else {
            listeners.add(listener)
        }
    }

    fun unregisterListener(bookId: Int, listener: DownloadListener) {
        // An unknown book id is ignored, and a list emptied here stays in the array.
        service.listeners.get(bookId)?.let {
            it.remove(listener)
        }
    }

    fun startDownload(bookId: Int, name: String, includeLocked: Boolean) {
        service.executor.submit(DownloadTask(service, bookId, name, includeLocked))
    }
}
