/*
 * Deletes the cached client text message row matching this key, the repository's user key and its
 * slave id, inside a Room transaction.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable

class RemoveCachedEntry(
    private val repository: ChatRepository,
    private val cacheKey: String
) {
    suspend fun run() {
        val localSource = repository.clientTextMessageDao
        val dao = localSource.dao
        CoroutinesRoom.execute(dao.db, true, Callable {
            // Bind indexes are 1-based and match the three placeholders in order; use closes the
            // statement even if the delete throws.
            dao.db.compileStatement("DELETE FROM client_text_message WHERE id = ? AND user_key = ? AND slave_id = ?").use { statement ->
            statement.bindString(1, cacheKey)
            statement.bindString(2, localSource.userKey)
            statement.bindString(3, localSource.slaveId)
            statement.executeUpdateDelete()
            }
        })
    }
}
