package androidx.collection

/** AndroidX's SimpleArrayMap under its shrunk name: a small map kept in two sorted arrays. */
open class r_2(capacity: Int) : SimpleArrayMap<Any?, Any?>(capacity)
