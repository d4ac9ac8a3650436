package readermodel

/** A laid-out line of chapter text, as the page gestures name it. */
typealias TextLine = textlayout.TextLine
