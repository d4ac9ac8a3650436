package storage

import provider.DatabaseHolder

/** The database holder under the name the user-action dispatcher uses. */
typealias DatabaseProvider = DatabaseHolder
