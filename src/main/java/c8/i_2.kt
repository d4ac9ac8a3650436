package c8

/**
 * Play services' TaskCompletionSource under its shrunk name: the source whose task a remote call
 * completes with its answer.
 */
typealias i_2 = com.google.android.gms.tasks.TaskCompletionSource<Any?>
