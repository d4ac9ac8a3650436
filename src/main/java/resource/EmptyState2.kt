package resource

/**
 * A request is in flight and its result has not come yet; screens show their loading view.
 */
object EmptyState2 : ResourceState()
