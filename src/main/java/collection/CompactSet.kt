package collection

/**
 * androidx.collection.ArraySet, the memory-compact set backed by sorted hash and value arrays.
 */
typealias CompactSet<E> = androidx.collection.ArraySet<E>
