package com.elritix.data.useraction

/**
 * The user-action dialog repository under the name its view model and workers use: it loads the
 * dialog data and clears the recorded show times.
 */
typealias UserActionClearer = UserActionDialogDataRepository
