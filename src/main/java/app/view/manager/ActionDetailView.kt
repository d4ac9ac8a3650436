package app.view.manager

/** The name the dialogs that do not extend the shared dialog base give [ActionDialog]. */
typealias ActionDetailView = ActionDialog
