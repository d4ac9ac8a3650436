package monitoring

/** Told when a timed action ends ([onTiming]) or an action event happens ([onEvent]). */
interface TimingListener {
    fun onTiming(cookie: Int, startMs: Long)

    fun onEvent(token: Long, action: String?, eventType: Int)
}
