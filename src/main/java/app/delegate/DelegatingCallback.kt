package app.delegate

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.i_2

/**
 * The app's Facebook app-events logger: plain events, events with parameters, and the SDK logger
 * itself for events with a value.
 */
class DelegatingCallback(context: Context) {

    /** The SDK's logger, for events that carry a value. */
    val logger: AppEventsLogger = AppEventsLogger.newLogger(context)

    /** The SDK's logger implementation, for purchases and events with a value. */
    val eventsLogger: Any = i_2(context)

    /** The same implementation under the name other screens read it by. */
    val appEventsLogger: Any
        get() = eventsLogger

    fun logEvent(eventName: String) {
        logger.logEvent(eventName)
    }

    /** A plain event, under the name the user info screen calls. */
    fun logEventByName(eventName: String) {
        logger.logEvent(eventName)
    }

    fun logEventWithBundle(params: Bundle, eventName: String) {
        logger.logEvent(eventName, params)
    }
}
