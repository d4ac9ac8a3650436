package group.deny.app.reader

/** The page view's callback as the reader screen names it. */
typealias ReaderPageCallback = ReaderCallback
