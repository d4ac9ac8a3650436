package tasks

/** Play services' OnSuccessListener: told the result of a task that succeeded. */
typealias SuccessListener = com.google.android.gms.tasks.OnSuccessListener<Any?>
