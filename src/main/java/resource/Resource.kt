package resource

/**
 * [ComponentResource] for callers that build it as `Resource(status, data)`, leaving out the data
 * when there is none.
 */
open class Resource<out T>(status: ResourceState, data: T? = null) : ComponentResource<T>(status, data)

/** [ResourceState] for callers that name the states `ResourceStatus.Success` and the like. */
typealias ResourceStatus = ResourceState

/** [SuccessState] under the name some callers use. */
typealias Success = SuccessState

/** [ErrorState] under the name some callers use. */
typealias Failure = ErrorState
