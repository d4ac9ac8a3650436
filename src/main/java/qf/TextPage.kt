package qf

/** A page of laid-out chapter text, as the page renderer names it. */
typealias TextPage = textlayout.TextPage
