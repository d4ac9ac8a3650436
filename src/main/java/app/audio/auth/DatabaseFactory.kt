package app.audio.auth

import androidx.room.RoomDatabase

/** The opened Room database that a module's store works on: [target]. */
class DatabaseFactory(@JvmField val target: RoomDatabase)
