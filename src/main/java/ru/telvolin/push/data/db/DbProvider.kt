/*
 * Opens the push SDK's SQLite database at version 1, whose single table keeps notification
 * payloads under a text id.
 */
package ru.telvolin.push.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The SDK's database. */
interface DbProvider {
    val database: SQLiteDatabase
}

class DbProviderImpl(context: Context) : DbProvider {
    /**
     * The application context keeps the helper from holding on to an activity.
     */
    private val helper = object : SQLiteOpenHelper(context.applicationContext, "push_sdk.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE notifications (id TEXT PRIMARY KEY, payload TEXT NOT NULL)")
        }

        // No upgrade steps are defined.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /**
     * Asks the helper on each read; the first read opens the file and runs onCreate if the
     * database is new.
     */
    override val database: SQLiteDatabase get() = helper.writableDatabase
}
