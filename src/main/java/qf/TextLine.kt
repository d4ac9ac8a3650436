package qf

/** A laid-out line of chapter text, as the page renderer names it. */
typealias TextLine = textlayout.TextLine
