package preference

/**
 * The user's preference settings as the app keeps them: the reading section (gender), whether
 * system and update notifications are on, and whether they were synced with the server.
 */
data class PreferenceSettingsEntity(
    var maleSection: Int = 0,
    var systemNotification: Int = 0,
    var followUpdate: Int = 0,
    var alreadySync: Boolean = false,
)
