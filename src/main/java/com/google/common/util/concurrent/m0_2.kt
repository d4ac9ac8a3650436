package com.google.common.util.concurrent

/** Guava's ListenableFuture under its shrunk name. */
typealias m0_2 = ListenableFuture<Any?>
