package androidx.work

/**
 * androidx.work.Data, a worker's input or output key-value set, under its shrunk name.
 */
typealias f = Data
