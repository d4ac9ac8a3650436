package ch

/**
 * Keeps the version (the signed-in user id) that the last user-info sync ran for, so a crash
 * report or a later sync can tell which account the data belongs to.
 */
object EventTracker {

    /** The version the last sync ran for; 0 before any sync. */
    @JvmStatic
    @Volatile
    var syncVersion = 0
        private set

    /** Records that a user-info sync runs for [version]. */
    @JvmStatic
    fun recordSyncVersion(version: Int) {
        syncVersion = version
    }
}
