package holder

/**
 * Makes its [value] on first use, once, from [factory], and hands back the same value after.
 */
class FactoryHolder(private val factory: () -> Any) {

    val value: Any by lazy(factory)
}
