package tasks

/** Play services' TaskCompletionSource: the side of a task that sets its result. */
typealias TaskResultSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
