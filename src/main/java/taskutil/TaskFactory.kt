package taskutil

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Play services' Tasks: tasks made already finished. */
object TaskFactory {
    /** A task that has already succeeded with [result]. */
    @JvmStatic
    fun <T> completed(result: T): Task<T> = Tasks.forResult(result)
}
