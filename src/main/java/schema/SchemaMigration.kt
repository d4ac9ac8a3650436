package schema

/** Room's Migration: moves a database from startVersion to endVersion. */
typealias SchemaMigration = androidx.room.migration.Migration
