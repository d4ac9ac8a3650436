/*
 * Downloads the chosen chapters of one book on the service's executor thread and reports through
 * the service handler: first a start message, then one progress message per chapter, then a
 * complete or error message. It writes the book id, name and state onto the service, so each later
 * task overwrites them.
 */
package com.evbetor.app.service

import auth.AudioAuth
import kotlin.collections.u_2

class DownloadTask(
    private val service: BookDownloadService,
    private val bookId: Int,
    private val name: String,
    private val includeLocked: Boolean
) : Runnable {
    override fun run() {
        try {
            service.downloadState = STATE_START
        } catch (e: Exception) {
            service.downloadState = STATE_ERROR
            service.handler.sendEmptyMessage(STATE_ERROR)
            return
        }

        val handler = service.handler
        val repository = service.repository

        try {
            service.bookId = bookId
            service.bookName = name
            handler.sendEmptyMessage(STATE_START)

            var index = 0
            val chapterList = repository.getChapters(bookId, false).blockingGet()
            val sub = repository.getSubscriptionChapterIds(bookId).blockingGet()
            val ids = mutableListOf<Int>()
            // With auto-subscribe, every chapter is taken. Otherwise it takes only unlocked
            // chapters (lockState 0), plus the ids derived from the subscription's chapter field.
            if (sub.autoSubscribe) {
                ids.addAll(chapterList.map { it.id })
            } else {
                ids.addAll(chapterList.filter { it.lockState == 0 }.map { it.id })
                ids.addAll(u_2.r(sub.chapterId) as Collection<Int>)
            }
            for (chapterId in ids) {
                index++
                service.downloadState = STATE_START
                val position = index - 1
                // Chapters are fetched one by one; progress is reported as each one arrives.
                AudioAuth.getChapterDetail(
                    repository,
                    bookId,
                    chapterId,
                    includeLocked
                ).doOnSuccess {
                    // arg1 is the zero-based position and arg2 the total, so three chapters send
                    // (0,3), (1,3) and (2,3) before the complete message.
                    service.handler.obtainMessage(STATE_START, position, ids.size).sendToTarget()
                }.blockingGet()
            }
            service.downloadState = STATE_COMPLETE
            handler.sendEmptyMessage(STATE_COMPLETE)
        } catch (e: Exception) {
            service.downloadState = STATE_ERROR
            handler.sendEmptyMessage(STATE_ERROR)
        }
    }

    companion object {
        const val STATE_IDLE = 4
        const val STATE_START = 1
        const val STATE_COMPLETE = 2
        const val STATE_ERROR = 3
    }
}
