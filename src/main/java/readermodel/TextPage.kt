package readermodel

/** A page of laid-out chapter text, as the page gestures name it. */
typealias TextPage = textlayout.TextPage
