package monitoring

/** Takes the timings and events that a [TimingListener] measures. */
interface ActionTracker {
    fun trackDuration(cookie: Int, durationMs: Long)

    fun trackEvent(eventType: Int, durationMs: Long, extra: String?, label: String?, action: String?)
}

/** Holds the tracker that timing listeners report to. */
class ActionMonitor(val tracker: ActionTracker)
