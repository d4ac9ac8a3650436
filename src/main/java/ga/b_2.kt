package ga

/** Firebase's Provider under its shrunk name: [get] gives the instance, made on first use. */
interface b_2<T> {
    fun get(): T
}
