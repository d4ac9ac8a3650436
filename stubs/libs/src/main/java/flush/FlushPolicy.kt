package flush

import com.facebook.appevents.AppEventsLogger

/** When queued app events are sent: on the SDK's schedule (the default) or only explicitly. */
object FlushPolicy {
    @Volatile
    private var behavior = AppEventsLogger.FlushBehavior.AUTO

    @JvmStatic
    fun currentBehavior(): AppEventsLogger.FlushBehavior = behavior

    @JvmStatic
    fun setBehavior(flushBehavior: AppEventsLogger.FlushBehavior) {
        behavior = flushBehavior
    }
}
