package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Firebase Messaging's WithinAppServiceConnection.BindRequest under its shrunk name: a message
 * [intent] handed to the in-app messaging service, finished through [b] once it is handled.
 */
class c0_2(@JvmField val intent: Intent) {
    @JvmField
    val b = Completion()

    /** Finishes once the service has handled the intent. */
    val task: Task<Void?>
        get() = b.source.task

    /** The completion source of the request; [d] finishes it, a second call is ignored. */
    class Completion {
        val source = TaskCompletionSource<Void?>()

        fun d(result: Void?): Boolean = source.trySetResult(result)
    }
}
