package androidx.lifecycle

/**
 * [DefaultLifecycleObserver] under its shrunk name; each lifecycle event goes to the method
 * named for it, in event order: [b] create, [c] start, [e] resume, [f] pause, [g] stop, [h]
 * destroy.
 */
interface g_2 : DefaultLifecycleObserver {
    fun b(owner: LifecycleOwner)

    fun c(owner: LifecycleOwner)

    fun e(owner: LifecycleOwner)

    fun f(owner: LifecycleOwner)

    fun g(owner: LifecycleOwner)

    fun h(owner: LifecycleOwner)

    override fun onCreate(owner: LifecycleOwner) = b(owner)

    override fun onStart(owner: LifecycleOwner) = c(owner)

    override fun onResume(owner: LifecycleOwner) = e(owner)

    override fun onPause(owner: LifecycleOwner) = f(owner)

    override fun onStop(owner: LifecycleOwner) = g(owner)

    override fun onDestroy(owner: LifecycleOwner) = h(owner)
}
