package ae

/** Hands out one dependency each time [get] is called. */
fun interface DependencyProvider {
    fun get(): Any?
}
