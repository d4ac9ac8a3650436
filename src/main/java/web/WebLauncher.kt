package web

/** The in-app web page opener, under the name the about screen uses. */
typealias WebLauncher = WebPageLauncher
