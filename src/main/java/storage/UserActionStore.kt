package storage

/** The user-action dialog store (show times database and dialog endpoints). */
typealias UserActionStore = com.elritix.data.useraction.PopupHolder
