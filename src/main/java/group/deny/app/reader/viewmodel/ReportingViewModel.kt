package group.deny.app.reader.viewmodel

/** The reader's view model that reports reading time and carries the reading mission. */
typealias ReportingViewModel = ReaderViewModel
