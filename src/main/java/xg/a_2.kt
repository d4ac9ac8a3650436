package xg

import java.util.concurrent.ThreadFactory

/**
 * OkHttp's named thread factory under its shrunk name: each thread is called [name], and is a
 * daemon thread when [daemon] is set.
 */
class a_2(name: String, daemon: Boolean) : ThreadFactory {
    private val factory: ThreadFactory = okhttp3.internal.threadFactory(name, daemon)

    override fun newThread(runnable: Runnable): Thread = factory.newThread(runnable)
}
