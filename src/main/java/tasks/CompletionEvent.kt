package tasks

/**
 * A finished Play services task (com.google.android.gms.tasks.Task) as the task callbacks read
 * it: whether it succeeded, its result and its failure.
 */
class CompletionEvent(val task: com.google.android.gms.tasks.Task<*>) {

    fun isSuccessful(): Boolean = task.isSuccessful

    /** The value of a task that succeeded; throws as the Play services task does otherwise. */
    fun getResult(): Any? = task.result

    /** The failure of the task, null when it succeeded or was cancelled. */
    fun getException(): Exception? = task.exception

    /** The result; a failure of [type] is thrown as it is, any other as the task's own exception. */
    fun <X : Throwable> getResultOrThrow(type: Class<X>): Any? = task.getResult(type)
}
