package app.ui.accountcenter

/** The feedback screen of the account center: the feedback home (my feedback, submit). */
typealias FeedBackActivity = app.ui.setting.FeedbackActivity
