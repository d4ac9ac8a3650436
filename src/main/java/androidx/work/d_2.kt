package androidx.work

/**
 * androidx.work.Constraints, the conditions a work request waits for, under its shrunk name.
 */
typealias d_2 = Constraints
