package u5

/** Supplies one value each time [get] is called. */
fun interface ValueSupplier {
    fun get(): Any?
}
