package c8

/** com.google.android.gms.tasks.OnCompleteListener: told when a Play services task finishes. */
typealias CompletionListener = com.google.android.gms.tasks.OnCompleteListener<Any?>
