package resource

/**
 * The request succeeded but there is no data at all; screens show their empty view.
 */
object NoDataState : ResourceState()
