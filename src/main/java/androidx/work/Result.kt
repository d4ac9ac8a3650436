package androidx.work

/**
 * androidx.work.ListenableWorker.Result, what a worker's doWork returns, under the top-level name
 * the workers import it by.
 */
typealias Result = ListenableWorker.Result
