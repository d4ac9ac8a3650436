package resource

/**
 * The state of a [ComponentResource]: [SuccessState], [ErrorState], [EmptyState], [EmptyState2],
 * [LoadingState] or [NoDataState].
 *
 * Some callers name the states through this class instead (`ResourceState.Success`,
 * `ResourceStatus.Error(code, desc)`, `Status.LOADING` and the like); the companion hands out the
 * same objects under those names.
 */
abstract class ResourceState {

    /**
     * Every error state, with its error code and message. Callers match it either as
     * [ErrorState] or as `ResourceState.Error`; [ErrorState] is the only kind built.
     */
    sealed class Error(@JvmField val code: Int, @JvmField val message: String) : ResourceState() {
        /** The message under the name most callers read it by. */
        val desc: String
            get() = message
    }

    companion object {
        val Success: SuccessState
            get() = SuccessState
        val SUCCESS: SuccessState
            get() = SuccessState

        /** The error without a code or message. */
        val Error: ErrorState
            get() = ErrorState
        val ERROR: ErrorState
            get() = ErrorState

        fun Error(code: Int, desc: String): ErrorState = ErrorState(code, desc)

        val Empty: EmptyState
            get() = EmptyState
        val EMPTY: EmptyState
            get() = EmptyState

        val Loading: LoadingState
            get() = LoadingState
        val LOADING: LoadingState
            get() = LoadingState
    }
}
