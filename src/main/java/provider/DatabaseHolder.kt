package provider

import androidx.room.RoomDatabase

/**
 * Holds an opened Room database; [b] and [instance] are other names callers use for [database].
 */
class DatabaseHolder(@JvmField val database: RoomDatabase) {

    val b: RoomDatabase
        get() = database

    val instance: RoomDatabase
        get() = database
}
