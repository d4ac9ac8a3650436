package resource

import androidx.annotation.StringRes

/**
 * Loading has started and no result has come yet.
 *
 * The account-binding view model also builds its states through this object: [Loading] is the
 * in-progress state its fragment reads back as `State.Empty`, and [Error] is its failure.
 */
object LoadingState : ResourceState() {
    val Loading: EmptyState
        get() = EmptyState

    /** A failure whose code is the string resource [messageRes] that describes it. */
    fun Error(@StringRes messageRes: Int): ErrorState = ErrorState(messageRes, "")
}
