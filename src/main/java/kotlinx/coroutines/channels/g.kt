package kotlinx.coroutines.channels

/** SendChannel under its shrunk name. */
typealias g = SendChannel<Any?>
