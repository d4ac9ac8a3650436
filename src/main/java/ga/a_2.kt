package ga

/**
 * Firebase's Deferred.DeferredHandler under its shrunk name: [d] is told the provider of a
 * component once that component becomes available.
 */
interface a_2<T> {
    fun d(provider: b_2<T>)
}
