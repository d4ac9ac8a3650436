package tasks

import java.util.concurrent.Executor

/**
 * A Play services task (com.google.android.gms.tasks.Task) under the name the coroutine bridge
 * data.converter.await uses: its state once finished, and listeners told when it completes.
 */
class Task<T>(val task: com.google.android.gms.tasks.Task<T>) {

    val isComplete: Boolean
        get() = task.isComplete

    val canceled: Boolean
        get() = task.isCanceled

    /** The failure of a finished task, null when it succeeded or was cancelled. */
    val exception: Exception?
        get() = task.exception

    /** The value of a task that succeeded; throws as the Play services task does otherwise. */
    val result: T
        get() = task.result

    /** Calls [listener] on [executor] with this task once it completes. */
    fun addOnCompleteListener(executor: Executor, listener: (Task<T>) -> Unit): Task<T> {
        task.addOnCompleteListener(executor) { listener(this) }
        return this
    }
}
