package eventmap

/**
 * One codeless event set up for the app (Facebook's EventBinding): the event [eventName] logged
 * when the view it is bound to on [activityName] is clicked, with fixed [parameters].
 */
class EventMapping(
    @JvmField val eventName: String,
    @JvmField val activityName: String,
    @JvmField val parameters: Map<String, String> = emptyMap(),
)
