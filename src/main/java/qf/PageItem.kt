package qf

/** One page of a chapter, as the page renderer names it. */
typealias PageItem = textlayout.PageItem
