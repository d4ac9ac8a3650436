package com.google.android.gms.internal.ads

import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import java.util.concurrent.TimeUnit

/**
 * OkHttp's default connection pool under its shrunk name: up to 5 idle connections, each kept
 * alive for 5 [timeUnit]s, cleaned up by tasks of [taskRunner].
 */
class ex0(taskRunner: TaskRunner, timeUnit: TimeUnit) {
    @JvmField
    val pool = RealConnectionPool(taskRunner, 5, 5L, timeUnit)
}
