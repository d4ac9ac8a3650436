package androidx.lifecycle

/**
 * [DefaultLifecycleObserver] under its shrunk name; each lifecycle event goes to the method
 * named for it, in event order: [b] create, [c] start, [e] resume, [f] pause, [g] stop, [h]
 * destroy.
 */
interface g_2 : DefaultLifecycleObserver {
    fun b(owner: u_2)

    fun c(owner: u_2)

    fun e(owner: u_2)

    fun f(owner: u_2)

    fun g(owner: u_2)

    fun h(owner: u_2)

    override fun onCreate(owner: LifecycleOwner) = b(owner)

    override fun onStart(owner: LifecycleOwner) = c(owner)

    override fun onResume(owner: LifecycleOwner) = e(owner)

    override fun onPause(owner: LifecycleOwner) = f(owner)

    override fun onStop(owner: LifecycleOwner) = g(owner)

    override fun onDestroy(owner: LifecycleOwner) = h(owner)
}
