package resource

/**
 * The request succeeded; the resource carries its data. `SuccessState()` and
 * `SuccessState.SUCCESS` give this same object.
 */
object SuccessState : ResourceState() {
    val SUCCESS: SuccessState
        get() = this

    operator fun invoke(): SuccessState = this
}
