package resource

/**
 * The request brought back nothing to show, or nothing more. Some callers name this object
 * `EmptyState.SUCCESS`.
 */
object EmptyState : ResourceState() {
    val SUCCESS: EmptyState
        get() = this
}
