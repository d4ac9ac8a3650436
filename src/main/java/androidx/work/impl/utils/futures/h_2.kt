package androidx.work.impl.utils.futures

/**
 * androidx.work.impl.utils.futures.AbstractFuture, WorkManager's listenable future, under its
 * shrunk name.
 */
typealias h_2 = AbstractFuture<Any?>
