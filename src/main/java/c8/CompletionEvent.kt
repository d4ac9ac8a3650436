package c8

/** com.google.android.gms.tasks.Task as the completion listeners are told it. */
typealias CompletionEvent = com.google.android.gms.tasks.Task<Any?>
