package app.ui.common

/** The web page report's view model, under the name the report dialog and its factory use. */
typealias ReportViewModel = ReportWebViewViewModel
