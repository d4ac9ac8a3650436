package textlayout

/** One page of a chapter as the reader lays it out: a [TextPage] of text lines. */
abstract class PageItem
