/*
 * Creates and upgrades the local SQLite store with two tables: events, holding a JSON text per row
 * with a creation time and a sent flag, and signs, holding unique text values. SQLiteOpenHelper
 * calls onCreate on first open and onUpgrade when the stored version is older; the companion's
 * names are shared with the writers in this package.
 */
package ru.telvolin.sso.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(
    context: Context
) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(database: SQLiteDatabase?) {
        database?.execSQL(
            """CREATE TABLE $TABLE_EVENTS (
                $COL_ID INTEGER PRIMARY KEY,
                $COL_CREATED_AT INTEGER NOT NULL,
                $COL_JSON TEXT NOT NULL,
                $COL_IS_SENT INTEGER default 0 NOT NULL)
            """
        )

        // The index supports queries that filter or sort events by created_at.
        database?.execSQL(
            """
            CREATE INDEX $IDX_EVENTS_CREATED_AT ON $TABLE_EVENTS($COL_CREATED_AT);
        """
        )

        database?.execSQL(
            """CREATE TABLE $TABLE_SIGNS (
                $SQL_COL_VALUE TEXT PRIMARY KEY)    
            """
        )
    }

    /**
     * Any version change drops all stored events and signs and rebuilds empty tables, so no data
     * is migrated.
     */
    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        database?.execSQL("DROP TABLE IF EXISTS $TABLE_EVENTS")
        database?.execSQL("DROP TABLE IF EXISTS $TABLE_SIGNS")
        onCreate(database)
    }

    companion object {
        private const val DATABASE_VERSION = 2

        internal const val DATABASE_NAME = "ru.telvolin.sso"

        internal const val TABLE_EVENTS = "events"
        internal const val TABLE_SIGNS = "signs"

        internal const val COL_ID = "_id"
        internal const val COL_IS_SENT = "is_sent"
        internal const val COL_CREATED_AT = "created_at"
        internal const val COL_JSON = "json"

        internal const val SQL_COL_VALUE = "value"

        private const val IDX_EVENTS_CREATED_AT = "idx_events_created_at"
    }
}
