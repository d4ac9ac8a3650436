package com.google.firebase.crashlytics.internal.common

import app.helpers.CompletionEvent
import java.util.concurrent.Executor

/**
 * The part of Crashlytics' controller that sends the reports kept on the device: [m] sends them,
 * [e] is the background worker they are sent on, [analyticsEvents] the task that logs the app
 * exception events of the reports to analytics.
 */
class ReportController(
    @JvmField val m: ReportSender,
    @JvmField val e: BackgroundWorker,
    @JvmField val analyticsEvents: CompletionEvent,
)

/** Sends the kept reports: [x] sends those of a session (all when null) on an executor. */
fun interface ReportSender {
    fun x(sessionId: String?, executor: Executor): CompletionEvent
}

/** Crashlytics' background worker: [a] the executor its work runs on. */
class BackgroundWorker(@JvmField val a: Executor)
