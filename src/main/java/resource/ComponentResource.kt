package resource

/**
 * What a view model hands its screen: a [state] and, on success, the [data] that goes with it.
 *
 * Callers read the state also as [status] or [resource], and the data also as [value] or
 * [payload].
 */
open class ComponentResource<out T>(
    @JvmField val state: ResourceState,
    @JvmField val data: T?,
) {
    /** A success carrying [data]. */
    constructor(data: T) : this(SuccessState, data)

    @JvmField
    val value: T? = data

    val payload: T?
        get() = data

    val status: ResourceState
        get() = state

    val resource: ResourceState
        get() = state

    companion object {
        /** A success carrying [data]. */
        @JvmStatic
        fun <T> Success(data: T): ComponentResource<T> = ComponentResource(SuccessState, data)

        /** The failure [error] as an [ErrorState] with no data. */
        @JvmStatic
        fun Fail(error: Throwable): ComponentResource<Nothing> = ComponentResource(ErrorState(error), null)
    }
}
