package androidx.room

/**
 * Room's RoomOpenHelper under its shrunk name: the open-helper callback that creates, migrates and
 * checks a database through [delegate], with the schema identity hash and the legacy hash.
 */
class w_2(
    config: f,
    delegate: RoomOpenHelper.Delegate,
    identityHash: String,
    legacyHash: String,
) : RoomOpenHelper(config.configuration, delegate, identityHash, legacyHash)
