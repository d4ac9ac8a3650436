package app.ui.accountcenter

/** The feedback screen of the account center: the user feedback list of the settings. */
typealias FeedBackActivity = dmw.xsdq.app.ui.setting.feedback.user.UserFeedBackActivity
