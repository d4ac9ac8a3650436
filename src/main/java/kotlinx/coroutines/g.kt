package kotlinx.coroutines

/** kotlinx.coroutines' CancellableContinuation under its shrunk name; [a] tells whether it is still active. */
interface g<T> : CancellableContinuation<T> {
    fun a(): Boolean = isActive
}
