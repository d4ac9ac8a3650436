package tasks

/** Play services' TaskCompletionSource: the side of a task that sets its result or failure. */
typealias CompletionSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
