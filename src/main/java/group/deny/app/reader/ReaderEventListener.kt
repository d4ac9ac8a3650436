package group.deny.app.reader

/**
 * What the page view reports page turns and chapter changes to: the reader's tag-20 callback
 * (page index and count through r, the chapter through q).
 */
typealias ReaderEventListener = com.google.firebase.crashlytics.internal.settings.c_2
