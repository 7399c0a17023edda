/*
 * Stores on-top pushes as rows of id and JSON payload in the notifications table. The real
 * implementation goes through the database from DbProvider, and the stub ignores every call.
 */
package ru.telvolin.push.repeater.domain.repository

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import ru.telvolin.push.data.db.DbProvider

/** The pushes kept to be shown again on top. */
interface NotificationDao {
    fun save(id: String, payload: String)
    fun all(): List<String>
    fun remove(id: String)
}

class NotificationDaoImpl(private val dbProvider: DbProvider) : NotificationDao {
    override fun save(id: String, payload: String) {
        val values = ContentValues().apply { put("id", id); put("payload", payload) }
        // CONFLICT_REPLACE removes any row that clashes with the new one on a constraint and
        // inserts the new one, instead of failing.
        dbProvider.database.insertWithOnConflict("notifications", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Returns only the payloads, in the order the database gives them; use closes the cursor even
     * when reading throws.
     */
    override fun all(): List<String> = dbProvider.database.query("notifications", arrayOf("payload"), null, null, null, null, null)
        .use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }

    override fun remove(id: String) {
        // The id is passed as a bound argument; an unknown id deletes nothing.
        dbProvider.database.delete("notifications", "id = ?", arrayOf(id))
    }
}

/** Keeps nothing: the repeater is off. */
class NotificationDaoStub : NotificationDao {
    override fun save(id: String, payload: String) = Unit
    override fun all(): List<String> = emptyList()
    override fun remove(id: String) = Unit
}
