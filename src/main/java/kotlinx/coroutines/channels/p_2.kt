package kotlinx.coroutines.channels

/** ProducerScope under its shrunk name: the channel a callbackFlow producer sends into. */
typealias p_2 = ProducerScope<Any?>
