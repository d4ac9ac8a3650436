package group.deny.app.reader

/** A chapter as the page view holds it: its pages laid out and drawn by a [PageRenderer]. */
typealias ChapterPages = PageRenderer
