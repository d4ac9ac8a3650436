package c8

/**
 * com.google.android.gms.tasks.OnSuccessListener, told when a Play services task succeeds, under
 * its shrunk name.
 */
typealias f<TResult> = com.google.android.gms.tasks.OnSuccessListener<TResult>
