package com.google.firebase.crashlytics.internal.common

import android.util.Log

/**
 * Crashlytics' session bookkeeping under its shrunk name: which session is open, told when a
 * session is closed ([c]).
 */
class l_2 {
    private val closedSessions = LinkedHashSet<String>()

    @Volatile
    var currentSessionId: String? = null
        private set

    /** Opens [sessionId]. */
    fun open(sessionId: String) {
        currentSessionId = sessionId
    }

    /**
     * Closes [sessionId]; [hasActiveSession] says whether another session stays open after it.
     */
    @Synchronized
    fun c(sessionId: String, hasActiveSession: Boolean) {
        closedSessions.add(sessionId)
        if (!hasActiveSession || currentSessionId == sessionId) {
            currentSessionId = null
        }
        Log.d("FirebaseCrashlytics", "Closed session $sessionId")
    }

    companion object {
        /** The task that logs [controller]'s report events to analytics. */
        @JvmStatic
        fun a(controller: ReportController): app.helpers.CompletionEvent = controller.analyticsEvents
    }
}
