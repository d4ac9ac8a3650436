package androidx.work

/**
 * androidx.work.ListenableWorker.Result.Retry, the result that asks WorkManager to run the work
 * again later, under its shrunk name.
 */
typealias k_2 = ListenableWorker.Result.Retry
