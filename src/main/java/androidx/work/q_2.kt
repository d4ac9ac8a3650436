package androidx.work

/**
 * androidx.work.OneTimeWorkRequest, a request that runs its worker once, under its shrunk name.
 */
typealias q_2 = OneTimeWorkRequest
