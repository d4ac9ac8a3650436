package com.evbetor.app.service

/**
 * Told by [BookDownloadService] how the download of the book it registered for goes:
 * [processDownLoading] while chapters arrive, [processDownLoad] once the download has ended.
 */
interface DownloadListener {

    fun processDownLoading()

    fun processDownLoad(success: Boolean)
}
