package com.google.firebase.concurrent

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Firebase's DelegatingScheduledFuture under its shrunk name: the future of a scheduled callable,
 * completed with its value ([k]) or its failure ([l]) (TaskRunnable type 20).
 */
class h_2 : Future<Any?> {
    private val result = CompletableFuture<Any?>()

    /** Completes with [value]. */
    fun k(value: Any?): Boolean = result.complete(value)

    /** Completes with the failure [error]. */
    fun l(error: Throwable): Boolean = result.completeExceptionally(error)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = result.cancel(mayInterruptIfRunning)

    override fun isCancelled(): Boolean = result.isCancelled

    override fun isDone(): Boolean = result.isDone

    override fun get(): Any? = result.get()

    override fun get(timeout: Long, unit: TimeUnit): Any? = result.get(timeout, unit)
}
