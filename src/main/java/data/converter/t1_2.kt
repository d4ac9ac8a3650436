package data.converter

/**
 * Kotlin's collection helpers under the shrunk name the repositories call them by.
 */
object t1_2 {

    /** A read-only copy of [items], in their order (Kotlin's `toList`). */
    @JvmStatic
    fun <T> e0(items: Iterable<T>): List<T> = items.toList()
}
