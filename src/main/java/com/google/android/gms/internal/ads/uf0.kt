package com.google.android.gms.internal.ads

/**
 * Play services' RemoteCall: runs a call on a connected client and completes the given task
 * source with its result.
 */
interface uf0 {
    fun accept(client: Any?, taskSource: Any?)
}
