package dmw.xsdq.app.widget

/** The older code's name for the app's loading dialog: set its message, then show and dismiss it. */
typealias ToastHelper = app.view.LoadingDialog
