package app.rx.view

import retrofit2.Call
import retrofit2.Response

/** Call.clone: a fresh call of the same request, as a call runs only once. */
internal fun Call<*>.Z_2(): Call<*> = clone()

/** Call.execute: runs the call on this thread and returns its response. */
internal fun Call<*>.c(): Response<*> = execute()
