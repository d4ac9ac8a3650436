package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Play services' Continuation whose then goes by the short name [e]: the value of the next task,
 * worked out from the finished one.
 */
interface TaskContinuation : Continuation<Any?, Any?> {
    fun e(task: CompletionEvent): Any?

    override fun then(task: Task<Any?>): Any? = e(CompletionEvent(task))
}
